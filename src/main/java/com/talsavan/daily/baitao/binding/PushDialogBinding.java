/*
 * Binds a product image and the confirm and close controls of the push dialog layout. inflate
 * creates a detached tree, and bind resolves the three IDs in order, either throwing with the
 * first missing ID's name or returning a binding rooted at a LinearLayout.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The push dialog with a product image.
 */
public final class PushDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final View closeButton;

    private PushDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
            @NonNull View confirmButton, @NonNull View closeButton) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must place getRoot() before it can be shown.
        View root = inflater.inflate(R.layout.push_dialog, null, false);
        return bind(root);
    }

    @NonNull
    public static PushDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order is product_image, confirm_button, close_button; if confirm_button and
        // close_button are both absent, only confirm_button appears in the message.
        missingId: {
            id = R.id.product_image;
            ImageView productImage = rootView.findViewById(id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            View confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a wrong root type throws ClassCastException only
            // after all three views were found.
            return new PushDialogBinding((LinearLayout) rootView, productImage, confirmButton,
                    closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
