/*
 * Binds a pull-to-refresh list screen to typed fields: a scroll container, an empty-state view, a
 * RecyclerView and a SmartRefreshLayout. The inflateAttach method inflates the layout and passes
 * its root to bind. The bind method looks up empty_parent, empty_view, recycler_view and
 * refresh_layout in that order. It creates the binding only when all of them resolve, and
 * otherwise throws naming the first missing id.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the view whose id is empty_parent, which must be a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Set from empty_view.
     */
    @NonNull
    public final EmptyView emptyView;

    /**
     * Set from recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set from refresh_layout, whose view must be a SmartRefreshLayout or the cast fails.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private RefreshListBinding4(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so that the result is the inflated root, not the parent, and bind
        // searches the right tree. The parent still supplies layout parameters. When
        // attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.refresh_list4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // Each id is written to the id variable before its lookup, so after a break it names the
        // failing view. For example, a missing refresh_layout is reported even though the three
        // earlier lookups succeeded.
        missingId: {
            id = R.id.empty_parent;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new RefreshListBinding4((ConstraintLayout) rootView, scrollView, emptyView,
                    recyclerView, refreshLayout);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
