/*
 * Binds the activity_outer_reward_result layout: a title, three action views and the
 * historyContainer LinearLayout. inflate creates the root without a parent. bind resolves the five
 * children in field order and throws a NullPointerException with the resource name of the first
 * one missing.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The reward result screen; historyContainer takes up to three ItemRewardHistoryBinding rows.
 */
public final class ActivityOuterRewardResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View rewardButton;

    @NonNull
    public final View homeButton;

    /**
     * Typed as LinearLayout, so rows added here stack along its orientation and callers reach
     * LinearLayout methods without a cast.
     */
    @NonNull
    public final LinearLayout historyContainer;

    private ActivityOuterRewardResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull View closeButton, @NonNull View rewardButton,
            @NonNull View homeButton, @NonNull LinearLayout historyContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.rewardButton = rewardButton;
        this.homeButton = homeButton;
        this.historyContainer = historyContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOuterRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached, and its layout_ attributes yield no
        // layout params until a host places it.
        View root = inflater.inflate(R.layout.activity_outer_reward_result, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityOuterRewardResultBinding bind(@NonNull View rootView) {
        // Lookups run in field order and id keeps the current one. If history_container is the
        // only missing view, the error names it after four successful lookups.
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

            id = R.id.home_button;
            View homeButton = rootView.findViewById(id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.history_container;
            LinearLayout historyContainer = rootView.findViewById(id);
            if (historyContainer == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; otherwise this cast throws ClassCastException.
            return new ActivityOuterRewardResultBinding((ConstraintLayout) rootView, titleText,
                    closeButton, rewardButton, homeButton, historyContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
