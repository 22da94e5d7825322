/*
 * Binds the recycler_title layout to typed fields. inflate creates the layout and hands the root
 * to bind. bind looks up three IDs in order and throws a NullPointerException naming the first
 * missing one. Only when all three are present does bind build an instance with non-null fields.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class RecyclerTitleBinding implements ViewBinding {
    /**
     * View with ID recycler_view.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * View with ID title_bar.
     */
    @NonNull
    public final TitleBarView titleBar;

    /**
     * No parent and no attach, so the caller must place the returned root.
     */
    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps the inflated root as the return value, which bind requires.
        View root = inflater.inflate(R.layout.recycler_title, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing empty_view, recycler_view and title_bar. It
     * is cast without a check.
     */
    @NonNull
    public static RecyclerTitleBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. For example, if empty_view is found but recycler_view
        // is missing, the message names recycler_view.
        int id = R.id.empty_view;
        EmptyView emptyView = rootView.findViewById(R.id.empty_view);
        if (emptyView != null) {
            id = R.id.recycler_view;
            RecyclerView list = rootView.findViewById(R.id.recycler_view);
            if (list != null) {
                id = R.id.title_bar;
                TitleBarView title_bar = rootView.findViewById(R.id.title_bar);
                if (title_bar != null) {
                    return new RecyclerTitleBinding((ConstraintLayout) rootView, emptyView, list, title_bar);
                }
            }
        }
        // The resource name makes the missing view identifiable in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private: instances are created only by bind.
     */
    private RecyclerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView, @NonNull RecyclerView list,
            @NonNull TitleBarView itemBar) {
        this.root = rootView;
        this.list = list;
        this.titleBar = itemBar;
    }

    /**
     * Root returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * ViewBinding contract: returns the root passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
