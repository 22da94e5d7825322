/*
 * Holds seven TextViews, char1 to char7, under a LinearLayout root. bind is the one entry point:
 * the caller passes a root already in its hierarchy. bind finds the seven views in numeric order
 * and either returns a binding or throws a NullPointerException naming the first char ID missing.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The seven code characters of the home header. No inflate: bound through the include in
 * HeadContentBinding.
 */
public final class CodeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven characters are separate fields rather than an array, so code that loops over them
     * must build its own list of char1 through char7.
     */
    @NonNull
    public final TextView char1;

    @NonNull
    public final TextView char2;

    @NonNull
    public final TextView char3;

    @NonNull
    public final TextView char4;

    @NonNull
    public final TextView char5;

    @NonNull
    public final TextView char6;

    @NonNull
    public final TextView char7;

    /**
     * Private, so each instance comes from bind with all seven views already checked non-null.
     */
    private CodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView char1,
            @NonNull TextView char2, @NonNull TextView char3, @NonNull TextView char4,
            @NonNull TextView char5, @NonNull TextView char6, @NonNull TextView char7) {
        this.rootView = rootView;
        this.char1 = char1;
        this.char2 = char2;
        this.char3 = char3;
        this.char4 = char4;
        this.char5 = char5;
        this.char6 = char6;
        this.char7 = char7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the LinearLayout root itself; the cast at the end throws ClassCastException for any
     * other root type.
     */
    @NonNull
    public static CodeLayoutBinding bind(@NonNull View rootView) {
        // The break leaves id at the lookup that failed. For example, a root holding only char1 to
        // char6 reports char7, after six successful lookups.
        int id;
        missingId: {
            id = R.id.char1;
            TextView char1 = rootView.findViewById(id);
            if (char1 == null) {
                break missingId;
            }

            id = R.id.char2;
            TextView char2 = rootView.findViewById(id);
            if (char2 == null) {
                break missingId;
            }

            id = R.id.char3;
            TextView char3 = rootView.findViewById(id);
            if (char3 == null) {
                break missingId;
            }

            id = R.id.char4;
            TextView char4 = rootView.findViewById(id);
            if (char4 == null) {
                break missingId;
            }

            id = R.id.char5;
            TextView char5 = rootView.findViewById(id);
            if (char5 == null) {
                break missingId;
            }

            id = R.id.char6;
            TextView char6 = rootView.findViewById(id);
            if (char6 == null) {
                break missingId;
            }

            id = R.id.char7;
            TextView char7 = rootView.findViewById(id);
            if (char7 == null) {
                break missingId;
            }

            return new CodeLayoutBinding((LinearLayout) rootView, char1, char2, char3, char4, char5,
                    char6, char7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
