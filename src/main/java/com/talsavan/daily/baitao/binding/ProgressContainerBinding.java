/*
 * Binds the progress_container layout's views to typed fields. inflate builds the layout and
 * passes its root to bind. bind checks six IDs in order and throws a NullPointerException naming
 * the first one not found. When all are found, it calls the private constructor. The IDs come from
 * several generated R classes, so each one must resolve to a view actually present in this layout.
 * getRoot returns the ConstraintLayout root.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.view.TitleBarView;
import com.m7.imkfsdk.R;

public final class ProgressContainerBinding implements ViewBinding {
    /**
     * View with ID container.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * View with ID to_customer_service.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * View with ID web_progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * View with ID title_bar.
     */
    @NonNull
    public final TitleBarView titleBar;

    /**
     * Null parent with no attach: the root gets no parent layout params and is not added anywhere.
     */
    @NonNull
    public static ProgressContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the root itself, so bind searches this layout rather
        // than the parent.
        View root = inflater.inflate(R.layout.progress_container, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing every ID below. The cast at the end is
     * unchecked.
     */
    @NonNull
    public static ProgressContainerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the view that was missing. For
        // example, if container is found but content is not, the message names content.
        int id = R.id.container;
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container != null) {
            id = com.moor.imkf.R.id.content;
            // The view with this ID must be a TextView, since the result is typed as one.
            TextView content = rootView.findViewById(id);
            if (content != null) {
                id = com.kwad.sdk.R.id.icon;
                ImageView icon = rootView.findViewById(com.kwad.sdk.R.id.icon);
                if (icon != null) {
                    id = com.bytedance.sdk.openadsdk.R.id.title_bar;
                    TitleBarView titleBar = rootView.findViewById(com.bytedance.sdk.openadsdk.R.id.title_bar);
                    if (titleBar != null) {
                        id = R.id.to_customer_service;
                        ConstraintLayout contentLayout = rootView.findViewById(R.id.to_customer_service);
                        if (contentLayout != null) {
                            id = R.id.web_progress;
                            ProgressBar progressBar = rootView.findViewById(R.id.web_progress);
                            if (progressBar != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new ProgressContainerBinding((ConstraintLayout) rootView, container, content, icon, titleBar, contentLayout, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private so instances come only from bind after its checks.
     */
    private ProgressContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull TextView empty, @NonNull ImageView icon, @NonNull TitleBarView titleBar,
            @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.container = container;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }

    /**
     * Root view returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Returns the same ConstraintLayout passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
