/*
 * Gives typed access to the views of the item_stats layout. inflate creates the layout and passes
 * its root to bind. bind looks up seven required IDs in order and either builds the binding from
 * the six it exposes or throws an exception naming the first missing ID.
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

public final class ItemStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the TextView with ID button. iconView, valueView, arrowView, badgeView and
     * subtitleView come from close, desc, light, reward_type and reward_value.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView subtitleView;

    private ItemStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull TextView valueView,
            @NonNull ImageView arrowView, @NonNull ImageView badgeView,
            @NonNull TextView subtitleView, @NonNull TextView viewSpace) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.arrowView = arrowView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent-generated layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only through the addView below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatsBinding bind(@NonNull View rootView) {
        int id;
        // findViewById searches only rootView and its descendants, so an ID such as close that is
        // also used in other layouts resolves within this one.
        missingId: {
            id = R.id.button;
            // The generic lookup casts at the assignment, so a view with this ID but of an
            // incompatible type throws ClassCastException rather than reaching the null check.
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.light;
            ImageView arrowView = rootView.findViewById(id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.reward_type;
            ImageView badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.reward_value;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            // A TextView with ID title1 is required as well; bind throws without it, though no
            // field of the binding holds it.
            id = R.id.title1;
            TextView viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemStatsBinding((ConstraintLayout) rootView, titleView, iconView,
                    valueView, arrowView, badgeView, subtitleView, viewSpace);
        }
        // id still holds the failing ID after the break, and getResourceName gives its full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
