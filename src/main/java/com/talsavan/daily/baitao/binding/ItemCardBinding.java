/*
 * Gives typed access to the views of the item_card layout. inflate inflates the layout and hands
 * the root to bind. bind finds six required views by ID in a fixed order and either builds the
 * binding or throws an exception naming the first missing ID.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the TextView with ID sku_count. coverImage, priceView, dateView, countView and
     * markerView come from sku_img, sku_name, sku_price, sku_tag and watermark, in that order.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView markerView;

    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ShapeableImageView coverImage, @NonNull TextView priceView,
            @NonNull TextView dateView, @NonNull TextView countView,
            @NonNull ImageView markerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.priceView = priceView;
        this.dateView = dateView;
        this.countView = countView;
        this.markerView = markerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here, so callers always pass a parent; it may be null
     * only while attachToParent is false.
     */
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; the manual addView below does that only on
        // request, so the root is added at most once.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // All six views are required. On the first null lookup, the break leaves this block with
        // id still set to that view's ID, and the code after the block reports it.
        missingId: {
            id = R.id.sku_count;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.sku_img;
            ShapeableImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.sku_name;
            TextView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.sku_price;
            TextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.sku_tag;
            TextView countView = rootView.findViewById(id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.watermark;
            ImageView markerView = rootView.findViewById(id);
            if (markerView == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemCardBinding((ConstraintLayout) rootView, titleView, coverImage,
                    priceView, dateView, countView, markerView);
        }
        // getResourceName gives the full resource name of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
