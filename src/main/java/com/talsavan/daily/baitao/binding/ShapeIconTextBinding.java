/*
 * Binds the shape_icon_text layout's views to typed fields. inflate creates the layout and passes
 * its root to bind. bind checks four IDs in order and throws a NullPointerException naming the
 * first absent one. Otherwise it calls the private constructor, so every field is non-null. Only
 * the three-argument inflate exists here, so callers must pass parent and attach flag explicitly.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.kwad.sdk.R;

public final class ShapeIconTextBinding implements ViewBinding {
    /**
     * View with ID icon.
     */
    @NonNull
    public final ShapeableImageView icon;

    /**
     * View with ID name.
     */
    @NonNull
    public final TextView subtitle;

    /**
     * View with ID red_packet_btn.
     */
    @NonNull
    public final TextView title;

    /**
     * Private, reached only from bind after all lookups succeed.
     */
    private ShapeIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView icon,
            @NonNull TextView label, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * rootView must be a ConstraintLayout containing every ID below, since the final cast is
     * unchecked.
     */
    @NonNull
    public static ShapeIconTextBinding bind(@NonNull View rootView) {
        // id follows each lookup so the throw names the first missing view. For example, if icon
        // and invite_state exist but name does not, the message names name.
        int id = R.id.icon;
        ShapeableImageView icon = rootView.findViewById(R.id.icon);
        if (icon != null) {
            id = R.id.invite_state;
            TextView label = rootView.findViewById(R.id.invite_state);
            if (label != null) {
                id = R.id.name;
                TextView subtitle = rootView.findViewById(R.id.name);
                if (subtitle != null) {
                    id = R.id.red_packet_btn;
                    TextView title = rootView.findViewById(R.id.red_packet_btn);
                    if (title != null) {
                        return new ShapeIconTextBinding((ConstraintLayout) rootView, icon, label, subtitle, title);
                    }
                }
            }
        }
        // getResourceName yields a readable resource name such as package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * If attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ShapeIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes the inflater return this root, not the parent.
        View root = inflater.inflate(R.layout.shape_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Root returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Returns the ConstraintLayout passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
