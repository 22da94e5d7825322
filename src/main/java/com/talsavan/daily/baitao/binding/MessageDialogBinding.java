/*
 * Gives direct access to the six views of the message dialog layout: a close control, title and
 * content texts, a cancel control, a confirm text and a footer confirm control. inflate produces a
 * detached tree and passes it to bind, which requires all six IDs, so a layout that omits either
 * the button pair or the footer button cannot be bound through this class. The controls typed as
 * plain View allow listeners and visibility changes but not text without a cast.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The message dialog: title, content, cancel/confirm or a single footer button.
 */
public final class MessageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View footerConfirmButton;

    private MessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton,
            @NonNull TextView contentText, @NonNull View cancelButton,
            @NonNull TextView confirmButton, @NonNull TextView titleText,
            @NonNull View footerConfirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.footerConfirmButton = footerConfirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is created without a parent and is not attached; callers place getRoot()
        // themselves.
        View root = inflater.inflate(R.layout.message_dialog, null, false);
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Checks follow field order from close_button to footer_confirm_button, and the labeled
        // block is left at the first null with id pointing at that view. For example, if
        // confirm_button is absent, title_text and footer_confirm_button are never searched and
        // the exception text ends with confirm_button's resource name.
        missingId: {
            id = R.id.close_button;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            View cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.footer_confirm_button;
            View footerConfirmButton = rootView.findViewById(id);
            if (footerConfirmButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six views are found, so a wrong
            // root type shows up as ClassCastException, not as a missing-ID error.
            return new MessageDialogBinding((ConstraintLayout) rootView, closeButton, contentText,
                    cancelButton, confirmButton, titleText, footerConfirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
