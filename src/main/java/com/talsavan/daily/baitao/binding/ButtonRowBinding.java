/*
 * Binds a row layout's child views to typed fields so callers can reach them without repeated
 * lookups. The inflate method builds the layout and passes its root to bind. The bind method looks
 * up each required id in a fixed order. It either builds the binding or throws, naming the first
 * id it could not find. The constructor sets every reference once, and the binding never changes
 * them afterwards.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the view whose id is copy.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Set from the view whose id is invite_btn.
     */
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Set from the view whose id is invite_code.
     */
    @NonNull
    public final TextView subText;

    private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView imageView, @NonNull AppCompatButton actionButton, @NonNull TextView subText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subText = subText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the layout's own root instead of the
        // parent, while the parent still supplies layout parameters. Attaching happens explicitly
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // The id variable holds the last id tried, so the message names the first missing view.
        // For example, if copy is found but image is not, id still equals image when the block
        // exits, and the message names image.
        missingId: {
            id = R.id.copy;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // A view with this id must be present, and its absence fails the bind like any other
            // required view.
            id = R.id.image;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.invite_btn;
            AppCompatButton actionButton = (AppCompatButton) rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.invite_code;
            TextView subText = (TextView) rootView.findViewById(id);
            if (subText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new ButtonRowBinding((LinearLayout) rootView, titleText, imageView, actionButton,
                    subText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
