/*
 * Binds the sku_simple_item view: a FrameLayout root holding the SKU label and the noInventory
 * view. inflate creates it, adds it to parent if asked and passes the root to bind. bind finds
 * both children and throws a NullPointerException naming the first one absent.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * A text-only SKU choice of the SKU dialog, with its out-of-stock mark.
 */
public final class SkuSimpleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView skuText;

    @NonNull
    public final View noInventory;

    private SkuSimpleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView skuText,
            @NonNull View noInventory) {
        this.rootView = rootView;
        this.skuText = skuText;
        this.noInventory = noInventory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkuSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is attached by addView only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sku_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkuSimpleItemBinding bind(@NonNull View rootView) {
        // The last ID assigned before a break is the one reported. sku_text is checked first, so
        // it is the one named when both views are missing.
        int id;
        missingId: {
            id = R.id.sku_text;
            TextView skuText = rootView.findViewById(id);
            if (skuText == null) {
                break missingId;
            }

            id = R.id.no_inventory;
            View noInventory = rootView.findViewById(id);
            if (noInventory == null) {
                break missingId;
            }

            return new SkuSimpleItemBinding((FrameLayout) rootView, skuText, noInventory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
