/*
 * Binds the insets_layout layout, rooted at a ConstraintLayout, after checking that
 * fragment_container is a WindowInsetsFrameLayout and tab_layout is a LinearLayout. Only the root
 * and the LinearLayout are exposed. inflate creates the tree detached, optionally attaches it,
 * then runs bind, which throws NullPointerException naming the first missing id.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.WindowInsetsFrameLayout;

public final class InsetsLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found under R.id.tab_layout; a view of another type there throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout listContainer;

    private InsetsLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WindowInsetsFrameLayout insetsLayout,
            @NonNull LinearLayout listContainer) {
        this.rootLayout = rootView;
        this.listContainer = listContainer;
    }

    @NonNull
    public static InsetsLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_container;
        // fragment_container must be present for bind to succeed, and its absence is reported
        // first.
        WindowInsetsFrameLayout insetsLayout = rootView.findViewById(R.id.fragment_container);
        if (insetsLayout != null) {
            id = R.id.tab_layout;
            LinearLayout listContainer = rootView.findViewById(R.id.tab_layout);
            if (listContainer != null) {
                return new InsetsLayoutBinding((ConstraintLayout) rootView, insetsLayout, listContainer);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent.
     */
    @NonNull
    public static InsetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsetsLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.insets_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
