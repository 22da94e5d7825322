/*
 * Inflates the single_image layout and exposes its one ImageView. inflate passes the new root to
 * bind, which checks that one id and casts the root to ConstraintLayout.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class SingleImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    private SingleImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the layout root is what bind receives; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.single_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // With only one view to find, a plain if replaces the labelled block used for multi-view
        // bindings; a miss throws with the id's resource name.
        int id = R.id.button;
        ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if rootView is not a ConstraintLayout.
        return new SingleImageBinding((ConstraintLayout) rootView, imageView);
    }
}
