/*
 * Holds the daily cash layout's container, withdraw, tip, hourly cash and balance views under a
 * LinearLayout root. This inflate takes an optional parent, so the root gets layout params from
 * that parent, and it adds itself to the parent only when asked. bind finds the five ids in order
 * and throws, naming the first one that is absent.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The daily cash page.
 */
public final class DailyCashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cashContainer;

    @NonNull
    public final View withdrawButton;

    @NonNull
    public final View tipView;

    @NonNull
    public final View hourlyCashView;

    /**
     * balanceText is the only field typed as TextView; the other views are a LinearLayout and
     * plain Views.
     */
    @NonNull
    public final TextView balanceText;

    private DailyCashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cashContainer,
            @NonNull View withdrawButton, @NonNull View tipView, @NonNull View hourlyCashView,
            @NonNull TextView balanceText) {
        this.rootView = rootView;
        this.cashContainer = cashContainer;
        this.withdrawButton = withdrawButton;
        this.tipView = tipView;
        this.hourlyCashView = hourlyCashView;
        this.balanceText = balanceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still builds layout params from the parent's
        // type, so the root keeps its layout_ sizes even when it is added later.
        View root = inflater.inflate(R.layout.daily_cash, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException, so a
        // parent is needed whenever attaching.
        if (attachToParent) {
            // The root is added before bind runs, so the returned binding's views are already
            // inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyCashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cash_container is looked up first, so a layout missing it and any later ids reports
            // cash_container.
            id = R.id.cash_container;
            LinearLayout cashContainer = rootView.findViewById(id);
            if (cashContainer == null) {
                break missingId;
            }

            id = R.id.withdraw_button;
            View withdrawButton = rootView.findViewById(id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.tip_view;
            View tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.hourly_cash_view;
            View hourlyCashView = rootView.findViewById(id);
            if (hourlyCashView == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            return new DailyCashBinding((LinearLayout) rootView, cashContainer, withdrawButton,
                    tipView, hourlyCashView, balanceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
