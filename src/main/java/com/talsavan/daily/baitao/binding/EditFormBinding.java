/*
 * Builds the edit_form layout and wraps it in one object with typed public fields for its views.
 * inflate creates the view tree from resources and hands the root to bind. bind looks up nine ids
 * in a fixed order and either returns the binding or throws a NullPointerException naming the
 * first id that is missing. bind casts the root to ConstraintLayout, so the top-level element of
 * any view passed to it must be one.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class EditFormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Private, so every instance passes through bind and its null checks first.
     */
    private EditFormBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton submitButton,
            @NonNull ImageView iconView, @NonNull EditText firstInput,
            @NonNull TextView labelView, @NonNull TextView hintView, @NonNull EditText secondInput,
            @NonNull TextView infoView, @NonNull TextView errorView, @NonNull TitleBarView titleBar) {
        this.root = root;
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.firstInput = firstInput;
        this.labelView = labelView;
        this.hintView = hintView;
        this.secondInput = secondInput;
        this.errorView = errorView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent, the inflated root gets no layout params generated
        // from a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to inflate as false and handled by hand. This way
        // inflate returns the layout root, not the parent, so bind always receives the inflated
        // view. parent is still passed so the root's layout params can be generated from it.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        // When attachToParent is true, the caller must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: each failed lookup breaks out with id set to the id that failed. That
        // skips the return, so control reaches the throw only on a miss, and it reports the first
        // missing id in lookup order.
        missingId: {
            id = R.id.bind;
            AppCompatButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.code;
            EditText firstInput = rootView.findViewById(id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.get_code;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.later_bind;
            TextView hintView = rootView.findViewById(id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.number;
            EditText secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.second60;
            TextView infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.text_1;
            TextView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new EditFormBinding((ConstraintLayout) rootView, submitButton, iconView,
                    firstInput, labelView, hintView, secondInput, infoView, errorView, titleBar);
        }
        // Converts the failing id to its resource name for a readable message; an id unknown to
        // these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
