/*
 * Gives typed access to the views of the fragment_me layout, so callers don't look views up by ID
 * themselves. An instance comes from inflate, which inflates the layout and passes the result to
 * bind, or straight from bind when the view was inflated elsewhere. bind looks up every required
 * ID in a fixed order. It either builds the binding from the results or throws an exception naming
 * the first ID it could not find. All fields are final and set once in the private constructor.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.MeItemView;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class FragmentMeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarView;

    /**
     * Bound to the MeItemView with ID email. itemAbout, itemPrivacy and itemVersion come from
     * privacy_policy, user_agreement and version, and avatarView comes from app_icon.
     */
    @NonNull
    public final MeItemView itemFeedback;

    @NonNull
    public final AppCompatButton logoutButton;

    @NonNull
    public final MeItemView itemAbout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final MeItemView itemPrivacy;

    @NonNull
    public final MeItemView itemVersion;

    private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
                              @NonNull TextView bannerView, @NonNull MeItemView itemFeedback,
                              @NonNull AppCompatButton logoutButton,
                              @NonNull MeItemView itemAbout, @NonNull TitleBarView titleBar,
                              @NonNull MeItemView itemPrivacy, @NonNull MeItemView itemVersion) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.itemFeedback = itemFeedback;
        this.logoutButton = logoutButton;
        this.itemAbout = itemAbout;
        this.titleBar = titleBar;
        this.itemPrivacy = itemPrivacy;
        this.itemVersion = itemVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater creates no layout params for the root, and the root is not
     * attached to anything.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Passing the parent still lets it build matching
        // layout params for the root, and the root is added to the parent below only when
        // attachToParent is true, so it is added at most once; in that case parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID being looked up, so it names the first view that
        // was not found.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first null. For example, a layout lacking
            // both app_icon and version reports app_icon.
            id = R.id.app_icon;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            // bind also requires a TextView with ID app_name and throws if it is absent, even
            // though no field of the binding holds it.
            id = R.id.app_name;
            TextView bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.email;
            MeItemView itemFeedback = rootView.findViewById(id);
            if (itemFeedback == null) {
                break missingId;
            }

            id = R.id.log_off;
            AppCompatButton logoutButton = rootView.findViewById(id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            MeItemView itemAbout = rootView.findViewById(id);
            if (itemAbout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            MeItemView itemPrivacy = rootView.findViewById(id);
            if (itemPrivacy == null) {
                break missingId;
            }

            id = R.id.version;
            MeItemView itemVersion = rootView.findViewById(id);
            if (itemVersion == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other view type throws
            // ClassCastException here, after every lookup has succeeded.
            return new FragmentMeBinding((ConstraintLayout) rootView, avatarView, bannerView,
                    itemFeedback, logoutButton, itemAbout, titleBar, itemPrivacy, itemVersion);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
