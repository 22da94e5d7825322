/*
 * Binds a screen that combines a title bar, a header text, an empty-state view and a RecyclerView
 * inside a SmartRefreshLayout. The inflate overloads end in bind. The bind method checks the ids
 * from amount to title_bar in order and returns a binding only when all of them resolve. Some of
 * those ids, such as bg_image and text_1, are required even though they have no public field.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TitleBarRefreshBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the view whose id is amount.
     */
    @NonNull
    public final TextView titleText;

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
     * Set from refresh_layout, whose view must be a SmartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Set from title_bar.
     */
    @NonNull
    public final TitleBarView titleBar;

    private TitleBarRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView imageView, @NonNull EmptyView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView titleTitle, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so LayoutInflater ignores the root's
        // layout_* attributes.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static TitleBarRefreshBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value, so bind searches this layout rather
        // than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.title_bar_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarRefreshBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // Lookups stop at the first absent id. For example, if amount and bg_image exist but
        // empty_view does not, the message names empty_view, and the four later ids are never
        // queried.
        missingId: {
            id = R.id.amount;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // An ImageView with id bg_image must be present for the bind to succeed.
            id = R.id.bg_image;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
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

            // A TextView with id text_1 must likewise be present.
            id = R.id.text_1;
            TextView titleTitle = (TextView) rootView.findViewById(id);
            if (titleTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TitleBarRefreshBinding((ConstraintLayout) rootView, titleText, imageView,
                    emptyView, recyclerView, refreshLayout, titleTitle, titleBar);
        }
        // Turns the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
