/*
 * Binds the open control and message text of the red envelope layout; inflate builds an unattached
 * tree, and bind resolves both IDs or throws naming the missing one.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The red envelope dialog.
 */
public final class RedEnvelopeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View openButton;

    /**
     * Declared as TextView, so a non-TextView under message_text fails with ClassCastException in
     * bind rather than with the missing-ID message.
     */
    @NonNull
    public final TextView messageText;

    private RedEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull View openButton,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.openButton = openButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied at inflation.
        View root = inflater.inflate(R.layout.red_envelope, null, false);
        return bind(root);
    }

    @NonNull
    public static RedEnvelopeBinding bind(@NonNull View rootView) {
        int id;
        // open_button is searched before message_text; the first absent one ends the search, and
        // its ID is what the exception reports.
        missingId: {
            id = R.id.open_button;
            View openButton = rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            return new RedEnvelopeBinding((LinearLayout) rootView, openButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
