/*
 * Fills a container given by the caller with the empty state's button, icon and tips views, and
 * binds them with that container as the root. Because the layout is a merge, inflate has no
 * detached form: it always inflates into parent and then runs bind on parent. bind accepts any
 * View as root and performs no cast.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

import java.util.Objects;

/**
 * The contents of EmptyView (a ConstraintLayout), merged into it.
 */
public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tips;

    private EmptyViewBinding(@NonNull View rootView, @NonNull TextView button,
            @NonNull ImageView icon, @NonNull TextView tips) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.tips = tips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This check comes first because inflating a merge layout without a root throws
        // InflateException; here a null parent fails at once with a NullPointerException whose
        // message is parent.
        Objects.requireNonNull(parent, "parent");
        // The <merge> children go straight into parent, which becomes the root.
        inflater.inflate(R.layout.empty_view, parent);
        // bind searches all of parent's descendants, so these three ids must be unique within
        // parent.
        return bind(parent);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_button;
            TextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.empty_tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            // rootView is stored uncast, so getRoot returns the parent that was passed to inflate.
            return new EmptyViewBinding(rootView, button, icon, tips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
