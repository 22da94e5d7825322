/*
 * Binds the toolbar layout to typed fields for an ImageButton and a nested ConstraintLayout, with
 * the root ConstraintLayout available from getRoot. inflate builds the layout and passes its root
 * to bind. bind checks eight ids in sequence and throws a NullPointerException naming the first
 * absent one. Six of the eight views it finds are passed to the constructor but not kept, so they
 * can only be reached by searching getRoot again.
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

public final class ToolbarBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * backButton holds the view with id click_to_double.
     */
    @NonNull public final android.widget.ImageButton backButton;

    /**
     * contentLayout holds daily_check_in_top, not daily_check_in_bottom, although bind looks up
     * daily_check_in_bottom first.
     */
    @NonNull public final ConstraintLayout contentLayout;

    private ToolbarBinding(@NonNull ConstraintLayout rootView,
                           @NonNull android.widget.ImageButton backButton,
                           @NonNull ConstraintLayout intoLotteryLayout,
                           @NonNull android.widget.ImageView intoLotteryIcon,
                           @NonNull android.widget.ImageView intoLotteryArrow,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull android.widget.ImageView logoIcon,
                           @NonNull android.widget.TextView titleText,
                           @NonNull android.widget.TextView countdownText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the toolbar root itself; when
        // attachToParent is true, the root is added to the parent afterwards, so the result of
        // bind is the same either way.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The shared id variable always holds the id being searched, so a failed check reports
        // that id and skips every later lookup.
        int id;

        id = R.id.click_to_double;
        android.widget.ImageButton backButton = rootView.findViewById(id);
        if (backButton == null) throw missing(rootView, id);

        id = R.id.daily_check_in_bottom;
        ConstraintLayout intoLotteryLayout = rootView.findViewById(id);
        if (intoLotteryLayout == null) throw missing(rootView, id);

        id = R.id.daily_check_in_image_1;
        android.widget.ImageView intoLotteryIcon = rootView.findViewById(id);
        if (intoLotteryIcon == null) throw missing(rootView, id);

        id = R.id.daily_check_in_image_2;
        android.widget.ImageView intoLotteryArrow = rootView.findViewById(id);
        if (intoLotteryArrow == null) throw missing(rootView, id);

        id = R.id.daily_check_in_top;
        ConstraintLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) throw missing(rootView, id);

        id = R.id.quintuple;
        android.widget.ImageView logoIcon = rootView.findViewById(id);
        if (logoIcon == null) throw missing(rootView, id);

        id = R.id.text_label;
        android.widget.TextView titleText = rootView.findViewById(id);
        if (titleText == null) throw missing(rootView, id);

        id = R.id.text_label_bottom;
        android.widget.TextView countdownText = rootView.findViewById(id);
        if (countdownText == null) throw missing(rootView, id);

        // The root must be a ConstraintLayout. The nine arguments match the constructor's
        // parameter order, and only backButton and contentLayout are assigned to fields.
        return new ToolbarBinding(
                (ConstraintLayout) rootView,
                backButton,
                intoLotteryLayout,
                intoLotteryIcon,
                intoLotteryArrow,
                contentLayout,
                logoIcon,
                titleText,
                countdownText
        );
    }

    private static NullPointerException missing(View root, int id) {
        // The thrown message carries the resource name of the missing id rather than its integer
        // value.
        String res = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + res);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }
}
