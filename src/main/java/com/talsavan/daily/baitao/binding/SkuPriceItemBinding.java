/*
 * Caches the five views of the sku_price_item row so a caller can fill them without repeated
 * lookups. inflate builds the row, adds it to parent if asked and delegates to bind. bind checks
 * title, group price, original price, period and cover image in that order. It throws a
 * NullPointerException carrying the resource name of the first view that is missing.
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
 * The product price row: image, name, group price, original price and period.
 */
public final class SkuPriceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView snapUpPriceView;

    @NonNull
    public final TextView originalPriceView;

    @NonNull
    public final TextView periodView;

    @NonNull
    public final ImageView coverImage;

    /**
     * Reached only through bind, after each child has been found non-null.
     */
    private SkuPriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull TextView snapUpPriceView, @NonNull TextView originalPriceView,
            @NonNull TextView periodView, @NonNull ImageView coverImage) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.snapUpPriceView = snapUpPriceView;
        this.originalPriceView = originalPriceView;
        this.periodView = periodView;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkuPriceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the row layout params suited to that parent. Attaching is
        // left to addView, so a caller such as a RecyclerView adapter, whose items must not be
        // attached at creation, can pass false. With true, parent must be non-null.
        View root = inflater.inflate(R.layout.sku_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkuPriceItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out of the labeled block with id still set to that view. For
        // example, a layout lacking period_view yields a message with that resource's full name.
        int id;
        missingId: {
            id = R.id.title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.snap_up_price_view;
            TextView snapUpPriceView = rootView.findViewById(id);
            if (snapUpPriceView == null) {
                break missingId;
            }

            id = R.id.original_price_view;
            TextView originalPriceView = rootView.findViewById(id);
            if (originalPriceView == null) {
                break missingId;
            }

            id = R.id.period_view;
            TextView periodView = rootView.findViewById(id);
            if (periodView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout; any other
            // root throws ClassCastException.
            return new SkuPriceItemBinding((ConstraintLayout) rootView, titleView, snapUpPriceView,
                    originalPriceView, periodView, coverImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
