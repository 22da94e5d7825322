package com.talsavan.daily.baitao.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.talsavan.daily.baitao.dialog.AnimatedDialog;
import com.talsavan.daily.baitao.dialog.RedEnvelopeDialog;
import com.talsavan.daily.baitao.dialog.TaskReceivableDialog;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskPopupTest extends BackendScreenTest {

    @Test
    public void aSharedOrderMakesTheShareTaskClaimableAndClaimingPaysItsRedEnvelope() throws Exception {
        shareOrder(1003, "水壶烧水很快");
        TaskPopupManager tasks = TaskPopupManager.getInstance();
        tasks.refreshTasks();
        waitFor(() -> tasks.getAvailableTask() != null);
        TaskItem task = tasks.getAvailableTask();

        Activity activity = show(Activity.class, null);
        tasks.showCurrentTask(activity);
        Dialog receivable = ShadowDialog.getLatestDialog();
        assertTrue(receivable instanceof TaskReceivableDialog);

        tasks.receiveTask(activity, task, true, (TaskReceivableDialog) receivable, "task_click");
        Dialog pulse = ShadowDialog.getLatestDialog();
        assertTrue(pulse instanceof AnimatedDialog);
        find(pulse.getWindow().getDecorView(), android.widget.ImageView.class).performClick();

        // the claim pays the envelope, shows it, and the refreshed list has nothing left to claim
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog && tasks.getAvailableTask() == null);
        assertEquals(task.rewardNum, server.user(me).get("amount").getAsLong());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
