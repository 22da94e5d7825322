/*
 * Binds one item_order_sku product cell: a ConstraintLayout with name, price and count texts, a
 * photo and a status icon. Three entry points lead to a bound instance. The one-argument inflate
 * inflates without a parent, the three-argument form may attach to one, and bind alone works on an
 * existing view. bind looks up five IDs in order and throws naming the first one missing.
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
 * One product of the recommended grid (order list and reward record).
 */
public final class ItemOrderSkuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView statusIcon;

    private ItemOrderSkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
            @NonNull TextView priceText, @NonNull TextView countText, @NonNull ImageView photo,
            @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.photo = photo;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. No parent then supplies LayoutParams for the root, so the
     * view carries none until it is added somewhere.
     */
    @NonNull
    public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, as in the one-argument path; it is dereferenced only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderSkuBinding bind(@NonNull View rootView) {
        int id;
        // name_text is checked first; each later ID is read only if every ID before it was found.
        missingId: {
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout after all five lookups; any other root type
            // fails here with ClassCastException.
            return new ItemOrderSkuBinding((ConstraintLayout) rootView, nameText, priceText,
                    countText, photo, statusIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
