/*
 * Gives typed access to the two views of the photo_pager layout: an ImageView with ID back and a
 * PhotoViewPager with ID view_pager. inflate inflates the layout and runs bind, which looks up
 * both IDs. bind throws an exception naming the first one it cannot find.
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
import com.talsavan.daily.baitao.view.PhotoViewPager;

public final class PhotoPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final PhotoViewPager photoPager;

    private PhotoPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundView,
            @NonNull PhotoViewPager photoPager) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.photoPager = photoPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.photo_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // back is checked before view_pager, so a layout missing both reports back.
            id = R.id.back;
            ImageView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The assignment casts the found view, so a view_pager of another type throws
            // ClassCastException instead of returning null.
            PhotoViewPager photoPager = rootView.findViewById(id);
            if (photoPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new PhotoPagerBinding((ConstraintLayout) rootView, backgroundView, photoPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
