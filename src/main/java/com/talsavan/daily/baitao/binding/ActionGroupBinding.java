/*
 * Binds the views of the action_group layout to typed fields so callers look them up only once.
 * inflate creates the layout and passes its root to bind. bind looks up fourteen views by ID in a
 * fixed order and stops at the first missing one by throwing a NullPointerException that names
 * that ID. Only when every lookup succeeds does bind call the private constructor, so an instance
 * never holds a null view. getRoot returns the top ConstraintLayout that was passed to bind.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.kwad.sdk.R;

public final class ActionGroupBinding implements ViewBinding {
    /**
     * View with ID copy, the first ID bind checks.
     */
    @NonNull
    public final TextView titleText;

    /**
     * View with ID decor_group.
     */
    @NonNull
    public final Group group;

    /**
     * View with ID image.
     */
    @NonNull
    public final ShapeableImageView image;

    /**
     * View with ID invite_btn.
     */
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * View with ID invite_code.
     */
    @NonNull
    public final TextView firstText;

    /**
     * View with ID period.
     */
    @NonNull
    public final TextView secondText;

    /**
     * View with ID sku_name.
     */
    @NonNull
    public final TextView desc1;

    /**
     * View with ID text_2, the last ID bind checks.
     */
    @NonNull
    public final TextView desc2;

    /**
     * When attachToParent is true, parent must be non-null because it is used to add the root.
     */
    @NonNull
    public static ActionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root itself rather than the
        // parent, so bind always searches this layout. A non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.action_group, parent, false);
        if (attachToParent) {
            // The root is added by hand after inflation so that root stays the value handed to
            // bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose subtree contains every ID below. findViewById also
     * matches the root itself. The cast at the end is unchecked, so any other root type fails with
     * ClassCastException only after all lookups pass.
     */
    @NonNull
    public static ActionGroupBinding bind(@NonNull View rootView) {
        // id is set to each ID just before that ID is looked up, so a failed lookup leaves id
        // pointing at the missing view. For example, if copy is found but decor is absent, the
        // chain stops there and the exception names decor.
        int id = R.id.copy;
        TextView titleText = rootView.findViewById(R.id.copy);
        if (titleText != null) {
            id = R.id.decor;
            ImageView arrow = rootView.findViewById(R.id.decor);
            if (arrow != null) {
                id = R.id.decor_group;
                Group group = rootView.findViewById(R.id.decor_group);
                if (group != null) {
                    id = R.id.decor_text_1;
                    TextView amountText = rootView.findViewById(R.id.decor_text_1);
                    if (amountText != null) {
                        id = R.id.decor_text_2;
                        TextView nameText = rootView.findViewById(R.id.decor_text_2);
                        if (nameText != null) {
                            id = R.id.image;
                            ShapeableImageView image = rootView.findViewById(R.id.image);
                            if (image != null) {
                                id = R.id.invite_btn;
                                AppCompatButton actionButton = rootView.findViewById(R.id.invite_btn);
                                if (actionButton != null) {
                                    id = R.id.invite_code;
                                    TextView firstText = rootView.findViewById(R.id.invite_code);
                                    if (firstText != null) {
                                        id = R.id.invite_code_label;
                                        TextView numberText = rootView.findViewById(R.id.invite_code_label);
                                        if (numberText != null) {
                                            id = R.id.layout_2;
                                            ConstraintLayout prizeGroup = rootView.findViewById(R.id.layout_2);
                                            if (prizeGroup != null) {
                                                id = R.id.period;
                                                TextView secondText = rootView.findViewById(R.id.period);
                                                if (secondText != null) {
                                                    id = R.id.sku_name;
                                                    TextView desc1 = rootView.findViewById(R.id.sku_name);
                                                    if (desc1 != null) {
                                                        id = R.id.text_1;
                                                        TextView ticketText = rootView.findViewById(R.id.text_1);
                                                        if (ticketText != null) {
                                                            id = R.id.text_2;
                                                            TextView desc2 = rootView.findViewById(R.id.text_2);
                                                            if (desc2 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views.
                                                                return new ActionGroupBinding((ConstraintLayout) rootView, titleText, arrow, group, amountText, nameText, image, actionButton, firstText, numberText, prizeGroup, secondText, desc1, ticketText, desc2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full resource name, such as package:id/entry,
        // so the message is readable rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private so that instances come only from bind, after its null checks.
     */
    private ActionGroupBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull ImageView arrow, @NonNull Group group, @NonNull TextView amountText,
            @NonNull TextView nameText, @NonNull ShapeableImageView image, @NonNull AppCompatButton actionButton,
            @NonNull TextView firstText, @NonNull TextView numberText, @NonNull ConstraintLayout prizeGroup,
            @NonNull TextView secondText, @NonNull TextView desc1, @NonNull TextView ticketText,
            @NonNull TextView desc2) {
        this.root = root;
        this.titleText = titleText;
        this.group = group;
        this.image = image;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.desc1 = desc1;
        this.desc2 = desc2;
    }

    /**
     * Top view of the layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Required by ViewBinding. Returns the same object bind received, not a new view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
