/*
 * Binds the tabs_pager layout: a TabLayout, a title bar and a ViewPager over a ConstraintLayout
 * root. The one-argument inflate passes a null parent to the full inflate, which hands the root to
 * bind. bind requires all three children, but the binding keeps only the tab layout and the pager
 * as fields.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.R;
import com.google.android.material.tabs.TabLayout;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class TabsPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * titleBar is required by bind and received here, but no field is assigned from it.
     */
    private TabsPagerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TabLayout tabLayout,
        @NonNull TitleBarView titleBar,
        @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsPagerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout id comes from the imported R class. The view is inflated unattached and added
        // by hand when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tabs_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View rootView) {
                int id;
                // The checks run in the order tab_layout, title_bar, view_pager. A layout missing
                // only view_pager reaches the third check and breaks with id equal to
                // R.id.view_pager.
                missingId: {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = rootView.findViewById(id);
                    if (tabLayout == null) {
                        break missingId;
                    }

                    id = R.id.title_bar;
                    TitleBarView titleBar = rootView.findViewById(id);
                    if (titleBar == null) {
                        break missingId;
                    }

                    id = R.id.view_pager;
                    ViewPager viewPager = rootView.findViewById(id);
                    if (viewPager == null) {
                        break missingId;
                    }

                    // The root cast throws ClassCastException when the view is not a
                    // ConstraintLayout.
                    return new TabsPagerBinding((ConstraintLayout) rootView, tabLayout, titleBar, viewPager);
                }
                // Only a break reaches this point. The id of the missing view becomes its resource
                // name in the message.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
