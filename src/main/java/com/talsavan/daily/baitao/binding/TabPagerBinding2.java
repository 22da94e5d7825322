/*
 * Binds the tab_pager2 layout, rooted at a ConstraintLayout, to a title, a content row, a plain
 * View, a TabLayout, an icon and a ViewPager. bind casts the root first, then requires seven ids
 * in the order login, login_bar, search_bar, search_text, tab_layout, to_top, view_pager, throwing
 * NullPointerException that names the first missing one. inflate builds the tree detached,
 * optionally adds it to parent, then calls bind.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.R;

public final class TabPagerBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found under R.id.login.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found under R.id.search_bar and typed as a plain View, so any view type there is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Found under R.id.to_top.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull TextView title,
            @NonNull LinearLayout contentLayout,
            @NonNull View divider,
            @NonNull TextView subtitle,
            @NonNull TabLayout tabLayout,
            @NonNull ImageView iconView,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.titleText = title;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.iconView = iconView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        int id = R.id.login;
        // Unlike the other bindings' casts, this one runs before any check, so a root that is not
        // a ConstraintLayout throws ClassCastException even when ids are missing.
        ConstraintLayout container = (ConstraintLayout) rootView;
        TextView title = rootView.findViewById(R.id.login);
        if (title != null) {
            id = R.id.login_bar;
            LinearLayout contentLayout = rootView.findViewById(R.id.login_bar);
            if (contentLayout != null) {
                id = R.id.search_bar;
                View divider = rootView.findViewById(R.id.search_bar);
                if (divider != null) {
                    id = R.id.search_text;
                    TextView subtitle = rootView.findViewById(R.id.search_text);
                    if (subtitle != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
                        if (tabLayout != null) {
                            id = R.id.to_top;
                            ImageView iconView = rootView.findViewById(R.id.to_top);
                            if (iconView != null) {
                                id = R.id.view_pager;
                                ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                                if (viewPager != null) {
                                    // The cast root is passed as both rootView and container;
                                    // getRoot returns it.
                                    return new TabPagerBinding2(container, container, title, contentLayout, divider, subtitle,
                                            tabLayout, iconView, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id names the lookup that returned null; with login present but login_bar absent, the
        // message names login_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies the root's
        // LayoutParams until addView runs.
        View root = inflater.inflate(R.layout.tab_pager2, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind cast before its lookups.
        return rootLayout;
    }
}
