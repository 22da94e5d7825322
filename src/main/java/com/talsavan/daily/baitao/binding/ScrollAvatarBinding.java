/*
 * Binds six ShapeableImageView avatars, three named front and three named back, that are inflated
 * directly into an existing container. Unlike the layouts bound elsewhere here, the root is not
 * created by the binding: inflate adds the children to parent and binds against parent itself, so
 * getRoot() returns that container. bind never casts the root, so any View holding the six IDs can
 * be bound.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

import java.util.Objects;

/**
 * The contents of ScrollAvatarView (a ConstraintLayout): three front/back avatar pairs.
 */
public final class ScrollAvatarBinding implements ViewBinding {
    /**
     * Kept as plain View because the root is whatever container the children were merged into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView avatarFront1;

    @NonNull
    public final ShapeableImageView avatarFront2;

    @NonNull
    public final ShapeableImageView avatarFront3;

    @NonNull
    public final ShapeableImageView avatarBack1;

    @NonNull
    public final ShapeableImageView avatarBack2;

    @NonNull
    public final ShapeableImageView avatarBack3;

    private ScrollAvatarBinding(@NonNull View rootView, @NonNull ShapeableImageView avatarFront1,
            @NonNull ShapeableImageView avatarFront2, @NonNull ShapeableImageView avatarFront3,
            @NonNull ShapeableImageView avatarBack1, @NonNull ShapeableImageView avatarBack2,
            @NonNull ShapeableImageView avatarBack3) {
        this.rootView = rootView;
        this.avatarFront1 = avatarFront1;
        this.avatarFront2 = avatarFront2;
        this.avatarFront3 = avatarFront3;
        this.avatarBack1 = avatarBack1;
        this.avatarBack2 = avatarBack2;
        this.avatarBack3 = avatarBack3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with a NullPointerException whose message is
        // "parent", before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The <merge> children go straight into parent, which becomes the root.
        inflater.inflate(R.layout.scroll_avatar, parent);
        // bind runs on parent because the two-argument inflate attaches the children and returns
        // parent; calling inflate twice on the same parent adds a second set of avatars carrying
        // the same IDs.
        return bind(parent);
    }

    @NonNull
    public static ScrollAvatarBinding bind(@NonNull View rootView) {
        int id;
        // Front avatars 1 to 3 are checked before back avatars 1 to 3. Example: a parent holding
        // only the three front avatars breaks at avatar_back1, and the exception names that ID.
        missingId: {
            id = R.id.avatar_front1;
            ShapeableImageView avatarFront1 = rootView.findViewById(id);
            if (avatarFront1 == null) {
                break missingId;
            }

            id = R.id.avatar_front2;
            ShapeableImageView avatarFront2 = rootView.findViewById(id);
            if (avatarFront2 == null) {
                break missingId;
            }

            id = R.id.avatar_front3;
            ShapeableImageView avatarFront3 = rootView.findViewById(id);
            if (avatarFront3 == null) {
                break missingId;
            }

            id = R.id.avatar_back1;
            ShapeableImageView avatarBack1 = rootView.findViewById(id);
            if (avatarBack1 == null) {
                break missingId;
            }

            id = R.id.avatar_back2;
            ShapeableImageView avatarBack2 = rootView.findViewById(id);
            if (avatarBack2 == null) {
                break missingId;
            }

            id = R.id.avatar_back3;
            ShapeableImageView avatarBack3 = rootView.findViewById(id);
            if (avatarBack3 == null) {
                break missingId;
            }

            // No cast is applied, so the stored root is exactly the View passed in.
            return new ScrollAvatarBinding(rootView, avatarFront1, avatarFront2, avatarFront3,
                    avatarBack1, avatarBack2, avatarBack3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
