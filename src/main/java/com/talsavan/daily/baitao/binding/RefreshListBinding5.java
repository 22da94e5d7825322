/*
 * Binds the refresh_list5 layout, rooted at a ConstraintLayout, to an EmptyView, a RecyclerView, a
 * SmartRefreshLayout and a TitleBarView. bind requires all four, checked in the order empty_view,
 * recycler_view, refresh_layout, title_bar, and throws NullPointerException naming the first
 * missing id. inflate creates the tree detached, adds it to parent when asked, then calls bind,
 * and getRoot returns the ConstraintLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding5 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBarView titleBar;

    private RefreshListBinding5(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyView emptyView,
            @NonNull RecyclerView recyclerList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBarView titleBar) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static RefreshListBinding5 bind(@NonNull View rootView) {
        // id is set before each lookup so the final message can name whichever one returned null,
        // e.g. refresh_layout when only the SmartRefreshLayout is missing.
        int id = R.id.empty_view;
        EmptyView emptyView = rootView.findViewById(R.id.empty_view);
        if (emptyView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerList = rootView.findViewById(R.id.recycler_view);
            if (recyclerList != null) {
                id = R.id.refresh_layout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    id = R.id.title_bar;
                    TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
                    if (titleBar != null) {
                        // The root is cast to ConstraintLayout only after every lookup succeeds; a
                        // root of another type throws ClassCastException here.
                        return new RefreshListBinding5((ConstraintLayout) rootView, emptyView, recyclerList, refreshLayout, titleBar);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
     * hierarchy.
     */
    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_list5, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
