/*
 * View binding for the outer product card. inflate builds it without a parent, discarding the
 * root's layout_ attributes. bind then looks up close button, title, image and price in that
 * order, and wraps them with the LinearLayout root. The first missing id stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The product pushed from outside the app.
 */
public final class OuterSkuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so close_button can be any view class. The other three ids must be a
     * TextView or ImageView, or the lookup throws ClassCastException.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView skuImage;

    @NonNull
    public final TextView priceText;

    private OuterSkuBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
            @NonNull TextView titleText, @NonNull ImageView skuImage, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.skuImage = skuImage;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OuterSkuBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.outer_sku, null, false);
        return bind(root);
    }

    @NonNull
    public static OuterSkuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sku_image;
            ImageView skuImage = rootView.findViewById(id);
            if (skuImage == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root and happens only after all four lookups succeed.
            return new OuterSkuBinding((LinearLayout) rootView, closeButton, titleText, skuImage,
                    priceText);
        }
        // getResourceName gives the package-qualified id name, for example pkg:id/title_text,
        // which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
