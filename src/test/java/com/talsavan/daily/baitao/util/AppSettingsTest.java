package com.talsavan.daily.baitao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {

    @Test
    public void settingsSurviveARestartOfTheStore() throws Exception {
        MmkvStoreTest.restartStore();
        assertFalse(AppSettings.getBoolean("action_home_band_mask"));
        AppSettings.putBoolean("action_home_band_mask", true);
        AppSettings.setToken("tk-1");
        AppSettings.setUserId("42");
        AppSettings.setPrivacyAccepted(true);
        AppSettings.setPushTimePoints("9,12,20");
        AppSettings.setInviteVipUnlocked();

        MmkvStoreTest.restartStore();
        assertTrue(AppSettings.getBoolean("action_home_band_mask"));
        assertFalse(AppSettings.getBoolean("action_home_lucky_mask"));
        assertEquals("tk-1", AppSettings.getToken());
        assertEquals("42", AppSettings.getUserId());
        assertTrue(AppSettings.isPrivacyAccepted());
        assertTrue(AppSettings.isInviteVipUnlocked());
        // the other version's names read the same keys
        assertEquals("9,12,20", PrefsUtils.pushTimePoints());
        assertTrue(PrefsUtils.getBoolean("action_home_band_mask"));
        assertTrue(PrefsUtils.isLoggedIn());
    }
}
