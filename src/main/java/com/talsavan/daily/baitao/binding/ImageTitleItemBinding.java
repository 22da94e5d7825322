/*
 * Binds the image_title_item layout, inflated into a required parent, to an image view and a title
 * view. bind checks channel, then title, and throws naming whichever is missing first; the parent
 * doubles as the binding's root.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.kwad.sdk.R;

import java.util.Objects;

public final class ImageTitleItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView title;

    private ImageTitleItemBinding(@NonNull View rootView, @NonNull ShapeableImageView image,
                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.channel;
            ShapeableImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Reached only if channel was found, so a message naming title means the image lookup
            // succeeded.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ImageTitleItemBinding(rootView, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // Throws NullPointerException with message parent before any inflation.
        Objects.requireNonNull(parent, "parent");
        // Attaches directly to parent, which is why bind is given parent and not an inflated root.
        inflater.inflate(R.layout.image_title_item, parent);
        return ImageTitleItemBinding.bind(parent);
    }
}
