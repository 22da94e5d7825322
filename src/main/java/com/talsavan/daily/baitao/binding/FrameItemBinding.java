/*
 * Binds the frame_item layout, rooted at a FrameLayout, to one image and two text views. bind
 * looks up attribute_image, attribute_text and no_inventory in that order and throws
 * NullPointerException naming the first missing one. inflate creates the tree without attaching
 * it, adds it to parent when asked, then calls bind.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class FrameItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView primaryText;

    /**
     * Filled from R.id.no_inventory, the last required lookup.
     */
    @NonNull
    public final TextView secondaryText;

    private FrameItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView primary,
            @NonNull TextView secondary) {
        this.rootFrame = rootView;
        this.iconImage = icon;
        this.primaryText = primary;
        this.secondaryText = secondary;
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        int id = R.id.attribute_image;
        ImageView icon = rootView.findViewById(R.id.attribute_image);
        if (icon != null) {
            id = R.id.attribute_text;
            TextView primary = rootView.findViewById(R.id.attribute_text);
            if (primary != null) {
                id = R.id.no_inventory;
                TextView secondary = rootView.findViewById(R.id.no_inventory);
                if (secondary != null) {
                    // The FrameLayout cast happens only after all three lookups succeed, so a
                    // wrong root type surfaces here as ClassCastException.
                    return new FrameItemBinding((FrameLayout) rootView, icon, primary, secondary);
                }
            }
        }

        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent without adding it; the addView below does the adding.
        View root = inflater.inflate(R.layout.frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
