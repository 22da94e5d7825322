/*
 * Runs the share task's red envelope through the task popups against the in-memory backend. A
 * shared order completes the backend's envelope task that counts shares. The first test claims it
 * through TaskPopupManager's dialogs and checks the paid balance, and the second claims it through
 * the home header's fifth slot. The third claims it through the API first, then checks the
 * header's locked first slot and the result dialog of the claimed slot.
 */
package com.talsavan.daily.baitao.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ImageTextBinding;
import com.talsavan.daily.baitao.binding.ImageTextBinding3;
import com.talsavan.daily.baitao.dialog.AnimatedDialog;
import com.talsavan.daily.baitao.dialog.RedEnvelopeDialog;
import com.talsavan.daily.baitao.dialog.TaskLockedDialog;
import com.talsavan.daily.baitao.dialog.TaskReceivableDialog;
import com.talsavan.daily.baitao.dialog.TaskResultDialog;
import com.talsavan.daily.baitao.http.ApiClient;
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
        // In the backend, an envelope whose taskType is neither 0 nor 1 counts the user's shares,
        // so this share can bring it to its target and to status 1, claimable.
        shareOrder(1003, "水壶烧水很快");
        TaskPopupManager tasks = TaskPopupManager.getInstance();
        tasks.refreshTasks();
        waitFor(() -> tasks.getAvailableTask() != null);
        TaskItem task = tasks.getAvailableTask();

        Activity activity = show(Activity.class, null);
        tasks.showCurrentTask(activity);
        Dialog receivable = ShadowDialog.getLatestDialog();
        assertTrue(receivable instanceof TaskReceivableDialog);

        // The claim is expected to go on from a click on the animated dialog's image, which the
        // test performs next.
        tasks.receiveTask(activity, task, true, (TaskReceivableDialog) receivable, "task_click");
        Dialog pulse = ShadowDialog.getLatestDialog();
        assertTrue(pulse instanceof AnimatedDialog);
        find(pulse.getWindow().getDecorView(), android.widget.ImageView.class).performClick();

        // the claim pays the envelope, shows it, and the refreshed list has nothing left to claim
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog && tasks.getAvailableTask() == null);
        // The backend's claim adds rewardNum to amount and records the level as claimed, so the
        // balance should equal the task's reward and no claimable task remains.
        assertEquals(task.rewardNum, server.user(me).get("amount").getAsLong());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // the home header's claimable envelope: its dialog's ad plays, then the claim pays it
    @Test
    public void theHomeHeadersClaimableEnvelopeIsPaidAfterItsAd() throws Exception {
        shareOrder(1003, "水壶烧水很快");
        MainActivity main = main("home");
        // Both the fifth slot and a claimable task must be loaded before the click, or the click
        // would meet an empty header.
        waitFor(() -> main.findViewById(R.id.task5) != null && TaskPopupManager.getInstance().getAvailableTask() != null);
        main.findViewById(R.id.task5).performClick();
        Dialog receivable = ShadowDialog.getLatestDialog();
        assertTrue(receivable instanceof TaskReceivableDialog);
        // Clicks the label of the receivable dialog's layout; the wait then expects that dialog
        // closed and a red-envelope dialog on top.
        ImageTextBinding3.bind(root(receivable)).label.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog && !receivable.isShowing());
        // 50 is the balance in hundredths, which the envelope dialog shows as 0.5.
        assertEquals(50, server.user(me).get("amount").getAsLong());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("0.5"));
    }

    // the home header's five task slots: a locked one, and the share envelope once claimed
    @Test
    public void theHomeHeadersTasksShowALockedTaskAndAClaimedEnvelope() throws Exception {
        shareOrder(1003, "水壶烧水很快");
        // Level 5 is claimed through the API before the home screen loads, so the backend already
        // reports that envelope with status 2.
        assertTrue(ApiClient.service().claimRedEnvelope(5).execute().body().isSuccess());
        MainActivity main = main("home");
        // The visible badge on slot five is the sign that the claimed state has reached the
        // header.
        waitFor(() -> main.findViewById(R.id.task5) != null && ImageTextBinding.bind(main.findViewById(R.id.task5)).badge.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.task1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskLockedDialog);
        main.findViewById(R.id.task5).performClick();
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof TaskResultDialog);
        assertTrue(text(result.getWindow().getDecorView()).contains("0.5"));
    }
}
