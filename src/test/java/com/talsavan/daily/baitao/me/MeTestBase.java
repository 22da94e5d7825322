package com.talsavan.daily.baitao.me;

import android.app.Dialog;

import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.MessageDialogBinding;

import org.robolectric.shadows.ShadowDialog;

/** The mine tab over the backend stand-in, logged in as a fresh user. */
public abstract class MeTestBase extends BackendTest {

    /** MainActivity switched to its mine tab (startWithTab reaching the running MainActivity), and that tab's views. */
    protected FragmentMeBinding2 mine() {
        return FragmentMeBinding2.bind(fragment(main("mine"), "mine").requireView());
    }

    /** Confirms the MessageDialog on screen. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        MessageDialogBinding.bind(root(dialog)).confirmButton.performClick();
    }
}
