/*
 * Binds eleven child views of the dialog_code_got layout: five star ImageViews, the code TextView,
 * close and add views, a ProgressBar and two tip views. inflate creates the root with no parent.
 * bind looks each view up in field order. It returns a binding whose fields are all non-null, or
 * throws a NullPointerException with the resource name of the first missing view.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The "code got" dialog. The root is a ConstraintLayout: the reward tip is added anchored to
 * a star.
 */
public final class DialogCodeGotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The stars are separate fields rather than a list, so a loop over them has to build its own
     * array of star1 through star5.
     */
    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View addButton;

    /**
     * Typed as ProgressBar, so callers can set its max and progress directly; the two tips are
     * plain Views.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View progressTip;

    @NonNull
    public final View completeTip;

    /**
     * Private, so instances come from bind after all eleven lookups succeed; the argument order
     * matches the lookup order.
     */
    private DialogCodeGotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView star1,
            @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
            @NonNull ImageView star5, @NonNull TextView codeText, @NonNull View closeButton,
            @NonNull View addButton, @NonNull ProgressBar progressBar, @NonNull View progressTip,
            @NonNull View completeTip) {
        this.rootView = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.codeText = codeText;
        this.closeButton = closeButton;
        this.addButton = addButton;
        this.progressBar = progressBar;
        this.progressTip = progressTip;
        this.completeTip = completeTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCodeGotBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned detached, with no layout params from its own
        // layout_ attributes; whatever shows it decides its size.
        View root = inflater.inflate(R.layout.dialog_code_got, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogCodeGotBinding bind(@NonNull View rootView) {
        // id keeps the ID under test. A missing complete_tip is found only after ten lookups
        // succeed and is the one named, while a missing star1 ends binding at once.
        int id;
        missingId: {
            id = R.id.star1;
            ImageView star1 = rootView.findViewById(id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = rootView.findViewById(id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = rootView.findViewById(id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = rootView.findViewById(id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = rootView.findViewById(id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.code_text;
            TextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.close_button;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.add_button;
            View addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_tip;
            View progressTip = rootView.findViewById(id);
            if (progressTip == null) {
                break missingId;
            }

            id = R.id.complete_tip;
            View completeTip = rootView.findViewById(id);
            if (completeTip == null) {
                break missingId;
            }

            return new DialogCodeGotBinding((ConstraintLayout) rootView, star1, star2, star3, star4,
                    star5, codeText, closeButton, addButton, progressBar, progressTip, completeTip);
        }
        // getResourceName returns the package:type/entry form, so the message points at the exact
        // ID that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
