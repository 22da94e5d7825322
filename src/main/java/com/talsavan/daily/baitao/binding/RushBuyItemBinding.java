/*
 * Binds one row of a ranked list with an image and title, count and rank texts. inflate supports
 * adapter use by inflating against an optional parent and attaching only on request, and bind
 * resolves the IDs image, title, count and rank in that order.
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
 * One row of the rush-buy hot list: rank, avatar, name and count.
 */
public final class RushBuyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView rank;

    private RushBuyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView count, @NonNull TextView rank) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.count = count;
        this.rank = rank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RushBuyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row, not the parent, is returned; attachment happens
        // only through the explicit addView below.
        View root = inflater.inflate(R.layout.rush_buy_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RushBuyItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: if rank is missing, image, title and count are found first, then id equals
        // R.id.rank when the block breaks, and the message names it.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            return new RushBuyItemBinding((ConstraintLayout) rootView, image, title, count, rank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
