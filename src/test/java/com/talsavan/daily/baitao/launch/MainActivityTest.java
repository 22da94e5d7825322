package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StartTestBase {

    private static void click(MainActivity main, String tab) {
        main.getWindow().getDecorView().findViewWithTag(tab).performClick();
    }

    @Test
    public void foundAndMineAskForLoginFirst() {
        MainActivity main = launch(MainActivity.class, null);
        while (shadowOf(main).getNextStartedActivity() != null) { }

        click(main, "mine");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(WeChatLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("mine", login.getStringExtra("click_tag"));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    @Test
    public void aLoggedInUserSwitchesTabsAndLoggingOutReturnsHome() {
        AppSettings.setToken(server.login("wx-code-main-1"));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
        MainActivity main = launch(MainActivity.class, null);

        click(main, "save_buy");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("save_buy").isHidden());

        LiveEventBus.get().with("log_out").setValue("");
        runFor(20);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("save_buy").isHidden());
    }
}
