/*
 * Gives typed access to three views of the image_text layout. inflate places the layout directly
 * inside a required parent and binds against that parent, which becomes the root. bind looks up
 * four ids in order and throws with the resource name of the first one absent.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.m7.imkfsdk.R;

import java.util.Objects;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final AppCompatTextView textLabel;

    private ImageTextBinding(@NonNull View rootView, @NonNull ImageView icon,
                             @NonNull ConstraintLayout container, @NonNull ImageView badge,
                             @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.icon = icon;
        this.badge = badge;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the failed lookup; for example, if tag is missing the message names
        // tag and task_state is never searched.
        missingId: {
            id = R.id.background;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tag;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.task_state;
            // The declared type makes findViewById cast to AppCompatTextView, so a view of another
            // type with this id throws ClassCastException instead of reaching the message.
            AppCompatTextView textLabel = rootView.findViewById(id);
            if (textLabel == null) {
                break missingId;
            }

            return new ImageTextBinding(rootView, icon, container, badge, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // Throws NullPointerException with message parent before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to parent, so bind runs on parent and
        // getRoot later returns it.
        inflater.inflate(R.layout.image_text, parent);
        return ImageTextBinding.bind(parent);
    }
}
