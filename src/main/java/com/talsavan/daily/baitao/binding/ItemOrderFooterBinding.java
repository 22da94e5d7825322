/*
 * Binds the item_order_footer layout, whose LinearLayout root holds a hint text and its container.
 * inflate builds the layout and calls bind. bind checks both IDs in order and throws naming the
 * first one missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The hint row above the recommended products of an order list.
 */
public final class ItemOrderFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintText;

    /**
     * Typed as plain View. hintText is looked up from the root, not from this container, so the
     * binding does not depend on how the two are nested.
     */
    @NonNull
    public final View hintContainer;

    private ItemOrderFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
            @NonNull View hintContainer) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.hintContainer = hintContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is dereferenced only when attachToParent is true.
     */
    @NonNull
    public static ItemOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.hint_container;
            View hintContainer = rootView.findViewById(id);
            if (hintContainer == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after both lookups have succeeded.
            return new ItemOrderFooterBinding((LinearLayout) rootView, hintText, hintContainer);
        }
        // If id has no resource name, getResources().getResourceName throws its own
        // Resources.NotFoundException before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
