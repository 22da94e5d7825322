/*
 * Binds the icon_pair layout, exposing its two image views as leftIcon and rightIcon over a
 * ConstraintLayout root. inflate creates and optionally attaches the layout, then delegates to
 * bind. bind resolves both children and throws if either is absent.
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

public final class IconPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    private IconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconPairBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it holds the id of the missing view.
        // The egg check runs first, so when both views are missing the message names egg.
        int id;
                missingId: {
                    id = R.id.egg;
                    ImageView leftIcon = rootView.findViewById(id);
                    if (leftIcon == null) {
                        break missingId;
                    }

                    id = R.id.reward;
                    ImageView rightIcon = rootView.findViewById(id);
                    if (rightIcon == null) {
                        break missingId;
                    }

                    return new IconPairBinding((ConstraintLayout) rootView, leftIcon, rightIcon);
                }
                // Only reached through a break. The numeric id is turned into its resource name
                // for the exception text.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
