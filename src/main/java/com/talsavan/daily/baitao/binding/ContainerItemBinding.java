/*
 * Wraps the container_item layout in a binding that gives callers typed references to its child
 * views. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind resolves each required id in a fixed order, and either constructs the binding or throws
 * naming the first id it could not find.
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

import com.m7.imkfsdk.R;

public final class ContainerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textDetail;

    @NonNull
    public final TextView textAction;

    private ContainerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
                                 @NonNull ImageView icon, @NonNull ConstraintLayout container,
                                 @NonNull TextView textSubtitle, @NonNull TextView textDetail,
                                 @NonNull TextView textAction) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
        this.textAction = textAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root comes back detached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching happens below, so
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.container_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out of this labeled block leaves it holding
        // the first missing id; if close is absent, the search stops there and later ids are never
        // checked.
        missingId: {
            id = R.id.button;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView textSubtitle = rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = com.kwad.sdk.R.id.title;
            TextView textDetail = rootView.findViewById(id);
            if (textDetail == null) {
                break missingId;
            }

            id = R.id.value;
            TextView textAction = rootView.findViewById(id);
            if (textAction == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ContainerItemBinding((ConstraintLayout) rootView, title, icon, container,
                    textSubtitle, textDetail, textAction);
        }
        // getResourceName renders the numeric id as package:type/name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
