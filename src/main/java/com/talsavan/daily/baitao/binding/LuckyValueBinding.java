/*
 * Binds the close and open views of the lucky value layout. inflate creates the tree unattached,
 * and bind resolves both IDs, failing fast with the name of whichever one is absent.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The lucky value dialog.
 */
public final class LuckyValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View closeView;

    @NonNull
    public final View openButton;

    private LuckyValueBinding(@NonNull LinearLayout rootView, @NonNull View closeView,
            @NonNull View openButton) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.openButton = openButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflation means the caller is responsible for placing getRoot()
        // in a window or container.
        View root = inflater.inflate(R.layout.lucky_value, null, false);
        return bind(root);
    }

    @NonNull
    public static LuckyValueBinding bind(@NonNull View rootView) {
        int id;
        // close_view is checked before open_button, so if both are missing only close_view is
        // reported.
        missingId: {
            id = R.id.close_view;
            View closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.open_button;
            View openButton = rootView.findViewById(id);
            if (openButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here even when both IDs resolve.
            return new LuckyValueBinding((LinearLayout) rootView, closeView, openButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
