/*
 * Binds the ticket_result layout, read through the imported com.moor.imkf R class. It exposes
 * typed fields for a header text, a SimpleDraweeView poster, three product texts, six
 * TicketResultView entries and two badge images. inflate builds the layout and passes the root to
 * bind, which resolves fifteen views by id and throws a NullPointerException on the first missing
 * one. The constructor stores thirteen of them, while the content layout and the my_code text must
 * be present for bind to succeed but are not kept.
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

public final class TicketResultBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * headerText is product_button, posterImage is product_img, dateText is product_name, timeText
     * is product_subtitle and venueText is product_title.
     */
    @NonNull public final android.widget.TextView headerText;
    @NonNull public final com.facebook.drawee.view.SimpleDraweeView posterImage;
    @NonNull public final android.widget.TextView dateText;
    @NonNull public final android.widget.TextView timeText;
    @NonNull public final android.widget.TextView venueText;
    /**
     * result1 through result6 hold the views with ids number1 through number6, in that order.
     */
    @NonNull public final com.talsavan.daily.baitao.view.TicketResultView result1;
    @NonNull public final com.talsavan.daily.baitao.view.TicketResultView result2;
    @NonNull public final com.talsavan.daily.baitao.view.TicketResultView result3;
    @NonNull public final com.talsavan.daily.baitao.view.TicketResultView result4;
    @NonNull public final com.talsavan.daily.baitao.view.TicketResultView result5;
    @NonNull public final com.talsavan.daily.baitao.view.TicketResultView result6;
    /**
     * badgeLeft is ticket_fold and badgeRight is wechat_link.
     */
    @NonNull public final android.widget.ImageView badgeLeft;
    @NonNull public final android.widget.ImageView badgeRight;

    /**
     * Parameters come in bind's lookup order rather than field order. The my_code text arrives as
     * subtitleText and the product_button text arrives as headerText. Because both are TextViews,
     * swapping these two positions would compile and still bind, yet headerText would then hold
     * the wrong view.
     */
    private TicketResultBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout content,
                                @NonNull android.widget.TextView subtitleText,
                                @NonNull com.talsavan.daily.baitao.view.TicketResultView result1,
                                @NonNull com.talsavan.daily.baitao.view.TicketResultView result2,
                                @NonNull com.talsavan.daily.baitao.view.TicketResultView result3,
                                @NonNull com.talsavan.daily.baitao.view.TicketResultView result4,
                                @NonNull com.talsavan.daily.baitao.view.TicketResultView result5,
                                @NonNull com.talsavan.daily.baitao.view.TicketResultView result6,
                                @NonNull android.widget.TextView headerText,
                                @NonNull com.facebook.drawee.view.SimpleDraweeView posterImage,
                                @NonNull android.widget.TextView dateText,
                                @NonNull android.widget.TextView timeText,
                                @NonNull android.widget.TextView venueText,
                                @NonNull android.widget.ImageView badgeLeft,
                                @NonNull android.widget.ImageView badgeRight) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.posterImage = posterImage;
        this.dateText = dateText;
        this.timeText = timeText;
        this.venueText = venueText;
        this.result1 = result1;
        this.result2 = result2;
        this.result3 = result3;
        this.result4 = result4;
        this.result5 = result5;
        this.result6 = result6;
        this.badgeLeft = badgeLeft;
        this.badgeRight = badgeRight;
    }

    /**
     * Only this three-argument form exists, so a caller with no container passes null for parent
     * and false for attachToParent; the inflated root is added to the parent only when
     * attachToParent is true.
     */
    @NonNull public static TicketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_result, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static TicketResultBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching, so missing always receives the id whose
        // lookup just returned null.
        int id;

        id = R.id.content;
        ConstraintLayout content = rootView.findViewById(id);
        if (content == null) throw missing(rootView, id);

        // The local named header holds my_code. It is a different view from the local headerText
        // below, and only headerText ends up in the headerText field.
        id = R.id.my_code;
        android.widget.TextView header = rootView.findViewById(id);
        if (header == null) throw missing(rootView, id);

        id = R.id.number1;
        com.talsavan.daily.baitao.view.TicketResultView r1 = rootView.findViewById(id);
        if (r1 == null) throw missing(rootView, id);
        id = R.id.number2;
        com.talsavan.daily.baitao.view.TicketResultView r2 = rootView.findViewById(id);
        if (r2 == null) throw missing(rootView, id);
        id = R.id.number3;
        com.talsavan.daily.baitao.view.TicketResultView r3 = rootView.findViewById(id);
        if (r3 == null) throw missing(rootView, id);
        id = R.id.number4;
        com.talsavan.daily.baitao.view.TicketResultView r4 = rootView.findViewById(id);
        if (r4 == null) throw missing(rootView, id);
        id = R.id.number5;
        com.talsavan.daily.baitao.view.TicketResultView r5 = rootView.findViewById(id);
        if (r5 == null) throw missing(rootView, id);
        id = R.id.number6;
        com.talsavan.daily.baitao.view.TicketResultView r6 = rootView.findViewById(id);
        if (r6 == null) throw missing(rootView, id);

        id = R.id.product_button;
        android.widget.TextView headerText = rootView.findViewById(id);
        if (headerText == null) throw missing(rootView, id);

        id = R.id.product_img;
        // The cast to SimpleDraweeView happens at this assignment, so product_img must be declared
        // as that view type or a subclass, or bind fails with ClassCastException instead of the
        // missing-view exception.
        com.facebook.drawee.view.SimpleDraweeView poster = rootView.findViewById(id);
        if (poster == null) throw missing(rootView, id);

        id = R.id.product_name;
        android.widget.TextView date = rootView.findViewById(id);
        if (date == null) throw missing(rootView, id);
        id = R.id.product_subtitle;
        android.widget.TextView time = rootView.findViewById(id);
        if (time == null) throw missing(rootView, id);
        id = R.id.product_title;
        android.widget.TextView venue = rootView.findViewById(id);
        if (venue == null) throw missing(rootView, id);

        id = R.id.ticket_fold;
        android.widget.ImageView left = rootView.findViewById(id);
        if (left == null) throw missing(rootView, id);
        id = R.id.wechat_link;
        android.widget.ImageView right = rootView.findViewById(id);
        if (right == null) throw missing(rootView, id);

        // The root must be a ConstraintLayout for this cast; content and header fill the two
        // constructor parameters that are not stored.
        return new TicketResultBinding((ConstraintLayout) rootView, content, header,
                r1, r2, r3, r4, r5, r6,
                headerText, poster, date, time, venue,
                left, right);
    }

    private static NullPointerException missing(View root, int id) {
        String res = root.getResources().getResourceName(id);
        // getResourceName gives the declared name of the id that failed, so the message points at
        // the layout entry to check.
        return new NullPointerException("Missing required view with ID: " + res);
    }

    /**
     * getRoot returns the ticket_result root that bind was called with.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }
}
