/*
 * Binds the views of a screen that has a title bar, a list and an empty-state view to typed
 * fields. Both inflate entry points funnel into bind. The bind method checks empty_view,
 * recycler_view and title_bar in that order and throws on the first one that is missing. The root
 * is expected to be a ConstraintLayout, and the binding keeps the same instances for its whole
 * life.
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

public final class EmptyTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarView titleBar;

    private EmptyTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. With a null root, LayoutInflater ignores the
        // layout_* attributes on the inflated root view.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static EmptyTitleBarBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so that inflate returns the inflated root rather than the parent, and
        // bind therefore searches the right tree. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.empty_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyTitleBarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // The id variable tracks the last id tried, so if empty_view and recycler_view resolve but
        // title_bar does not, the exception names title_bar.
        missingId: {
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

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new EmptyTitleBarBinding((ConstraintLayout) rootView, emptyView, recyclerView,
                    titleBar);
        }
        // Reached only by a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
