/*
 * Gives typed access to the views of the item_profile layout. inflate produces the layout's root
 * and passes it to bind. bind checks ten IDs in a fixed order and throws on the first one it
 * cannot find. Eight of the ten views are kept in public final fields set by the private
 * constructor. The other two must still be present for binding to succeed.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

public final class ItemProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the view with ID avatar_self. bannerView, nameView and vipIcon come from
     * avatar_user, check_order_btn and close.
     */
    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final ShapeableImageView bannerView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView vipIcon;

    /**
     * Bound to the view with ID invite_btn. frameView, followView and fansView come from prod_img,
     * prod_name and title_probability.
     */
    @NonNull
    public final TextView levelView;

    @NonNull
    public final ShapeableImageView frameView;

    @NonNull
    public final TextView followView;

    @NonNull
    public final TextView fansView;

    private ItemProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView avatarView, @NonNull ShapeableImageView bannerView,
            @NonNull TextView nameView, @NonNull ImageView vipIcon,
            @NonNull TextView levelView, @NonNull TextView ipLabel,
            @NonNull ShapeableImageView frameView, @NonNull ConstraintLayout infoView,
            @NonNull TextView followView, @NonNull TextView fansView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bannerView = bannerView;
        this.nameView = nameView;
        this.vipIcon = vipIcon;
        this.levelView = levelView;
        this.frameView = frameView;
        this.followView = followView;
        this.fansView = fansView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and stays unattached.
     */
    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the manual addView below, so the root joins parent at most once;
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from avatar_self to title_probability and stop at the first null. For
        // example, a layout missing close and prod_name reports close.
        missingId: {
            id = R.id.avatar_self;
            ShapeableImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.avatar_user;
            ShapeableImageView bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.check_order_btn;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.invite_btn;
            TextView levelView = rootView.findViewById(id);
            if (levelView == null) {
                break missingId;
            }

            // invite_friend_title and prod_layout must exist for bind to succeed, although the
            // binding exposes no field for either.
            id = R.id.invite_friend_title;
            TextView ipLabel = rootView.findViewById(id);
            if (ipLabel == null) {
                break missingId;
            }

            id = R.id.prod_img;
            ShapeableImageView frameView = rootView.findViewById(id);
            if (frameView == null) {
                break missingId;
            }

            id = R.id.prod_layout;
            ConstraintLayout infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.prod_name;
            TextView followView = rootView.findViewById(id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.title_probability;
            TextView fansView = rootView.findViewById(id);
            if (fansView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all ten lookups have passed.
            return new ItemProfileBinding((ConstraintLayout) rootView, avatarView, bannerView,
                    nameView, vipIcon, levelView, ipLabel, frameView, infoView, followView, fansView);
        }
        // Reached only by a break, with id holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
