/*
 * Binds a page made of a RecyclerView, a SmartRefreshLayout, a loading ImageView and an EmptyView.
 * The three-argument inflate lets the page be created against a container and optionally attached,
 * and it always returns the page's own root. bind resolves the four IDs in order and throws on the
 * first one that is missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.EmptyView;

/**
 * One order list page: list, loading image and empty state.
 */
public final class OrderManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final EmptyView emptyView;

    private OrderManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ImageView loadingImage, @NonNull EmptyView emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.loadingImage = loadingImage;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters here; attaching is left to the
        // explicit addView, so the returned root is the page and not the container.
        View root = inflater.inflate(R.layout.order_manager, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderManagerBinding bind(@NonNull View rootView) {
        int id;
        // recycler_view is checked first and empty_view last, so a layout missing both
        // refresh_layout and empty_view reports only refresh_layout.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // SmartRefreshLayout and EmptyView are concrete types, so a view of another class
            // under these IDs raises ClassCastException rather than the missing-ID error.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.loading_image;
            ImageView loadingImage = rootView.findViewById(id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            return new OrderManagerBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    loadingImage, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
