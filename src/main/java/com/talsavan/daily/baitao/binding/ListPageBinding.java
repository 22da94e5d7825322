/*
 * Wraps the list_page layout, holding a button, an empty-state view, a RecyclerView and a title
 * bar. inflate creates the layout, optionally adds it to a parent, and calls bind. bind checks
 * four ids in order and either constructs the binding or throws with the first missing id's
 * resource name. The root must be a ConstraintLayout.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarView titleBar;

    private ListPageBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatButton button, @NonNull EmptyView emptyView,
                            @NonNull RecyclerView recyclerView,
                            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.button = button;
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
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and false, so the root is returned detached, without layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only and attaching is done below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so breaking out reports the first view not found; for
        // example, a missing recycler_view stops the search before title_bar.
        missingId: {
            id = R.id.add_new_address;
            // The button field is bound to the view with id add_new_address.
            AppCompatButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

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

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Runs only when all four views exist; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ListPageBinding((ConstraintLayout) rootView, button, emptyView, recyclerView,
                    titleBar);
        }
        // Turns the int id into package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
