/*
 * Binds the title, content and button text views of one task row. The three-argument inflate
 * supports adapter-style use: it inflates against parent so the row gets layout parameters from
 * it, attaches only when asked, and then lets bind resolve the three IDs in order.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The row inside LuckyValueTaskView: title, content and action button.
 */
public final class LuckyValueTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView button;

    private LuckyValueTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull TextView content, @NonNull TextView button) {
        this.rootView = rootView;
        this.title = title;
        this.content = content;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyValueTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below, rather than letting the inflater attach,
        // keeps the inflated row as the returned root instead of parent.
        View root = inflater.inflate(R.layout.lucky_value_task, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; when it is false, a null parent is accepted but the row's layout_
        // attributes are ignored.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyValueTaskBinding bind(@NonNull View rootView) {
        int id;
        // Example: in a layout lacking task_content, id still holds that value when the block
        // breaks, so the message names task_content and task_button is never looked up.
        missingId: {
            id = R.id.task_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.task_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.task_button;
            TextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            return new LuckyValueTaskBinding((ConstraintLayout) rootView, title, content, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
