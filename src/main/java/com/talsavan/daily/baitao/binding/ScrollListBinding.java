/*
 * Inflates the scroll_list layout and exposes its header and count texts, list, title bar, a
 * second text view and an action button as typed fields. inflate builds the tree and passes the
 * root to bind. bind requires twelve ids to resolve under the root, checked in a fixed order,
 * before it builds the binding; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a ConstraintLayout because bind casts it.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class ScrollListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Private, so each instance comes from bind, which has checked every view argument for null.
     * The public fields are taken from the matching arguments.
     */
    private ScrollListBinding(@NonNull ConstraintLayout root, @NonNull TextView headerView,
            @NonNull TextView countView, @NonNull RecyclerView listView,
            @NonNull NestedScrollView scrollRoot, @NonNull TextView sectionOneHeaderView,
            @NonNull TextView sectionTwoHeaderView, @NonNull TitleBarView titleBar,
            @NonNull ConstraintLayout contentGroup, @NonNull TextView emptyView,
            @NonNull TextView optionTwoButton, @NonNull AppCompatButton actionButton,
            @NonNull TextView footerView) {
        this.root = root;
        this.headerView = headerView;
        this.countView = countView;
        this.listView = listView;
        this.titleBar = titleBar;
        this.emptyView = emptyView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: inflates with no parent and without attaching, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so inflate returns the layout root and not the parent;
        // passing parent still lets inflate generate the root's layout params from it.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        // Attaching is done by hand. With attachToParent true, the caller must pass a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id set to the id that failed. The return
        // is skipped and the throw after the block reports that id, which is the first missing one
        // of the twelve in the order below.
        missingId: {
            id = R.id.cash;
            TextView headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.cash_label;
            TextView countView = rootView.findViewById(id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollRoot = rootView.findViewById(id);
            if (scrollRoot == null) {
                break missingId;
            }

            id = R.id.text_1;
            TextView sectionOneHeaderView = rootView.findViewById(id);
            if (sectionOneHeaderView == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView sectionTwoHeaderView = rootView.findViewById(id);
            if (sectionTwoHeaderView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_layout;
            ConstraintLayout contentGroup = rootView.findViewById(id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.way;
            TextView optionTwoButton = rootView.findViewById(id);
            if (optionTwoButton == null) {
                break missingId;
            }

            id = R.id.withdrawal_btn;
            AppCompatButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.withdrawal_way;
            TextView footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ScrollListBinding((ConstraintLayout) rootView, headerView, countView,
                    listView, scrollRoot, sectionOneHeaderView, sectionTwoHeaderView, titleBar,
                    contentGroup, emptyView, optionTwoButton, actionButton, footerView);
        }
        // Builds the message from the resource name of the failed id; getResourceName throws
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
