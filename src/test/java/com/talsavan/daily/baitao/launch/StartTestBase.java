package com.talsavan.daily.baitao.launch;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** The backend tests' base on the app's own App, as the launcher starts it; each test begins logged out, before the privacy consent. */
@Config(application = App.class)
public abstract class StartTestBase extends BackendTest {

    @Before
    public void loggedOutBeforeConsent() {
        LoginRepository.INSTANCE.logout();
        AppSettings.setToken("");
        AppSettings.setUserId("");
        AppSettings.setPrivacyAccepted(false);
    }
}
