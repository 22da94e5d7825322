/*
 * Exposes the buy hint layout's close, later, hint text, primary and secondary views under a
 * LinearLayout root. inflate creates the layout unattached. bind resolves the ids in declaration
 * order and fails on the first missing one with its resource name. On success the final fields
 * keep the views of that root.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The buy hint dialog.
 */
public final class BuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Four of the five views are typed as plain View, so only hintText has to be a TextView.
     */
    @NonNull
    public final View closeView;

    @NonNull
    public final View laterView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View primaryView;

    @NonNull
    public final View secondaryView;

    private BuyBinding(@NonNull LinearLayout rootView, @NonNull View closeView,
            @NonNull View laterView, @NonNull TextView hintText, @NonNull View primaryView,
            @NonNull View secondaryView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.laterView = laterView;
        this.hintText = hintText;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the caller decides where getRoot goes.
        View root = inflater.inflate(R.layout.buy, null, false);
        return bind(root);
    }

    @NonNull
    public static BuyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_view;
            View closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.later_view;
            View laterView = rootView.findViewById(id);
            if (laterView == null) {
                break missingId;
            }

            // Only this lookup checks a type: a view under hint_text that is not a TextView throws
            // ClassCastException here rather than the missing-id error.
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.primary_view;
            View primaryView = rootView.findViewById(id);
            if (primaryView == null) {
                break missingId;
            }

            id = R.id.secondary_view;
            View secondaryView = rootView.findViewById(id);
            if (secondaryView == null) {
                break missingId;
            }

            return new BuyBinding((LinearLayout) rootView, closeView, laterView, hintText,
                    primaryView, secondaryView);
        }
        // This is reached only through a break, so id names the missing view, for example
        // R.id.primary_view when the first three were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
