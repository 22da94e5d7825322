/*
 * Pairs the band layout's image and text views with their LinearLayout root. The layout is
 * inflated without a parent and then bound. bind looks up image before text and throws a
 * NullPointerException naming whichever is missing first, so a layout missing both reports image.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The broadcast band shown as a toast on the home page.
 */
public final class BandSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The assignment from findViewById enforces the type, so a different view class under this id
     * fails with ClassCastException.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private BandSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BandSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a detached inflate, so the caller must add getRoot to a parent itself.
        View root = inflater.inflate(R.layout.band_section, null, false);
        return bind(root);
    }

    @NonNull
    public static BandSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new BandSectionBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
