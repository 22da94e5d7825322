/*
 * Binds the save-buy tab's views: a CoordinatorLayout root holding an app bar, a TabLayout, a
 * ViewPager and a to-top control. inflate builds the layout and passes it to bind. bind looks up
 * the four IDs in order and either builds the instance or throws naming the first one missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talsavan.daily.baitao.R;

/**
 * The save-buy tab: category tabs over a pager.
 */
public final class FragmentSaveBuyBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Held as plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View toTop;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentSaveBuyBinding(@NonNull CoordinatorLayout rootView, @NonNull View toTop,
            @NonNull AppBarLayout appBarLayout, @NonNull ViewPager viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.toTop = toTop;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent is touched by addView only when attachToParent is true. Inflating with attachToRoot
     * false returns the new root rather than parent.
     */
    @NonNull
    public static FragmentSaveBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_save_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveBuyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw, with its ID left in id; when
        // every lookup succeeds the block returns from inside.
        missingId: {
            id = R.id.to_top;
            View toTop = rootView.findViewById(id);
            if (toTop == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout here, after all four lookups succeed. A root
            // of the wrong type therefore fails with ClassCastException rather than with the
            // missing-view message.
            return new FragmentSaveBuyBinding((CoordinatorLayout) rootView, toTop, appBarLayout,
                    viewPager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
