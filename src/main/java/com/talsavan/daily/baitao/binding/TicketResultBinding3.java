/*
 * Binds the ticket_result3 layout to typed fields, including a nested binding for an included
 * sub-layout. inflate builds the layout and hands its root to bind. bind looks up five IDs in
 * order. The view at order_content is passed to AvatarGridBinding.bind, and the result is stored
 * as footer. A missing ID ends bind with a NullPointerException naming it. Otherwise the private
 * constructor stores all results.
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

public final class TicketResultBinding3 implements ViewBinding {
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
     * Binding for the subtree at order_content, produced by AvatarGridBinding.bind.
     */
    @NonNull
    public final AvatarGridBinding footer;

    /**
     * Parameter order differs from field order: winnerView comes before amountText. bind passes
     * arguments in this order.
     */
    private TicketResultBinding3(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView icon,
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
     * rootView must be a ConstraintLayout holding every ID below. The final cast is unchecked.
     */
    @NonNull
    public static TicketResultBinding3 bind(@NonNull View rootView) {
        // id names the current lookup so a failure reports the right view. For example, a missing
        // award_num is reported after avatar was found.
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
                        // The nested bind runs before phase_num is looked up, so any failure from
                        // it surfaces first.
                        AvatarGridBinding footer = AvatarGridBinding.bind(fv);
                        id = R.id.phase_num;
                        TextView nt = rootView.findViewById(R.id.phase_num);
                        if (nt != null) {
                            return new TicketResultBinding3((ConstraintLayout) rootView, icon, wv, at, footer, nt);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static TicketResultBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false returns this layout's root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.ticket_result3, parent, false);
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
     * ViewBinding contract: returns the root bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
