/*
 * Holds direct references to the views of the sku_item layout so a caller looks each one up once.
 * inflate builds the layout and hands its root to bind. bind finds the six child views in a fixed
 * order and wraps them with the ConstraintLayout root. A caller may also pass bind a root it
 * inflated itself. A missing view stops binding with a NullPointerException that names that view's
 * resource ID.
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

import com.talsavan.daily.baitao.R;

/**
 * One product of the save-buy grid; priceSlash draws the slash over the original price.
 */
public final class SkuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final View priceSlash;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so instances come only from bind, after every argument has been checked non-null.
     */
    private SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProduct,
            @NonNull View priceSlash, @NonNull TextView tvName, @NonNull TextView tvCoupon,
            @NonNull TextView tvDiscountPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.priceSlash = priceSlash;
        this.tvName = tvName;
        this.tvCoupon = tvCoupon;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes become layout params for that parent.
        // Passing false defers attaching to addView below, which runs only when asked;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sku_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkuItemBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so when a lookup returns null and the break leaves the
        // labeled block, the message names exactly that view. Because lookups run in field order,
        // a layout lacking both tv_name and tv_price reports tv_name.
        int id;
        missingId: {
            id = R.id.iv_product;
            ImageView ivProduct = rootView.findViewById(id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.price_slash;
            View priceSlash = rootView.findViewById(id);
            if (priceSlash == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = rootView.findViewById(id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new SkuItemBinding((ConstraintLayout) rootView, ivProduct, priceSlash, tvName,
                    tvCoupon, tvDiscountPrice, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
