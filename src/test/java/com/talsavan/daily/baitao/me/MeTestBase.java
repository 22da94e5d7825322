package com.talsavan.daily.baitao.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.MessageDialogBinding;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab over the backend stand-in, logged in as a fresh user. */
public abstract class MeTestBase extends BackendTest {

    /** MainActivity switched to its mine tab (startWithTab reaching the running MainActivity), and that tab's views. */
    protected FragmentMeBinding2 mine() {
        MainActivity main = launch(MainActivity.class, null)
                .newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("switch_tab", "mine")).get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
        return FragmentMeBinding2.bind(main.getSupportFragmentManager().findFragmentByTag("mine").requireView());
    }

    /** Confirms the MessageDialog on screen. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        MessageDialogBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).confirmButton.performClick();
    }
}
