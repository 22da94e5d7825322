/*
 * Binds an existing order statistics view tree: five OrderItemView entries plus a header and
 * footer text over a ConstraintLayout root. There is no inflate here, so callers must pass a root
 * they already hold, for example from a parent layout. bind checks seven ids in order and throws
 * on the first one absent. It then builds the binding, which keeps the root, the five items and
 * the footer.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.OrderItemView;

public final class OrderStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OrderItemView completedItem;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final OrderItemView paidItem;

    @NonNull
    public final OrderItemView pendingItem;

    @NonNull
    public final OrderItemView refundItem;

    @NonNull
    public final OrderItemView shippedItem;

    /**
     * Parameter order differs from the field order. bind passes arguments positionally in this
     * order, so any reordering here must be matched in the return statement of bind.
     */
    private OrderStatsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull OrderItemView completedItem,
        @NonNull OrderItemView paidItem,
        @NonNull OrderItemView pendingItem,
        @NonNull TextView footerText,
        @NonNull TextView headerText,
        @NonNull OrderItemView refundItem,
        @NonNull OrderItemView shippedItem
    ) {
        this.rootView = rootView;
        this.completedItem = completedItem;
        this.paidItem = paidItem;
        this.pendingItem = pendingItem;
        this.footerText = footerText;
        this.refundItem = refundItem;
        this.shippedItem = shippedItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderStatsBinding bind(@NonNull View rootView) {
                int id;
                // The checks run in id order: order_award, order_delivered, order_drawn,
                // order_layout_more, order_layout_title, order_received, order_share. If both
                // order_drawn and order_share are missing, the break happens at order_drawn and
                // the message names it.
                missingId: {
                    id = R.id.order_award;
                    OrderItemView completedItem = rootView.findViewById(id);
                    if (completedItem == null) {
                        break missingId;
                    }

                    id = R.id.order_delivered;
                    OrderItemView paidItem = rootView.findViewById(id);
                    if (paidItem == null) {
                        break missingId;
                    }

                    id = R.id.order_drawn;
                    OrderItemView pendingItem = rootView.findViewById(id);
                    if (pendingItem == null) {
                        break missingId;
                    }

                    id = R.id.order_layout_more;
                    TextView footerText = rootView.findViewById(id);
                    if (footerText == null) {
                        break missingId;
                    }

                    // The header text is required for bind to succeed, although the constructor
                    // does not assign it to a field.
                    id = R.id.order_layout_title;
                    TextView headerText = rootView.findViewById(id);
                    if (headerText == null) {
                        break missingId;
                    }

                    id = R.id.order_received;
                    OrderItemView refundItem = rootView.findViewById(id);
                    if (refundItem == null) {
                        break missingId;
                    }

                    id = R.id.order_share;
                    OrderItemView shippedItem = rootView.findViewById(id);
                    if (shippedItem == null) {
                        break missingId;
                    }

                    // The cast to ConstraintLayout throws ClassCastException if the root is any
                    // other view type.
                    return new OrderStatsBinding(
                            (ConstraintLayout) rootView,
                            completedItem,
                            paidItem,
                            pendingItem,
                            footerText,
                            headerText,
                            refundItem,
                            shippedItem
                    );
                }
                // Reached only by a break, when id names the first of the seven views that was
                // missing.
                String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
