/*
 * Covers the privacy consent on first run. The splash shows PrivacyDialog, and agreeing stores the
 * consent and starts MainActivity. Denying opens a SimpleConfirmDialog whose agree button returns
 * to the privacy dialog. Denying in both dialogs finishes the splash with the consent still unset.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.dialog.PrivacyDialog;
import com.talsavan.daily.baitao.dialog.SimpleConfirmDialog;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StartTestBase {

    @Test
    public void firstRunShowsThePrivacyDialogAndAcceptingGoesOnToMain() {
        SplashActivity splash = show(SplashActivity.class, null);
        // Right after the splash is created, the latest dialog is already the privacy dialog, so
        // nothing needs to be awaited.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.agree).performClick();
        // Once the splash is finishing, the consent has been stored and the next activity has been
        // started.
        waitFor(splash::isFinishing);

        assertTrue(AppSettings.isPrivacyAccepted());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningShowsTheConfirmDialogWhoseDeclineCloses() {
        SplashActivity splash = show(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.deny).performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof SimpleConfirmDialog);
        assertTrue(confirm.isShowing());
        // In the confirm dialog, agree leads back to the privacy dialog rather than accepting.
        confirm.findViewById(R.id.agree).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);

        // The first deny reopens the confirm dialog from the privacy dialog, and the second deny,
        // in the confirm dialog, closes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.deny).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deny).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppSettings.isPrivacyAccepted());
    }
}
