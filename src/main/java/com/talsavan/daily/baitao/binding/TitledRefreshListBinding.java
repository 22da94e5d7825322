/*
 * Binds the titled_refresh_list layout: an empty view, a list inside a refresh container, and a
 * title area with an icon and a title text, all over a ConstraintLayout root. inflate creates the
 * layout and delegates to bind. bind resolves six children in order, failing fast on the first one
 * absent. The binding keeps five of them plus the root; the title area container must exist but is
 * not exposed as a field.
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

import com.talsavan.daily.baitao.view.EmptyView;
import com.kwad.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TitledRefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order differs from the field order and matches the argument order in bind.
     * titleBar is received here but not assigned.
     */
    private TitledRefreshListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull EmptyView emptyView,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull ImageView iconView,
        @NonNull TextView titleView,
        @NonNull ConstraintLayout titleBar
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledRefreshListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Both the layout and the child ids come from the imported R class. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.titled_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledRefreshListBinding bind(@NonNull View rootView) {
                int id;
                // id is set before every lookup, so a break leaves it naming the first missing
                // view. A layout with no empty_view breaks immediately, even if every other child
                // is present.
                missingId: {
                    id = R.id.empty_view;
                    EmptyView emptyView = rootView.findViewById(id);
                    if (emptyView == null) {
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

                    // The icon is found by the reward_title_tips id; the field names do not match
                    // the ids, so edits should follow the id.
                    id = R.id.reward_title_tips;
                    ImageView iconView = rootView.findViewById(id);
                    if (iconView == null) {
                        break missingId;
                    }

                    id = R.id.title;
                    TextView titleView = rootView.findViewById(id);
                    if (titleView == null) {
                        break missingId;
                    }

                    // The title area container must be present; if it is absent, bind throws, just
                    // as it does for the exposed views.
                    id = R.id.title_area;
                    ConstraintLayout titleBar = rootView.findViewById(id);
                    if (titleBar == null) {
                        break missingId;
                    }

                    // Arguments follow the constructor's positional order. The root cast throws
                    // ClassCastException for any root that is not a ConstraintLayout.
                    return new TitledRefreshListBinding(
                            (ConstraintLayout) rootView,
                            emptyView,
                            recyclerView,
                            refreshLayout,
                            iconView,
                            titleView,
                            titleBar
                    );
                }
                // Converts the last assigned id, which is the one that failed, into its resource
                // name for the exception message.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
