package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.JPush.JPushReceiver;
import com.talsavan.daily.baitao.JPush.OutDialogReceiver;
import com.talsavan.daily.baitao.entity.PushInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(1, sent.size());
        assertEquals(OutDialogReceiver.class.getName(), sent.get(0).getComponent().getClassName());
        PushInfo info = (PushInfo) sent.get(0).getSerializableExtra("pushInfo");
        assertEquals("Lottery", info.type);
        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }
}
