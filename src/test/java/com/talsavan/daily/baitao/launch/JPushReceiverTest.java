/*
 * Tests push handling. JPushReceiver.onNotifyMessageArrived parses the notification extras into
 * PushInfo; with no screen open it sends one broadcast to OutDialogReceiver and posts one
 * notification. OutDialogActivity, shown with the started intent, either offers the draw result in
 * OpenAwardDialog or finishes when there is no prize. PushNotifier's award notifications each keep
 * their own order. Tapping one starts MainActivity with the package name plus "open_action", and
 * MainActivity's PushDialog opens FinalPayActivity for that order.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.JPush.JPushReceiver;
import com.talsavan.daily.baitao.JPush.OutDialogActivity;
import com.talsavan.daily.baitao.JPush.OutDialogReceiver;
import com.talsavan.daily.baitao.JPush.PushNotifier;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.dialog.OpenAwardDialog;
import com.talsavan.daily.baitao.dialog.PushDialog;
import com.talsavan.daily.baitao.entity.PushInfo;
import com.talsavan.daily.baitao.ordermanage.FinalPayActivity;
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.NotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest extends StartTestBase {

    @Test
    public void aPushInTheBackgroundGoesToTheOutDialogAndANotification() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":\"Lottery\",\"period\":\"" + server.currentPeriod()
                + "\",\"productId\":1,\"productName\":\"P\",\"Specifications\":\" 1\"}";
        new JPushReceiver().onNotifyMessageArrived(App.getInstance(), message);

        List<Intent> sent = shadowOf(App.getInstance()).getBroadcastIntents();
        // Exactly one broadcast, addressed to OutDialogReceiver, carries the parsed PushInfo under
        // pushInfo.
        assertEquals(1, sent.size());
        assertEquals(OutDialogReceiver.class.getName(), sent.get(0).getComponent().getClassName());
        PushInfo info = (PushInfo) sent.get(0).getSerializableExtra("pushInfo");
        assertEquals("Lottery", info.type);
        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted.
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void theBackgroundBroadcastOpensTheOutDialogWithTheDrawResult() {
        MainActivityTest.loggedIn(server.login("wx-code-out-1"));
        // An order for product 1001 in the current period gives the draw something to report.
        server.addOrder(server.userId(AppSettings.getToken()), 1001, 2, 2);
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":\"Lottery\",\"period\":\"" + server.currentPeriod() + "\",\"productId\":1001}";
        new JPushReceiver().onNotifyMessageArrived(App.getInstance(), message);

        OutDialogActivity out = show(OutDialogActivity.class, started(OutDialogActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenAwardDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.check_btn).performClick();
        // The default of -1 tells a missing extra apart from position 0.
        assertEquals(0, started(OrderManagerActivity.class).getIntExtra("switch_position", -1));
        waitFor(out::isFinishing);
    }

    @Test
    public void aDrawWithoutAPrizeClosesTheOutDialog() {
        // With no order this period there is no prize, so the out dialog closes.
        MainActivityTest.loggedIn(server.login("wx-code-out-3"));
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":\"Lottery\",\"period\":\"" + server.currentPeriod() + "\",\"productId\":1001}";
        new JPushReceiver().onNotifyMessageArrived(App.getInstance(), message);
        OutDialogActivity out = show(OutDialogActivity.class, started(OutDialogActivity.class));
        waitFor(out::isFinishing);
    }

    @Test
    public void eachAwardNotificationOpensItsOwnOrder() {
        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Two orders are posted so that a PendingIntent shared between them would show one order
        // id twice.
        for (long order : new long[] {42, 43}) {
            PushInfo info = new PushInfo();
            info.type = "Awards";
            info.orderId = order;
            // remainTime is epoch milliseconds as a string, 7,200,000 ms (two hours) ahead.
            info.remainTime = String.valueOf(System.currentTimeMillis() + 7_200_000);
            PushNotifier.INSTANCE.showAwardNotification(App.getInstance(), info);
        }
        // Each notification's saved intent holds its PushInfo under info; sorting makes posting
        // order irrelevant.
        long[] opened = shadowOf(nm).getAllNotifications().stream()
                .mapToLong(n -> ((PushInfo) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("info")).orderId)
                .sorted().toArray();
        assertArrayEquals(new long[] {42, 43}, opened);
    }

    @Test
    public void tappingAnAwardNotificationStartsMainWhichShowsItsDialog() {
        MainActivityTest.loggedIn(server.login("wx-code-out-2"));
        PushInfo info = new PushInfo();
        info.type = "Awards";
        info.orderId = 42;
        info.remainTime = String.valueOf(System.currentTimeMillis() + 7_200_000);
        PushNotifier.INSTANCE.showAwardNotification(App.getInstance(), info);
        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The action is the package name with open_action appended directly.
        assertEquals(App.getInstance().getPackageName() + "open_action", tap.getAction());
        assertEquals(42L, ((PushInfo) tap.getSerializableExtra("info")).orderId);

        MainActivityTest.noRecommendation();
        AppSettings.setInviteVipUnlocked();
        grantPermissions();
        show(MainActivity.class, tap);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PushDialog);
        // Confirming opens FinalPayActivity with the notification's order 42 as id.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(42L, started(FinalPayActivity.class).getLongExtra("id", 0));
    }
}
