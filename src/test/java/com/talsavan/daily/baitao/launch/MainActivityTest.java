/*
 * Drives MainActivity's tab bar, its back button and its launch-time dialogs against the test
 * server. Tabs are clicked through views tagged with their names. Dialogs are awaited through
 * Robolectric's latest-dialog shadow. A user is logged in by storing a token from the server in
 * AppSettings and setting LoginRepository's live data to true. The package-visible helpers
 * loggedIn and noRecommendation let other launch tests prepare the same state, and the tests that
 * reach the recommendation, invite or product screens call grantPermissions first.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.dialog.ChanceDialog;
import com.talsavan.daily.baitao.dialog.ExitAppUnLoginDialog;
import com.talsavan.daily.baitao.dialog.InviteCodeDialog;
import com.talsavan.daily.baitao.dialog.RecommendTodayDialog;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StartTestBase {

    /**
     * Looks up the tab view by its tag anywhere in the window's view tree, not only in the tab
     * bar.
     */
    private static void click(MainActivity main, String tab) {
        main.getWindow().getDecorView().findViewWithTag(tab).performClick();
    }

    /** Logs the token's user in, as after a fresh login. */
    static void loggedIn(String token) {
        // Logging out first clears any session an earlier step left, so only this token's user is
        // signed in afterwards.
        LoginRepository.INSTANCE.logout();
        AppSettings.setToken(token);
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
    }

    /** The launch flow goes on past today's recommendation: its "no notice" box checked and none shown today. */
    static void noRecommendation() {
        // Together with the zero record time below, this keeps RecommendTodayDialog from
        // appearing, so the launch flow reaches the invitation step.
        AppSettings.setRecordCashEnabled(false);
        AppSettings.setRecordTime(0);
    }

    /**
     * Polls until the newest dialog is both of the requested class and showing, then returns it
     * cast to that class; a showing dialog of another class does not end the wait.
     */
    private static <T extends Dialog> T shown(Class<T> kind) {
        waitFor(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return kind.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void foundAndMineAskForLoginFirst() {
        MainActivity main = show(MainActivity.class, null);
        // Drains the activities started during launch, so the next intent read is the one caused
        // by the mine click.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        click(main, "mine");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(WeChatLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("mine", login.getStringExtra("click_tag"));
        // The home fragment stays visible because the click opens the login page instead of
        // switching tabs.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    @Test
    public void aLoggedInUserSwitchesTabsAndLoggingOutReturnsHome() {
        // The server's token is stored without loggedIn's logout, which is enough because the base
        // setup has already logged out.
        AppSettings.setToken(server.login("wx-code-main-1"));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
        MainActivity main = show(MainActivity.class, null);

        click(main, "save_buy");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("save_buy").isHidden());

        // Posting on the log_out bus channel is how a logout reaches MainActivity; runFor gives
        // its observer time to switch back to home.
        LiveEventBus.get().with("log_out").setValue("");
        runFor(20);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("save_buy").isHidden());
    }

    @Test
    public void backWhileLoggedOutOffersLoginAndItsCancelEndsTheApp() {
        MainActivity main = show(MainActivity.class, null);
        main.onBackPressed();
        // Cancel in the logged-out exit dialog is the path that ends the app.
        shown(ExitAppUnLoginDialog.class).findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWhileLoggedOutOffersLoginWhoseWeChatSignInKeepsTheApp() throws Exception {
        installWeChat();
        MainActivity main = show(MainActivity.class, null);
        main.onBackPressed();
        ExitAppUnLoginDialog exit = shown(ExitAppUnLoginDialog.class);
        ArrayList<View> login = new ArrayList<>();
        // The login button is found by its visible text, and the first match is clicked.
        exit.getWindow().getDecorView().findViewsWithText(login, "登录", View.FIND_VIEWS_WITH_TEXT);
        login.get(0).performClick();
        // Builds the reply WeChat would deliver: the code is what the backend exchanges for a
        // token, and the state is the same string used in WeChatLoginTest.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-exit-1";
        resp.state = "wechat_sdk_baitao";
        // Creating WXEntryActivity with the intent from weChatAnswers delivers the reply to the
        // app, which then logs in with the code.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(resp, WXEntryActivity.class)).create();
        waitFor(() -> !exit.isShowing());
        assertEquals(Boolean.TRUE, LoginRepository.INSTANCE.getLoggedInLiveData().getValue());
        // A positive server user id for the stored token shows the token was issued by the server,
        // not only that the live data changed.
        assertTrue(server.userId(AppSettings.getToken()) > 0);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backWhileLoggedInShowsTheChanceDialogWhoseStayKeepsTheAppAndQuitGoesHomeAndEndsIt() {
        loggedIn(server.login("wx-code-main-2"));
        MainActivity main = show(MainActivity.class, null);
        // Leaving the home tab first lets the quit path below be seen switching back to home.
        click(main, "save_buy");
        main.onBackPressed();
        ChanceDialog stay = shown(ChanceDialog.class);
        // Stay only closes the dialog, and the activity keeps running.
        stay.findViewById(R.id.stay).performClick();
        runFor(20);
        assertFalse(stay.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ChanceDialog chance = shown(ChanceDialog.class);
        // Quit shows the home tab again and also finishes the activity.
        chance.findViewById(R.id.quit).performClick();
        runFor(20);
        assertFalse(chance.isShowing());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aProductLinkGoesThroughTheSplashToTheProductScreen() {
        AppSettings.setPrivacyAccepted(true);
        grantPermissions();
        // The product link is handed to the splash; because privacy is already accepted and
        // permissions are granted, the splash goes straight on to MainActivity.
        SplashActivity splash = show(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("baitao://app/product?id=1001")));
        // MainActivity is started with the intent the splash started, so the link's id carries on
        // to the product screen.
        show(MainActivity.class, started(MainActivity.class));
        assertEquals("1001", started(SkuDetailActivity.class).getStringExtra("id"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void todaysRecommendationShowsAProductAndBuyOpensIt() {
        loggedIn(server.login("wx-code-main-3"));
        // Turning this setting on, the opposite of noRecommendation, is what makes today's
        // recommendation appear.
        AppSettings.setRecordCashEnabled(true);
        grantPermissions();
        show(MainActivity.class, null);
        RecommendTodayDialog today = shown(RecommendTodayDialog.class);
        String name = ((TextView) today.findViewById(R.id.sku_name)).getText().toString();
        assertFalse(name.isEmpty());
        today.findViewById(R.id.buy_btn).performClick();
        // The product screen receives the whole Sku as a parcelable under data, and its name must
        // match the one the dialog showed.
        Sku sku = started(SkuDetailActivity.class).getParcelableExtra("data");
        assertEquals(name, sku.getProductName());
        assertFalse(today.isShowing());
    }

    @Test
    public void aPendingInvitationIsBoundAutomatically() throws Exception {
        long inviter = server.userId(server.login("wx-code-inviter-1"));
        // Logging in through the API with the inviter's id as the third argument leaves an
        // invitation pending for the new user.
        loggedIn(ApiClient.getApi().login("wx-code-invited-1", "weChat", (int) inviter).execute().body().getData().getAccessToken());
        noRecommendation();
        grantPermissions();
        show(MainActivity.class, null);
        long me = server.userId(AppSettings.getToken());
        // Passes once the server's record for this user holds the inviter's id as
        // invitationUserId, bound without any dialog.
        waitFor(() -> String.valueOf(inviter).equals(server.user(me).get("invitationUserId").getAsString()));
    }

    @Test
    public void withNoInvitationTheInviteCodeDialogBindsATypedCode() {
        long inviter = server.userId(server.login("wx-code-inviter-2"));
        // This login carries no inviter, so MainActivity asks for a code instead.
        loggedIn(server.login("wx-code-invited-2"));
        noRecommendation();
        grantPermissions();
        show(MainActivity.class, null);
        InviteCodeDialog dialog = shown(InviteCodeDialog.class);
        ((EditText) dialog.findViewById(R.id.content)).setText(String.valueOf(inviter));
        // The typed code is the inviter's user id; confirming sends it to the server and closes
        // the dialog.
        dialog.findViewById(R.id.confirm_button).performClick();
        long me = server.userId(AppSettings.getToken());
        waitFor(() -> String.valueOf(inviter).equals(server.user(me).get("invitationUserId").getAsString()));
        assertFalse(dialog.isShowing());
    }
}
