/*
 * Binds the feedback layout's submit control and its two text fields, each found once by id.
 * inflate creates the layout detached from any parent and passes it to bind. bind checks
 * submit_button, content and contact in that order and throws on the first one that is absent;
 * otherwise it casts the root to LinearLayout and builds the binding.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The feedback form.
 */
public final class AdviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is typed only as View, so any view class may carry this id.
     */
    @NonNull
    public final View submitButton;

    @NonNull
    public final EditText content;

    @NonNull
    public final EditText contact;

    private AdviceBinding(@NonNull LinearLayout rootView, @NonNull View submitButton,
            @NonNull EditText content, @NonNull EditText contact) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.content = content;
        this.contact = contact;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdviceBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.advice, null, false);
        return bind(root);
    }

    @NonNull
    public static AdviceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the missing view.
        missingId: {
            id = R.id.submit_button;
            View submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.content;
            EditText content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contact;
            EditText contact = rootView.findViewById(id);
            if (contact == null) {
                break missingId;
            }

            return new AdviceBinding((LinearLayout) rootView, submitButton, content, contact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
