/*
 * Binds the popup_cancel layout, whose ConstraintLayout root holds a background container, a close
 * icon and several text views. The one-argument inflate passes a null parent to the three-argument
 * form, which calls bind. bind requires all nine child ids to resolve before it builds the
 * binding. Only the root, cancelText, closeIcon, footerText and titleText become fields. A single
 * missing child makes bind throw a NullPointerException naming that id.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.m7.imkfsdk.R;

public final class PopupCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Receives all nine resolved children, but keeps only the root and four of them.
     */
    private PopupCancelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout background,
        @NonNull TextView cancelText,
        @NonNull ImageView closeIcon,
        @NonNull TextView footerText,
        @NonNull TextView hintText,
        @NonNull AppCompatTextView noteText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView titleText,
        @NonNull TextView warningText
    ) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, producing a detached popup view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCancelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating unattached and adding the view separately keeps the returned root as the popup
        // layout. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.popup_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCancelBinding bind(@NonNull View rootView) {
                int id;
                // Lookups run from background through text5. After a break, id holds the first id
                // that was not found; for example, a layout lacking text3 and text5 reports text3.
                missingId: {
                    id = R.id.background;
                    ConstraintLayout background = rootView.findViewById(id);
                    if (background == null) {
                        break missingId;
                    }

                    id = R.id.cancel;
                    TextView cancelText = rootView.findViewById(id);
                    if (cancelText == null) {
                        break missingId;
                    }

                    id = R.id.close;
                    ImageView closeIcon = rootView.findViewById(id);
                    if (closeIcon == null) {
                        break missingId;
                    }

                    // footerText is looked up by the login id; the field names do not match the
                    // ids, so edits should follow the id.
                    id = R.id.login;
                    TextView footerText = rootView.findViewById(id);
                    if (footerText == null) {
                        break missingId;
                    }

                    id = R.id.text1;
                    TextView hintText = rootView.findViewById(id);
                    if (hintText == null) {
                        break missingId;
                    }

                    // This id comes from a different R class than its neighbours, so the layout
                    // must define a view with that exact id.
                    id = com.kwad.sdk.R.id.text2;
                    AppCompatTextView noteText = rootView.findViewById(id);
                    if (noteText == null) {
                        break missingId;
                    }

                    id = R.id.text3;
                    AppCompatTextView subtitleText = rootView.findViewById(id);
                    if (subtitleText == null) {
                        break missingId;
                    }

                    id = R.id.text4;
                    AppCompatTextView titleText = rootView.findViewById(id);
                    if (titleText == null) {
                        break missingId;
                    }

                    id = R.id.text5;
                    TextView warningText = rootView.findViewById(id);
                    if (warningText == null) {
                        break missingId;
                    }

                    // Arguments follow the constructor's positional order. The root cast fails
                    // with ClassCastException if the view is not a ConstraintLayout.
                    return new PopupCancelBinding(
                            (ConstraintLayout) rootView,
                            background,
                            cancelText,
                            closeIcon,
                            footerText,
                            hintText,
                            noteText,
                            subtitleText,
                            titleText,
                            warningText
                    );
                }
                // Only a break reaches here. The resource name of id becomes part of the exception
                // message.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
