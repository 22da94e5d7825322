/*
 * Binds the single numbers_layout container of the code-draw dialog layout, whose root is a
 * FrameLayout. inflate builds the layout without a parent. bind checks that one id and throws with
 * its resource name if it is absent; otherwise it casts the root to FrameLayout.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The code-drawing dialog; the rolling digits are added to numbersLayout.
 */
public final class BuyCodeDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Views added to this LinearLayout follow its orientation and gravity as the layout declares
     * them.
     */
    @NonNull
    public final LinearLayout numbersLayout;

    private BuyCodeDialogBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout numbersLayout) {
        this.rootView = rootView;
        this.numbersLayout = numbersLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.buy_code_dialog, null, false);
        return bind(root);
    }

    @NonNull
    public static BuyCodeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.numbers_layout;
            LinearLayout numbersLayout = rootView.findViewById(id);
            if (numbersLayout == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout fails this cast with ClassCastException.
            return new BuyCodeDialogBinding((FrameLayout) rootView, numbersLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
