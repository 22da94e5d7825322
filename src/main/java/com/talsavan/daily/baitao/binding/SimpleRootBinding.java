/*
 * Binds the simple_root layout, which exposes nothing but its ConstraintLayout root. Both inflate
 * overloads end in bind, and bind only checks for null and casts the root.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class SimpleRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private SimpleRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRootBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.simple_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRootBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new SimpleRootBinding((ConstraintLayout) rootView);
    }
}
