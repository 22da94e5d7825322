/*
 * Binds the icon_text layout to four typed child views. The layout is inflated straight into a
 * required parent and then bound against that parent, so the binding's root is the parent itself.
 * bind resolves ids in a fixed order and throws naming the first absent one.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;
import com.talsavan.daily.baitao.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textValue;

    private IconTextBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull View divider,
                            @NonNull TextView textTitle, @NonNull TextView textValue) {
        this.rootView = rootView;
        this.icon = icon;
        this.divider = divider;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being looked up, so breaking out leaves it on the first missing view;
        // later ids are not searched.
        missingId: {
            id = R.id.left_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.line_view;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.mid_text;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView textValue = rootView.findViewById(id);
            if (textValue == null) {
                break missingId;
            }

            // No cast here, so any View can serve as the root.
            return new IconTextBinding(rootView, icon, divider, textTitle, textValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is parent, before any inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so bind runs on parent;
        // parent's existing children are searched too, and a matching id already there can be
        // found instead.
        inflater.inflate(R.layout.icon_text, parent);
        return IconTextBinding.bind(parent);
    }
}
