/*
 * Binds the title_list layout, resolved through the imported com.bytedance.sdk.openadsdk R class.
 * It exposes the RecyclerView as list and the root ConstraintLayout through getRoot. bind requires
 * both the recycler_view and title_bar views and throws a NullPointerException naming the first
 * missing id. The TitleBarView it finds is not stored in the binding.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;

public final class TitleListBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * titleBar is accepted but not assigned, so list and the root are the only views reachable
     * from the binding.
     */
    private TitleListBinding(@NonNull ConstraintLayout rootView,
                             @NonNull androidx.recyclerview.widget.RecyclerView list,
                             @NonNull com.talsavan.daily.baitao.view.TitleBarView titleBar) {
        this.rootView = rootView;
        this.list = list;
    }

    /**
     * Passing null and false inflates a detached root with no parent layout params.
     */
    @NonNull public static TitleListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static TitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static TitleListBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.recycler_view;
        androidx.recyclerview.widget.RecyclerView list = rootView.findViewById(id);
        if (list == null) throw missing(rootView, id);

        id = R.id.title_bar;
        com.talsavan.daily.baitao.view.TitleBarView titleBar = rootView.findViewById(id);
        if (titleBar == null) throw missing(rootView, id);

        // The root must be a ConstraintLayout or this cast throws after both lookups succeed.
        return new TitleListBinding((ConstraintLayout) rootView, list, titleBar);
    }

    private static NullPointerException missing(View root, int id) {
        String res = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + res);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }
}
