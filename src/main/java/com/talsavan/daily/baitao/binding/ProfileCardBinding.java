/*
 * Binds the profile_card layout, whose ConstraintLayout root doubles as the card background. It
 * exposes an arrow icon, cover and avatar images, three text views, a title and a nested
 * RecyclerView. inflate builds the layout and calls bind. bind resolves the children in id order
 * and stops at the first one missing. The root is not looked up by id: it is cast directly and
 * passed as both the root and the background.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order matches the argument order in bind, not the field order. Background and
     * rootView receive the same object.
     */
    private ProfileCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView arrowIcon,
        @NonNull ConstraintLayout background,
        @NonNull ShapeableImageView coverImage,
        @NonNull TextView footerText,
        @NonNull TextView priceText,
        @NonNull TextView subtitleText,
        @NonNull RecyclerView recyclerView,
        @NonNull ImageView avatarImage,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.coverImage = coverImage;
        this.footerText = footerText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating unattached and then adding to parent keeps the returned root as the card
        // itself. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
                int id;
                missingId: {
                    // Each step assigns id before its lookup, so after a break id identifies the
                    // first missing child.
                    id = R.id.expand;
                    ImageView arrowIcon = rootView.findViewById(id);
                    if (arrowIcon == null) {
                        break missingId;
                    }

                    // The root itself serves as the background, so no lookup is needed. Because
                    // the cast happens after the expand check, a root that is not a
                    // ConstraintLayout throws ClassCastException here only when expand was found;
                    // if expand is missing, the NullPointerException path is taken first.
                    ConstraintLayout background = (ConstraintLayout) rootView;

                    id = R.id.prod_img;
                    ShapeableImageView coverImage = rootView.findViewById(id);
                    if (coverImage == null) {
                        break missingId;
                    }

                    id = R.id.prod_name;
                    TextView footerText = rootView.findViewById(id);
                    if (footerText == null) {
                        break missingId;
                    }

                    id = R.id.prod_price;
                    TextView priceText = rootView.findViewById(id);
                    if (priceText == null) {
                        break missingId;
                    }

                    id = R.id.prod_status;
                    TextView subtitleText = rootView.findViewById(id);
                    if (subtitleText == null) {
                        break missingId;
                    }

                    // The nested list is found by the same recycler_view id used elsewhere;
                    // findViewById returns the first match in the root's subtree.
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView == null) {
                        break missingId;
                    }

                    id = R.id.reward_type;
                    ImageView avatarImage = rootView.findViewById(id);
                    if (avatarImage == null) {
                        break missingId;
                    }

                    id = R.id.tips;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText == null) {
                        break missingId;
                    }

                    // background is passed twice, once as the root and once for the background
                    // parameter.
                    return new ProfileCardBinding(
                            background,
                            arrowIcon,
                            background,
                            coverImage,
                            footerText,
                            priceText,
                            subtitleText,
                            recyclerView,
                            avatarImage,
                            titleText
                    );
                }
                // Turns the id of the failed lookup into its resource name for the exception.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
