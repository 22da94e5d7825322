/*
 * Binds a scrolling layout made of a header area, text fields and several LuckyValueTaskView rows
 * to typed fields. Both inflate overloads end in bind. The bind method resolves each required id
 * in a fixed order, from back through text_2. Every id must resolve for a binding to be created,
 * including ids that have no matching public field. The first failure throws with that id's
 * resource name.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.LuckyValueTaskView;
import com.kwad.sdk.R;

/**
 * <p>
 * 幸运值
 */
public final class LuckyValueLayoutBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Set from the view whose id is back.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Set from detail.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Set from get_code.
     */
    @NonNull
    public final LuckyValueTaskView taskViewOne;

    /**
     * Set from golden_eggs.
     */
    @NonNull
    public final LuckyValueTaskView taskViewTwo;

    /**
     * Set from icon, and it must be a ShapeableImageView or the cast fails.
     */
    @NonNull
    public final ShapeableImageView avatarView;

    /**
     * Set from invite.
     */
    @NonNull
    public final LuckyValueTaskView taskViewThree;

    /**
     * Set from lucky_spin.
     */
    @NonNull
    public final LuckyValueTaskView taskViewFour;

    /**
     * Set from lucky_value.
     */
    @NonNull
    public final TextView textOne;

    /**
     * Set from name.
     */
    @NonNull
    public final TextView textTwo;

    /**
     * Set from rules.
     */
    @NonNull
    public final TextView textThree;

    /**
     * Set from share.
     */
    @NonNull
    public final LuckyValueTaskView taskViewFive;

    private LuckyValueLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull LuckyValueTaskView taskViewOne, @NonNull LuckyValueTaskView taskViewTwo, @NonNull ShapeableImageView avatarView, @NonNull LuckyValueTaskView taskViewThree, @NonNull LuckyValueTaskView taskViewFour, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull LuckyValueTaskView taskViewFive, @NonNull TextView textView, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.taskViewOne = taskViewOne;
        this.taskViewTwo = taskViewTwo;
        this.avatarView = avatarView;
        this.taskViewThree = taskViewThree;
        this.taskViewFour = taskViewFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.taskViewFive = taskViewFive;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach. Because the root is null,
        // LayoutInflater ignores the root's layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyValueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so inflate returns the layout root that
        // bind expects. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.lucky_value_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyValueLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // The order of lookups fixes which id is reported. For example, if back and detail exist
        // but get_code does not, id still holds get_code when the block exits.
        missingId: {
            id = R.id.back;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.get_code;
            LuckyValueTaskView taskViewOne = (LuckyValueTaskView) rootView.findViewById(id);
            if (taskViewOne == null) {
                break missingId;
            }

            id = R.id.golden_eggs;
            LuckyValueTaskView taskViewTwo = (LuckyValueTaskView) rootView.findViewById(id);
            if (taskViewTwo == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView avatarView = (ShapeableImageView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.invite;
            LuckyValueTaskView taskViewThree = (LuckyValueTaskView) rootView.findViewById(id);
            if (taskViewThree == null) {
                break missingId;
            }

            id = R.id.lucky_spin;
            LuckyValueTaskView taskViewFour = (LuckyValueTaskView) rootView.findViewById(id);
            if (taskViewFour == null) {
                break missingId;
            }

            id = R.id.lucky_value;
            TextView textOne = (TextView) rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.name;
            TextView textTwo = (TextView) rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.rules;
            TextView textThree = (TextView) rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.share;
            LuckyValueTaskView taskViewFive = (LuckyValueTaskView) rootView.findViewById(id);
            if (taskViewFive == null) {
                break missingId;
            }

            // The ids text_1 and text_2 must both be present for the bind to succeed, like every
            // earlier id.
            id = R.id.text_1;
            TextView titleTitle = (TextView) rootView.findViewById(id);
            if (titleTitle == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView titleTitleText = (TextView) rootView.findViewById(id);
            if (titleTitleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a NestedScrollView.
            return new LuckyValueLayoutBinding((NestedScrollView) rootView, imageView, titleText,
                    taskViewOne, taskViewTwo, avatarView, taskViewThree, taskViewFour, textOne,
                    textTwo, textThree, taskViewFive, titleTitle, titleTitleText);
        }
        // Resolves the last attempted id to its name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
