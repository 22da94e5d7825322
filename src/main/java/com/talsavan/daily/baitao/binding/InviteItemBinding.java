/*
 * Binds one invite_item row: a ConstraintLayout holding a status text, an avatar image and a name
 * text. inflate builds the row and passes it to bind. bind looks up the three IDs in order and
 * throws on the first one absent.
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
 * One invited friend: avatar, name and registration state.
 */
public final class InviteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView statusText;

    /**
     * The me-tab layout uses the same avatar_image ID. Lookups here are scoped to this row's root,
     * so the two do not clash.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    private InviteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText,
            @NonNull ImageView avatarImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a list as parent with attachToParent false gives the root layout params from parent
     * without adding it to the list.
     */
    @NonNull
    public static InviteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // statusText is checked first, so its ID is the one reported when several are missing.
            id = R.id.status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new InviteItemBinding((ConstraintLayout) rootView, statusText, avatarImage,
                    nameText);
        }
        // The message uses the resource name, so the failure points at the layout ID rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
