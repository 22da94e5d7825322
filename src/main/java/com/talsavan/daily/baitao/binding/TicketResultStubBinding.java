/*
 * Binds the ticket_result_stub layout to typed fields, including a nested binding for an included
 * sub-layout. inflate creates the layout and passes its root to bind. bind looks up avatar,
 * award_num, name_address, order_content and phase_num in that order. It wraps the order_content
 * view with AvatarGridBinding.bind. It either throws a NullPointerException naming the first
 * missing ID or returns an instance whose fields are all non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.TicketResultWinnerView;

public final class TicketResultStubBinding implements ViewBinding {
    /**
     * View with ID avatar.
     */
    @NonNull
    public final ShapeableImageView icon;

    /**
     * View with ID name_address.
     */
    @NonNull
    public final TextView amountText;

    /**
     * View with ID phase_num.
     */
    @NonNull
    public final TextView nameText;

    /**
     * View with ID award_num.
     */
    @NonNull
    public final TicketResultWinnerView winnerView;

    /**
     * Nested binding built from the view at order_content.
     */
    @NonNull
    public final AvatarGridBinding footer;

    /**
     * Private, and parameters come in a different order from the fields (winnerView before
     * amountText), matching bind's call.
     */
    private TicketResultStubBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView icon,
            @NonNull TicketResultWinnerView winnerView, @NonNull TextView amountText, @NonNull AvatarGridBinding footer,
            @NonNull TextView nameText) {
        this.root = rootView;
        this.icon = icon;
        this.winnerView = winnerView;
        this.amountText = amountText;
        this.footer = footer;
        this.nameText = nameText;
    }

    /**
     * rootView must be a ConstraintLayout containing every ID below, because it is cast without a
     * check.
     */
    @NonNull
    public static TicketResultStubBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up. For example, if name_address is absent, the
        // exception names name_address and no later lookups run.
        int id = R.id.avatar;
        ShapeableImageView icon = rootView.findViewById(R.id.avatar);
        if (icon != null) {
            id = R.id.award_num;
            TicketResultWinnerView wv = rootView.findViewById(R.id.award_num);
            if (wv != null) {
                id = R.id.name_address;
                TextView at = rootView.findViewById(R.id.name_address);
                if (at != null) {
                    id = R.id.order_content;
                    View fv = rootView.findViewById(R.id.order_content);
                    if (fv != null) {
                        // Binding the nested layout happens before the phase_num lookup, so its
                        // failures come first.
                        AvatarGridBinding footer = AvatarGridBinding.bind(fv);
                        id = R.id.phase_num;
                        TextView nt = rootView.findViewById(R.id.phase_num);
                        if (nt != null) {
                            return new TicketResultStubBinding((ConstraintLayout) rootView, icon, wv, at, footer, nt);
                        }
                    }
                }
            }
        }
        // The resource name of the missing ID makes the message point at the exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static TicketResultStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the inflated root as the return value so bind searches the stub
        // layout itself.
        View root = inflater.inflate(R.layout.ticket_result_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Root returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Returns the ConstraintLayout passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
