/*
 * Binds the search-result screen: a ConstraintLayout root with a SmartRefreshLayout, a cover
 * image, a RecyclerView and an EmptyView. Use inflate to build the layout and bind it in one step,
 * or bind to attach to an existing tree. bind checks the four IDs in order and throws on the first
 * one absent.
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
 * Search results: list, loading image and empty state.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The app's own EmptyView type. findViewById returns it through a generic, so a view with this
     * ID but of another class fails with ClassCastException at its assignment in bind.
     */
    @NonNull
    public final EmptyView emptyView;

    private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView coverImage,
            @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, the root is returned unattached; with true, parent must not be
     * null, because addView is called on it.
     */
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The refresh layout is checked first, so when several IDs are missing the error names
            // refresh_layout.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            return new FragmentSearchResultBinding((ConstraintLayout) rootView, refreshLayout,
                    coverImage, recyclerView, emptyView);
        }
        // Reached only through a break above; id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
