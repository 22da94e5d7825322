/*
 * Binds the ticket_detail layout, looked up through the imported com.moor.imkf R class, to typed
 * fields for four buy-related texts, a close icon, a LinearLayout container, a ScrollView, a
 * ShapeableImageView and two price texts. inflate creates the layout and hands its root to bind,
 * which looks up twelve views by id in order and throws a NullPointerException naming the first
 * one absent. The constructor runs only after all twelve are found. It keeps ten of them as public
 * fields, and the buy_count_tip text and the content layout are not referenced once it returns.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.moor.imkf.R;

public final class TicketDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * roadHistoryText is buy_btn, bigRoadText is buy_count, beadRoadText is buy_count_add and
     * conservativeText is buy_count_reduce; the field names do not describe these views.
     */
    @NonNull public final android.widget.TextView roadHistoryText;
    @NonNull public final android.widget.TextView bigRoadText;
    @NonNull public final android.widget.TextView beadRoadText;
    @NonNull public final android.widget.TextView conservativeText;
    /**
     * icon is close, container is item_layout, scrollView is scroll_view, avatar is sku_image,
     * nameText is sku_original_price and descText is sku_price.
     */
    @NonNull public final android.widget.ImageView icon;
    @NonNull public final android.widget.LinearLayout container;
    @NonNull public final android.widget.ScrollView scrollView;
    @NonNull public final com.google.android.material.imageview.ShapeableImageView avatar;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.TextView descText;

    /**
     * Parameters arrive in the same order as bind's lookups; conservativeShangnanText and content
     * are accepted but not assigned, so removing one of them means changing both this signature
     * and the call at the end of bind.
     */
    private TicketDetailBinding(@NonNull ConstraintLayout rootView,
                                @NonNull android.widget.TextView roadHistoryText,
                                @NonNull android.widget.TextView bigRoadText,
                                @NonNull android.widget.TextView beadRoadText,
                                @NonNull android.widget.TextView conservativeText,
                                @NonNull android.widget.TextView conservativeShangnanText,
                                @NonNull android.widget.ImageView icon,
                                @NonNull ConstraintLayout content,
                                @NonNull android.widget.LinearLayout container,
                                @NonNull android.widget.ScrollView scrollView,
                                @NonNull com.google.android.material.imageview.ShapeableImageView avatar,
                                @NonNull android.widget.TextView nameText,
                                @NonNull android.widget.TextView descText) {
        this.rootView = rootView;
        this.roadHistoryText = roadHistoryText;
        this.bigRoadText = bigRoadText;
        this.beadRoadText = beadRoadText;
        this.conservativeText = conservativeText;
        this.icon = icon;
        this.container = container;
        this.scrollView = scrollView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.descText = descText;
    }

    /**
     * The single-argument form inflates with no parent, so the returned root carries no container
     * layout params and is not attached.
     */
    @NonNull public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the explicit addView
        // below, so the value passed to bind is always the ticket_detail root.
        View view = inflater.inflate(R.layout.ticket_detail, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static TicketDetailBinding bind(@NonNull View rootView) {
        int id;

        // The lookups run in this order, and each check throws before the next lookup, so a layout
        // missing several ids reports only the earliest one listed.
        id = R.id.buy_btn;
        android.widget.TextView roadHistoryText = rootView.findViewById(id);
        if (roadHistoryText == null) throw missing(rootView, id);

        id = R.id.buy_count;
        android.widget.TextView bigRoadText = rootView.findViewById(id);
        if (bigRoadText == null) throw missing(rootView, id);

        id = R.id.buy_count_add;
        android.widget.TextView beadRoadText = rootView.findViewById(id);
        if (beadRoadText == null) throw missing(rootView, id);

        id = R.id.buy_count_reduce;
        android.widget.TextView conservativeText = rootView.findViewById(id);
        if (conservativeText == null) throw missing(rootView, id);

        id = R.id.buy_count_tip;
        android.widget.TextView conservativeShangnanText = rootView.findViewById(id);
        if (conservativeShangnanText == null) throw missing(rootView, id);

        id = R.id.close;
        android.widget.ImageView icon = rootView.findViewById(id);
        if (icon == null) throw missing(rootView, id);

        id = R.id.content;
        ConstraintLayout content = rootView.findViewById(id);
        if (content == null) throw missing(rootView, id);

        id = R.id.item_layout;
        android.widget.LinearLayout container = rootView.findViewById(id);
        if (container == null) throw missing(rootView, id);

        id = R.id.scroll_view;
        android.widget.ScrollView scrollView = rootView.findViewById(id);
        if (scrollView == null) throw missing(rootView, id);

        id = R.id.sku_image;
        com.google.android.material.imageview.ShapeableImageView avatar = rootView.findViewById(id);
        if (avatar == null) throw missing(rootView, id);

        id = R.id.sku_original_price;
        android.widget.TextView nameText = rootView.findViewById(id);
        if (nameText == null) throw missing(rootView, id);

        id = R.id.sku_price;
        android.widget.TextView descText = rootView.findViewById(id);
        if (descText == null) throw missing(rootView, id);

        // The cast requires the ticket_detail root to be a ConstraintLayout; the argument list
        // lines up one to one with the constructor's thirteen parameters.
        return new TicketDetailBinding(
                (ConstraintLayout) rootView,
                roadHistoryText,
                bigRoadText,
                beadRoadText,
                conservativeText,
                conservativeShangnanText,
                icon,
                content,
                container,
                scrollView,
                avatar,
                nameText,
                descText);
    }

    private static NullPointerException missing(View root, int id) {
        // The id is resolved against the resources of rootView's context, so the message shows the
        // id's declared name instead of its integer value.
        String res = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + res);
    }

    /**
     * getRoot returns the ConstraintLayout that bind was given.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }
}
