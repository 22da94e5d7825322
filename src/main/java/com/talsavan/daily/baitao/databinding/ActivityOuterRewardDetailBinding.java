/*
 * Binds the activity_outer_reward_detail layout. inflate creates the root without a parent, and
 * bind finds the title text, close view and reward view in that order. bind throws a
 * NullPointerException with the resource name of the first missing view, so a returned binding
 * always has all three fields non-null.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The reward detail screen (the record has products).
 */
public final class ActivityOuterRewardDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View rewardButton;

    private ActivityOuterRewardDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull View closeButton, @NonNull View rewardButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.rewardButton = rewardButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOuterRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned detached, and its layout_ attributes produce no
        // layout params.
        View root = inflater.inflate(R.layout.activity_outer_reward_detail, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityOuterRewardDetailBinding bind(@NonNull View rootView) {
        // id holds the ID being checked when the block is left early. For example, a layout with
        // title_text but no close_button reports close_button.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.close_button;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.reward_button;
            View rewardButton = rootView.findViewById(id);
            if (rewardButton == null) {
                break missingId;
            }

            // The cast holds only if the layout's top element is a ConstraintLayout; any other
            // root throws ClassCastException.
            return new ActivityOuterRewardDetailBinding((ConstraintLayout) rootView, titleText,
                    closeButton, rewardButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
