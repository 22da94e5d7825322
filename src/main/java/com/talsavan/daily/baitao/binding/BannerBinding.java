/*
 * Holds typed references to the views of the banner layout so callers can reach them without doing
 * their own lookups. inflate creates the layout and hands its root to bind. bind resolves nine
 * child views by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The constructor runs only after every lookup succeeds, so every public field is
 * non-null once an instance exists, and getRoot returns the ConstraintLayout that bind received.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class BannerBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Field names do not follow the layout ids: pager is sku_banner, titleText is
     * sku_discount_price, subtitle is sku_name, priceText is sku_original_price, originText is
     * sku_original_price_2, tagText is sku_period, noteText is sku_price and footerText is
     * sku_price_tip.
     */
    @NonNull public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final com.talsavan.daily.baitao.view.BannerIndicatorView indicator;
    @NonNull public final android.widget.TextView subtitle;
    @NonNull public final android.widget.TextView priceText;
    @NonNull public final android.widget.TextView originText;
    @NonNull public final android.widget.TextView tagText;
    @NonNull public final android.widget.TextView noteText;
    @NonNull public final android.widget.TextView footerText;

    private BannerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull androidx.viewpager2.widget.ViewPager2 pager,
                          @NonNull android.widget.TextView titleText,
                          @NonNull com.talsavan.daily.baitao.view.BannerIndicatorView indicator,
                          @NonNull android.widget.TextView subtitle,
                          @NonNull android.widget.TextView priceText,
                          @NonNull android.widget.TextView originText,
                          @NonNull android.widget.TextView tagText,
                          @NonNull android.widget.TextView noteText,
                          @NonNull android.widget.TextView footerText) {
        this.rootView = rootView;
        this.pager = pager;
        this.titleText = titleText;
        this.indicator = indicator;
        this.subtitle = subtitle;
        this.priceText = priceText;
        this.originText = originText;
        this.tagText = tagText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @NonNull public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false makes LayoutInflater return the inflated
        // banner root rather than the parent, while still using the parent to build its layout
        // params; attaching is then done by hand, so bind always receives the banner root.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static BannerBinding bind(@NonNull View rootView) {
        // A single local holds the id currently being looked up, so each throw reports exactly the
        // id that failed; lookups run in the order below, and the first absent view ends the bind.
        int id;

        id = R.id.sku_banner;
        androidx.viewpager2.widget.ViewPager2 pager = rootView.findViewById(id);
        if (pager == null) throw missing(rootView, id);

        id = R.id.sku_discount_price;
        android.widget.TextView title = rootView.findViewById(id);
        if (title == null) throw missing(rootView, id);

        id = R.id.sku_indicator;
        com.talsavan.daily.baitao.view.BannerIndicatorView indicator = rootView.findViewById(id);
        if (indicator == null) throw missing(rootView, id);

        id = R.id.sku_name;
        android.widget.TextView subtitle = rootView.findViewById(id);
        if (subtitle == null) throw missing(rootView, id);

        id = R.id.sku_original_price;
        android.widget.TextView price = rootView.findViewById(id);
        if (price == null) throw missing(rootView, id);

        id = R.id.sku_original_price_2;
        android.widget.TextView origin = rootView.findViewById(id);
        if (origin == null) throw missing(rootView, id);

        id = R.id.sku_period;
        android.widget.TextView tag = rootView.findViewById(id);
        if (tag == null) throw missing(rootView, id);

        id = R.id.sku_price;
        android.widget.TextView note = rootView.findViewById(id);
        if (note == null) throw missing(rootView, id);

        id = R.id.sku_price_tip;
        android.widget.TextView footer = rootView.findViewById(id);
        if (footer == null) throw missing(rootView, id);

        // The root passed to bind must itself be a ConstraintLayout; otherwise this cast throws
        // ClassCastException, and it does so only after all nine child lookups have passed.
        return new BannerBinding((ConstraintLayout) rootView, pager, title, indicator, subtitle,
                price, origin, tag, note, footer);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view as it is declared in the layout.
        String res = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + res);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }
}
