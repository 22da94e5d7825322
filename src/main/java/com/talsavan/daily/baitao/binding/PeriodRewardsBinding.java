/*
 * Binds the seven views of the period rewards layout: an EmptyView, a SmartRefreshLayout, a
 * RecyclerView, title and description texts, and rules and back controls. inflate builds the tree
 * without a parent, and bind returns a binding only when all seven IDs exist under a
 * ConstraintLayout root. The binding only caches final references, so state such as list contents
 * lives in the views themselves.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.EmptyView;

/**
 * The winners of one period.
 */
public final class PeriodRewardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * rulesButton and backButton are plain View, so only View-level operations such as click
     * listeners are available without a cast.
     */
    @NonNull
    public final View rulesButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View backButton;

    @NonNull
    public final RecyclerView recyclerView;

    private PeriodRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View rulesButton,
            @NonNull TextView titleText, @NonNull TextView descText, @NonNull View backButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.rulesButton = rulesButton;
        this.titleText = titleText;
        this.descText = descText;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeriodRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root element are dropped, so whoever shows
        // getRoot() supplies its sizing.
        View root = inflater.inflate(R.layout.period_rewards, null, false);
        return bind(root);
    }

    @NonNull
    public static PeriodRewardsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go empty_view, refresh_layout, rules_button, title_text, desc_text, back_button,
        // recycler_view. Example: for a layout that lacks back_button, the block breaks with id
        // set to back_button, recycler_view is not searched, and getResourceName turns the integer
        // into its full resource name for the message.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rules_button;
            View rulesButton = rootView.findViewById(id);
            if (rulesButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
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

            // The ConstraintLayout cast is the final check; it throws ClassCastException when the
            // root is another type.
            return new PeriodRewardsBinding((ConstraintLayout) rootView, emptyView, refreshLayout,
                    rulesButton, titleText, descText, backButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
