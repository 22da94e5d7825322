/*
 * Binds a small selectable item that holds a radio button and a label inside a ConstraintLayout
 * root. The inflateAttach method inflates the layout and passes its root to bind. The bind method
 * requires amount and then only_new, and throws on the first one missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the view whose id is amount.
     */
    @NonNull
    public final RadioButton radioButton;

    /**
     * Set from only_new.
     */
    @NonNull
    public final TextView label;

    private RadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView label, @NonNull ConstraintLayout itemRoot) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the item root rather than the parent. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // If amount is missing, only_new is never looked up, and the message names amount.
        missingId: {
            id = R.id.amount;
            RadioButton radioButton = (RadioButton) rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.only_new;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The root is cast once, and the same instance fills both the rootView and itemRoot
            // parameters. A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;
            return new RadioItemBinding(itemRoot, radioButton, label, itemRoot);
        }
        // Builds the exception text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
