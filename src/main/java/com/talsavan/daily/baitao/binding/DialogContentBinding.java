/*
 * Binds a dialog layout with two buttons and a text content view, under a LinearLayout root.
 * inflate creates the layout detached. bind resolves first_button, second_button and content_view
 * in turn and throws a NullPointerException with the resource name of the first missing id.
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
 * A dialog with scrolling content and two buttons.
 */
public final class DialogContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The buttons are typed as plain View, so the binding guarantees them only as clickable views.
     */
    @NonNull
    public final View firstButton;

    @NonNull
    public final View secondButton;

    @NonNull
    public final TextView contentView;

    private DialogContentBinding(@NonNull LinearLayout rootView, @NonNull View firstButton,
            @NonNull View secondButton, @NonNull TextView contentView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        // It is inflated with no parent, so the root's layout_ width and height are not applied
        // until the root is placed.
        View root = inflater.inflate(R.layout.dialog_content, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_button;
            View firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            View secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.content_view;
            // A view under content_view that is not a TextView fails this assignment with
            // ClassCastException, not the missing-id error.
            TextView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            // Every lookup succeeded, so each argument is non-null as the annotations state.
            return new DialogContentBinding((LinearLayout) rootView, firstButton, secondButton,
                    contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
