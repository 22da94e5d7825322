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

/**
 * Binds fourteen views, all required. Eight are exposed, and the other six are checked for
 * presence only. The root must be a ConstraintLayout.
 */
public final class ActionGroupBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Group group;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public static ActionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching happens only when
        // attachToParent is true.
        View root = inflater.inflate(2131493080, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionGroupBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so a failure names the first view that could not
        // be found.
        int id = 2131296654;
        TextView titleText = rootView.findViewById(2131296654);
        if (titleText != null) {
            id = 2131296687;
            ImageView arrow = rootView.findViewById(2131296687);
            if (arrow != null) {
                id = 2131296689;
                // A ConstraintLayout Group. Changing its visibility changes the views it
                // references in this layout.
                Group group = rootView.findViewById(2131296689);
                if (group != null) {
                    id = 2131296690;
                    TextView amountText = rootView.findViewById(2131296690);
                    if (amountText != null) {
                        id = 2131296691;
                        TextView nameText = rootView.findViewById(2131296691);
                        if (nameText != null) {
                            // The id comes from another library's R class, but it is still
                            // resolved within this root.
                            id = R.id.image;
                            ShapeableImageView image = rootView.findViewById(R.id.image);
                            if (image != null) {
                                id = 2131296955;
                                AppCompatButton actionButton = rootView.findViewById(2131296955);
                                if (actionButton != null) {
                                    id = 2131296956;
                                    TextView firstText = rootView.findViewById(2131296956);
                                    if (firstText != null) {
                                        id = 2131296957;
                                        TextView numberText = rootView.findViewById(2131296957);
                                        if (numberText != null) {
                                            id = 2131297430;
                                            // A separate ConstraintLayout, not the Group above. It
                                            // must exist even though no field keeps it.
                                            ConstraintLayout prizeGroup = rootView.findViewById(2131297430);
                                            if (prizeGroup != null) {
                                                id = 2131297746;
                                                TextView secondText = rootView.findViewById(2131297746);
                                                if (secondText != null) {
                                                    id = 2131298062;
                                                    TextView desc1 = rootView.findViewById(2131298062);
                                                    if (desc1 != null) {
                                                        id = 2131298220;
                                                        TextView ticketText = rootView.findViewById(2131298220);
                                                        if (ticketText != null) {
                                                            id = 2131298221;
                                                            TextView desc2 = rootView.findViewById(2131298221);
                                                            if (desc2 != null) {
                                                                // Arguments are positional and must follow the
                                                                // constructor's parameter order exactly. Fourteen
                                                                // views are passed.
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
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Receives all fourteen views; only the eight assigned below are kept as fields.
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

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
