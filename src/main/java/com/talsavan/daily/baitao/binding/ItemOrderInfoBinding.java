/*
 * Binds the merge-based item_order_info layout, whose children sit directly in a parent view
 * instead of under their own root. inflate adds those children to the given parent and binds the
 * parent itself, so getRoot returns that parent. bind can also be called on a view that already
 * holds the children. Both paths check three IDs in order and throw naming the first one missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

import java.util.Objects;

/**
 * The contents of ItemOrderInfoView (a ConstraintLayout), merged into it.
 */
public final class ItemOrderInfoBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, because the root is whatever parent received the
     * merged children, and bind does not cast it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final View copyButton;

    @NonNull
    public final TextView infoText;

    private ItemOrderInfoBinding(@NonNull View rootView, @NonNull TextView label,
            @NonNull View copyButton, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.label = label;
        this.copyButton = copyButton;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent to take its children, so null is
        // rejected here with a NullPointerException naming parent.
        Objects.requireNonNull(parent, "parent");
        // The <merge> children go straight into parent, which becomes the root.
        inflater.inflate(R.layout.item_order_info, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemOrderInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.order_info_label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.order_info_copy;
            View copyButton = rootView.findViewById(id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.order_info_text;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            // rootView is passed as it is, with no cast, so any View that holds the three children
            // is accepted as the root.
            return new ItemOrderInfoBinding(rootView, label, copyButton, infoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
