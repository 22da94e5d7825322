/*
 * Holds direct references to the four views of the rush-buy hot list layout, so callers skip
 * repeated lookups. inflate builds the layout without a parent and hands its root to bind. bind
 * finds each view by id in a fixed order and either constructs the binding or throws, naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsavan.daily.baitao.R;

/**
 * The rush-buy hot list with a back-to-top button.
 */
public final class ActivityRushBuyHotListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View backTopView;

    @NonNull
    public final View backButton;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityRushBuyHotListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View backTopView,
            @NonNull View backButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.backTopView = backTopView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRushBuyHotListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are dropped, so the root takes
        // whatever params the container gives it when the caller adds it.
        View root = inflater.inflate(R.layout.activity_rush_buy_hot_list, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityRushBuyHotListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so when the block breaks, id holds the one that
            // was missing.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.back_top_view;
            View backTopView = rootView.findViewById(id);
            if (backTopView == null) {
                break missingId;
            }

            id = R.id.back_button;
            View backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityRushBuyHotListBinding((ConstraintLayout) rootView, refreshLayout,
                    backTopView, backButton, recyclerView);
        }
        // getResourceName returns the full name in the form package:id/name, so the message points
        // at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
