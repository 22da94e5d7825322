/*
 * Checks that each kind of push opens its own dialog in MainActivity and that the dialog's button
 * leads to the right screen, carrying values from the push. The push helper logs in a user, shows
 * MainActivity, passes a notification with JSON extras to JPushReceiver, waits for the expected
 * dialog, drains earlier intents and clicks the given button. Each test then checks the single
 * intent that click started.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.JPush.JPushReceiver;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.dialog.InviteSuccessDialog;
import com.talsavan.daily.baitao.dialog.OpenAwardDialog;
import com.talsavan.daily.baitao.dialog.PushDialog;
import com.talsavan.daily.baitao.home.SkuInviteFriendsActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.ordermanage.FinalPayActivity;
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.NotificationMessage;

/** A push that arrives while the app is in front goes over the bus to MainActivity, which shows its dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushDialogTest extends StartTestBase {

    private Intent push(Class<? extends Dialog> kind, int button, String extras) {
        // Every push runs as the same server user, and the lottery test relies on this to give
        // that user an order first; the same code always maps to the same user, as WeChatLoginTest
        // checks.
        AppSettings.setToken(server.login("wx-code-push-1"));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
        MainActivity main = show(MainActivity.class, null);
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        // The receiver is called directly with the app context, and only the extras are filled in,
        // so the dialog takes everything it shows from that JSON.
        new JPushReceiver().onNotifyMessageArrived(App.getInstance(), message);
        waitFor(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        // Drains the intents started during launch, so the intent returned below is the one the
        // button started.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void anInvitePushOffersToInviteMore() {
        // The push's productId reaches the intent as a long, and its period as the same string.
        Intent next = push(InviteSuccessDialog.class, R.id.invite_btn,
                "{\"type\":\"Invite\",\"productId\":7,\"period\":\"20240101\",\"productName\":\"P\",\"Specifications\":\" 1\"}");
        assertEquals(SkuInviteFriendsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("productId", 0));
        assertEquals("20240101", next.getStringExtra("period"));
    }

    @Test
    public void anAwardsPushGoesToTheFinalPayment() {
        // The orderId from the push becomes the id extra of the final-payment screen.
        Intent next = push(PushDialog.class, R.id.confirm_button, "{\"type\":\"Awards\",\"orderId\":42,\"productId\":1}");
        assertEquals(FinalPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("id", 0));
    }

    @Test
    public void aLotteryPushShowsTheDrawResultAndOpensTheOrders() {
        long user = server.userId(server.login("wx-code-push-1"));
        // Gives the user an order on product 1001 before the push, so the draw result has an entry
        // to show.
        server.addOrder(user, 1001, 2, 2);
        Intent next = push(OpenAwardDialog.class, R.id.check_btn,
                "{\"type\":\"Lottery\",\"period\":\"" + server.currentPeriod() + "\",\"productId\":1001}");
        assertEquals(OrderManagerActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, where position 0 is expected.
        assertEquals(0, next.getIntExtra("switch_position", -1));
    }
}
