/*
 * Binds an item layout whose root is a ConstraintLayout, including one included sub-layout that
 * gets its own nested binding. The bind method checks the ids mark, order_layout, phase_num and
 * reward_num in that order. It hands the order_layout subtree to TicketResultBinding3.bind before
 * continuing. The first missing view stops the bind with an exception naming its id.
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

public final class IncludeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the plain View whose id is mark, so no cast is applied.
     */
    @NonNull
    public final View divider;

    /**
     * Wraps the subtree found at order_layout rather than a single widget.
     */
    @NonNull
    public final TicketResultBinding3 includeItem;

    /**
     * Set from phase_num.
     */
    @NonNull
    public final TextView textOne;

    /**
     * Set from reward_num.
     */
    @NonNull
    public final TextView textTwo;

    private IncludeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TicketResultBinding3 includeItem, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.divider = divider;
        this.includeItem = includeItem;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeItemBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the item root itself. When
        // attachToParent is true, the code adds the root to the parent by hand, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.include_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // Because lookups are ordered, a missing mark is reported even if later ids are also
        // absent.
        missingId: {
            id = R.id.mark;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.order_layout;
            View includeItem = rootView.findViewById(id);
            if (includeItem == null) {
                break missingId;
            }
            // Any exception thrown while binding the included layout propagates from here, before
            // phase_num and reward_num are ever looked up.
            TicketResultBinding3 binding_includeItem = TicketResultBinding3.bind(includeItem);

            id = R.id.phase_num;
            TextView textOne = (TextView) rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.reward_num;
            TextView textTwo = (TextView) rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new IncludeItemBinding((ConstraintLayout) rootView, divider,
                    binding_includeItem, textOne, textTwo);
        }
        // Turns the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
