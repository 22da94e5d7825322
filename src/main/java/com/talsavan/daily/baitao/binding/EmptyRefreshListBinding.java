/*
 * Wraps the empty_refresh_list layout so callers get typed references to its empty view, loading
 * image, list and refresh container without calling findViewById themselves. inflate builds the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and stops at
 * the first one it cannot find. All fields are set once in the private constructor, so inflate or
 * bind is the only way to obtain an instance.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EmptyRefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private EmptyRefreshListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull EmptyView emptyView,
        @NonNull AppCompatImageView imageView,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRefreshListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is inflated without attaching and then added by hand, so the returned root is
        // the inflated layout itself rather than the parent. When attachToParent is true, parent
        // must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.empty_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRefreshListBinding bind(@NonNull View rootView) {
                int id;
                // Each step stores its id before the lookup, so breaking out of this labeled block
                // leaves id naming the first view not found. For example, a layout without
                // recycler_view breaks at the third check with id equal to R.id.recycler_view.
                missingId: {
                    id = R.id.empty_view;
                    EmptyView emptyView = rootView.findViewById(id);
                    if (emptyView == null) {
                        break missingId;
                    }

                    id = R.id.loading;
                    AppCompatImageView imageView = rootView.findViewById(id);
                    if (imageView == null) {
                        break missingId;
                    }

                    id = R.id.recycler_view;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView == null) {
                        break missingId;
                    }

                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout == null) {
                        break missingId;
                    }

                    // The cast throws ClassCastException when the given root is not a
                    // ConstraintLayout.
                    return new EmptyRefreshListBinding(
                            (ConstraintLayout) rootView,
                            emptyView,
                            imageView,
                            recyclerView,
                            refreshLayout
                    );
                }
                // Reached only through a break. getResourceName turns the numeric id into its
                // package:type/entry name so the exception message names the missing view.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
