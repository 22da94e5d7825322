/*
 * Inflates the user_switcher layout and exposes its SnapUserSwitcher and two text views as typed
 * fields. inflate passes the new root to bind. bind requires four ids under the root, checked in a
 * fixed order, and throws a NullPointerException naming the first missing one. Only a
 * three-argument inflate exists, and the root must be a ConstraintLayout because bind casts it.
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
import com.talsavan.daily.baitao.view.SnapUserSwitcher;

public final class UserSwitcherBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final SnapUserSwitcher userSwitcher;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView dateView;

    /**
     * Private, so every instance comes from bind after each view has been checked for null.
     */
    private UserSwitcherBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundView,
            @NonNull SnapUserSwitcher userSwitcher, @NonNull TextView nameView,
            @NonNull TextView dateView) {
        this.root = root;
        this.userSwitcher = userSwitcher;
        this.nameView = nameView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind gets the layout root; attaching is done by hand
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserSwitcherBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the failing id. The
        // return is skipped, and the throw after the block names the first missing id in lookup
        // order.
        missingId: {
            id = R.id.arrow;
            ImageView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.broadcast_switcher;
            SnapUserSwitcher userSwitcher = rootView.findViewById(id);
            if (userSwitcher == null) {
                break missingId;
            }

            id = R.id.count_down;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.sku_buyer_count;
            TextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new UserSwitcherBinding((ConstraintLayout) rootView, backgroundView,
                    userSwitcher, nameView, dateView);
        }
        // Builds the message from the resource name of the failed id; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
