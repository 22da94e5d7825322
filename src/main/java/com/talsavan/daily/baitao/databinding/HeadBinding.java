/*
 * View binding for the head layout: inflate inflates it and hands the root to bind, which finds
 * the content view, binds it as a HeadContentBinding and stores both. If content is missing, bind
 * throws a NullPointerException naming that id.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The home header of home/HeadFragment; everything is in the included head_content.
 */
public final class HeadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeadContentBinding content;

    private HeadBinding(@NonNull FrameLayout rootView, @NonNull HeadContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the inflated view itself rather than
        // the parent. Attaching is then done by hand, so bind always receives the layout's own
        // root.
        View root = inflater.inflate(R.layout.head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            HeadContentBinding binding_content = HeadContentBinding.bind(content);

            // The root must be a FrameLayout; any other root type fails here with
            // ClassCastException.
            return new HeadBinding((FrameLayout) rootView, binding_content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
