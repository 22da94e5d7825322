/*
 * Binds the input_dialog layout: two buttons, a close icon and a text input over a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent, which then calls bind. bind requires six views, including a nested layout and a title.
 * Only the root and four of the children are kept as fields. Any absent view aborts binding with a
 * NullPointerException naming its id.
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

import com.m7.imkfsdk.R;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final EditText contentInput;

    /**
     * Takes every view that bind resolves, in the order bind finds them, but assigns only the root
     * and four children to fields.
     */
    private InputDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton cancelButton,
        @NonNull ImageView closeIcon,
        @NonNull AppCompatButton confirmButton,
        @NonNull EditText contentInput,
        @NonNull ConstraintLayout layout,
        @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
        this.contentInput = contentInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the dialog content is inflated standalone, ready to
        // be placed into a dialog by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating unattached and then calling addView keeps the returned root as the layout
        // itself. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
                int id;
                // Each check sets id before its lookup, so a break here leaves id pointing at the
                // first absent view. The cast on return also requires the root to be a
                // ConstraintLayout.
                missingId: {
                    id = R.id.cancel_button;
                    AppCompatButton cancelButton = rootView.findViewById(id);
                    if (cancelButton == null) {
                        break missingId;
                    }

                    id = R.id.close;
                    ImageView closeIcon = rootView.findViewById(id);
                    if (closeIcon == null) {
                        break missingId;
                    }

                    id = R.id.confirm_button;
                    AppCompatButton confirmButton = rootView.findViewById(id);
                    if (confirmButton == null) {
                        break missingId;
                    }

                    // This id and the title id below come from R classes other than the one
                    // imported for the other lookups. bind succeeds only if the inflated layout
                    // has views with exactly those ids.
                    id = com.moor.imkf.R.id.content;
                    EditText contentInput = rootView.findViewById(id);
                    if (contentInput == null) {
                        break missingId;
                    }

                    // layout and title are both required. If either is missing, bind throws just
                    // as it does for the stored views.
                    id = R.id.layout;
                    ConstraintLayout layout = rootView.findViewById(id);
                    if (layout == null) {
                        break missingId;
                    }

                    id = com.kwad.sdk.R.id.title;
                    TextView title = rootView.findViewById(id);
                    if (title == null) {
                        break missingId;
                    }

                    return new InputDialogBinding(
                            (ConstraintLayout) rootView,
                            cancelButton,
                            closeIcon,
                            confirmButton,
                            contentInput,
                            layout,
                            title
                    );
                }
                // Converts the id of the failed lookup into its resource name for the exception
                // message.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
