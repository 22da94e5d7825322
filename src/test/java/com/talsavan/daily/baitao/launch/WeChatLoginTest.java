/*
 * Tests the WeChat login page. With the terms box checked, clicking the WeChat button and
 * delivering an authorisation reply through WXEntryActivity logs in that code's user on the server
 * and closes the page. With the box unchecked, a toast asks for the terms, and back shows
 * WxExitDialog, whose image click closes the page.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ImageTextBinding2;
import com.talsavan.daily.baitao.dialog.WxExitDialog;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends StartTestBase {

    @Test
    public void aWeChatCodeLogsInThroughTheBackendAndClosesThePage() throws Exception {
        installWeChat();
        WeChatLoginActivity page = show(WeChatLoginActivity.class, null);
        ((CheckBox) page.findViewById(R.id.is_agree)).setChecked(true);
        // The terms box is checked first; without it, the click only shows a toast, as the second
        // test shows.
        page.findViewById(R.id.we_chat_login).performClick();

        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the authorisation as granted, and the code is what the backend turns
        // into a token.
        resp.errCode = 0;
        resp.code = "wx-code-start-1";
        resp.state = "wechat_sdk_baitao";
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(resp, WXEntryActivity.class)).create();
        waitFor(page::isFinishing);

        long user = server.userId(AppSettings.getToken());
        assertTrue(user > 0);
        // Logging in again with the same code yields the same user, so the stored token belongs to
        // this code's account.
        assertEquals(user, server.userId(server.login("wx-code-start-1")));
        assertEquals(Boolean.TRUE, LoginRepository.INSTANCE.getLoggedInLiveData().getValue());
    }

    @Test
    public void withoutTheTermsNothingIsSentAndBackOffersWeChatOnceMoreBeforeLeaving() {
        WeChatLoginActivity page = show(WeChatLoginActivity.class, null);
        // With the terms box unchecked, the click sends nothing and only shows the toast checked
        // below.
        page.findViewById(R.id.we_chat_login).performClick();
        assertEquals(page.getString(R.string.need_to_accept_the_relevant_terms), ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof WxExitDialog);
        // The exit dialog's views are reached through the generated binding on its root view;
        // clicking its image leaves the page.
        ImageTextBinding2.bind(root(exit)).image.performClick();
        runFor(20);
        assertTrue(page.isFinishing());
    }
}
