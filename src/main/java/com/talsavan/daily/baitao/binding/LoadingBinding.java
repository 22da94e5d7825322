/*
 * Holds direct references to the image and text views of the loading layout, so callers avoid
 * repeated lookups. inflate builds the view tree without a parent and hands it to bind, which
 * resolves each required ID once and either returns a binding or throws naming the first ID it
 * could not find.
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
 * The loading dialog.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView loadingText;

    private LoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingImage,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied and nothing is
        // attached, so the caller must place getRoot() itself.
        View root = inflater.inflate(R.layout.loading, null, false);
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; on the first null the block is left with id still holding
        // that ID, so the exception names exactly the missing view.
        missingId: {
            id = R.id.loading_image;
            ImageView loadingImage = rootView.findViewById(id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            return new LoadingBinding((LinearLayout) rootView, loadingImage, loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
