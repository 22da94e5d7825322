/*
 * Binds one item_order_progress row: a ConstraintLayout holding a head icon, a dot icon, top and
 * bottom line views, a title and a content text. inflate builds the row and hands it to bind. bind
 * reads the six IDs in a fixed order and builds the instance, or throws naming the first ID not
 * found. Callers set texts and toggle views through the public fields; the class holds no state
 * beyond those references.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * One step of the order progress timeline.
 */
public final class ItemOrderProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headIcon;

    @NonNull
    public final ImageView dotIcon;

    /**
     * topLine and bottomLine are plain View, so only View methods such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    /**
     * Private: instances come only from bind, after every view has been found.
     */
    private ItemOrderProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView headIcon, @NonNull ImageView dotIcon, @NonNull View topLine,
            @NonNull View bottomLine, @NonNull TextView titleText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.headIcon = headIcon;
        this.dotIcon = dotIcon;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false returns the row's own root. When attachToParent is true,
     * the row is appended to parent, which must then be non-null.
     */
    @NonNull
    public static ItemOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProgressBinding bind(@NonNull View rootView) {
        int id;
        // The block exits at the first null. A row missing both title_text and content_text
        // therefore reports title_text, which is checked fifth, before content_text.
        missingId: {
            id = R.id.head_icon;
            ImageView headIcon = rootView.findViewById(id);
            if (headIcon == null) {
                break missingId;
            }

            id = R.id.dot_icon;
            ImageView dotIcon = rootView.findViewById(id);
            if (dotIcon == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            return new ItemOrderProgressBinding((ConstraintLayout) rootView, headIcon, dotIcon,
                    topLine, bottomLine, titleText, contentText);
        }
        // id still holds the failed lookup's ID, because the break skips every later assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
