/*
 * Robolectric tests of the mine tab's items apart from money: the header values, the invite code,
 * WeChat sharing, cache clearing, settings and logout, the about page and feedback. Each test
 * opens the tab through mine() and clicks its item views. waitFor polls until an asynchronous
 * server answer shows up. The test then checks the screen, the dialogs, the toasts and intents
 * Robolectric recorded, or what the backend server stored.
 */
package com.talsavan.daily.baitao.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.binding.AdviceBinding;
import com.talsavan.daily.baitao.binding.FragmentMeBinding;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.InputDialogBinding;
import com.talsavan.daily.baitao.binding.SettingsBinding;
import com.talsavan.daily.baitao.binding.WeChatShareDialogBinding;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class MeTabTest extends MeTestBase {

    @Test
    public void mineTabShowsTheUserTheBalancesAndTheOrderCounts() throws Exception {
        // Withdrawable 1000, cash 1999 and coins 5000, all in hundredths, so the tab shows 10.00,
        // 19.99 and 50.00.
        server.credit(me, 1000, 1999, 5000);
        server.addOrder(me, 1001, 1, 1);
        FragmentMeBinding2 tab = mine();
        // Polls on the cash text because the balances arrive asynchronously; the other texts are
        // read only after it has changed.
        waitFor(() -> tab.cashAmountText.getText().toString().contains("19.99"));
        assertEquals(server.user(me).get("name").getAsString(), tab.userNameText.getText().toString());
        assertTrue(tab.coinAmountText.getText().toString().contains("50.00"));
        assertEquals(View.VISIBLE, tab.withdrawAmountText.getVisibility());
        assertTrue(tab.withdrawAmountText.getText().toString().contains("10.00"));
        // The drawn-orders entry's text has the count 1 before a line break.
        waitFor(() -> text(tab.orderLayout.orderDrawn).contains("1\n"));
    }

    @Test
    public void anInviteCodeEnteredOnTheMineTabBindsTheInviter() throws Exception {
        // A second user logs in; that user's id serves as the invite code.
        long friend = server.userId(server.login("wx-friend"));
        mine().inviteCodeItem.performClick();
        InputDialogBinding dialog = InputDialogBinding.bind(root(ShadowDialog.getLatestDialog()));
        dialog.contentInput.setText(String.valueOf(friend));
        dialog.confirmButton.performClick();
        // The success toast is compared with the string resource, so the check holds whatever the
        // locale's text is.
        waitFor(() -> App.getInstance().getString(R.string.input_invite_code_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server records the inviter's id on the current user.
        assertEquals(String.valueOf(friend), server.user(me).get("invitationUserId").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy Bitmap.compress writes PNGs uncompressed, past WeChat's thumbnail limit
    public void sharingTheAppSendsItsPageToWeChat() throws Exception {
        installWeChat();
        mine().shareAppItem.performClick();
        WeChatShareDialogBinding.bind(root(ShadowDialog.getLatestDialog())).weChatButton.performClick();
        Intent sent;
        // Skips every started activity that does not target the WeChat package, since other
        // screens may start first.
        do sent = shadowOf(App.getInstance()).getNextStartedActivity(); while (!"com.tencent.mm".equals(sent.getComponent() == null ? null : sent.getComponent().getPackageName()));
        // These extras are the keys the WeChat SDK writes into the request intent; the scene must
        // be a chat session.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(AppStrings.defaultTitle, sent.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(App.getInstance().getCacheDir(), "page.tmp");
        // 2048 bytes, so the cache folder is not empty before the clear.
        Files.write(cached.toPath(), new byte[2048]);
        mine().clearCacheItem.performClick();
        // Clearing waits for the confirmation dialog.
        confirm();
        assertFalse(cached.exists());
    }

    @Test
    public void settingsTogglesLocalPushAndLogsOut() throws Exception {
        SettingsActivity settings = open(mine().settingsButton, SettingsActivity.class);
        SettingsBinding views = SettingsBinding.bind(root(settings));
        // Reads the current setting, so the check holds whichever way the switch starts.
        boolean push = AppSettings.isPushLocalEnabled();
        views.enableSwitch.performClick();
        assertEquals(!push, AppSettings.isPushLocalEnabled());
        views.messageView.performClick();
        confirm();
        // Logging out empties the stored token, posts a log_out event and closes settings.
        assertEquals("", AppSettings.getToken());
        assertEquals("log_out", LiveEventBus.get().with("log_out").getValue());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutUsOpensThePrivacyPolicyPage() throws Exception {
        AboutUsActivity about = open(mine().aboutUsItem, AboutUsActivity.class);
        WebViewActivity page = open(FragmentMeBinding.bind(root(about)).itemAbout, WebViewActivity.class);
        // The web page receives its address in the k_url extra.
        assertEquals("http://static.example/h5/app/privacy-policy.html", page.getIntent().getStringExtra("k_url"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        AdviceActivity advice = open(mine().feedbackItem, AdviceActivity.class);
        AdviceBinding views = AdviceBinding.bind(root(advice));
        views.content.setText("the page is slow");
        views.contact.setText("13800138000");
        views.submitButton.performClick();
        assertTrue(advice.isFinishing());
        List<?> feedback = server.feedback();
        // Polls the same list reference, which fills once the server has taken the feedback.
        waitFor(() -> feedback.size() == 1);
        Map<?, ?> sent = (Map<?, ?>) feedback.get(0);
        assertEquals("the page is slow", sent.get("content"));
        assertEquals("13800138000", sent.get("phone"));
    }

}
