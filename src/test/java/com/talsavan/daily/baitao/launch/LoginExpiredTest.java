/*
 * Tests how the app handles an expired login. With a token the server does not know, fetching the
 * user info must clear the stored token, mark the user logged out and restart MainActivity at the
 * home tab. A signed-out start must not set off that restart. Both tests begin from
 * StartTestBase's logged-out state and advance the main looper with waitFor and runFor.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginExpiredTest extends StartTestBase {

    @Test
    public void aReplyWithCode301LogsOutAndGoesBackToHome() {
        AppSettings.setToken("a-token-the-server-does-not-know");
        // Setting the live data to logged in first means the FALSE checked later comes from the
        // rejected request, not from the state the base setup left.
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);

        LoginRepository.INSTANCE.fetchUserInfo();
        // The cleared token shows that the reply was handled, so the test polls for it instead of
        // waiting a fixed time.
        waitFor(() -> TextUtils.isEmpty(AppSettings.getToken()));

        assertEquals(Boolean.FALSE, LoginRepository.INSTANCE.getLoggedInLiveData().getValue());
        // The restart is started from the application context, so its intent is read from App's
        // shadow rather than from an activity's.
        Intent home = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("switch_tab"));
    }

    // signed out, the start's user and address requests carry no token: no login has expired
    @Test
    public void aSignedOutStartIsNotTakenForAnExpiredLogin() {
        MainActivity main = show(MainActivity.class, null);
        // Lets the start's user and address requests complete before the started intents are
        // checked.
        runFor(1000);
        // Drains every intent started so far; any intent carrying the home switch_tab would mean
        // the start was treated as an expired login.
        for (Intent i; (i = shadowOf(App.getInstance()).getNextStartedActivity()) != null; )
            assertFalse("home".equals(i.getStringExtra("switch_tab")));   // no restart at the home tab
        assertFalse(main.isFinishing());
    }
}
