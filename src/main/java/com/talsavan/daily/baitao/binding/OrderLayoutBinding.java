/*
 * Binds an already inflated view tree that holds a 'more' view and five OrderItemView entries.
 * There is only bind, so the tree must be inflated elsewhere, and rootView must be its root
 * ConstraintLayout. bind looks up all six IDs in order and throws at the first one that is
 * missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.OrderItemView;

/**
 * The order entries of the "me" tab: the include of order_stats (the layout OrderStatsBinding
 * binds) in FragmentMeBinding2. No inflate.
 */
public final class OrderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed as orderAll but resolved from R.id.order_layout_more; renaming the ID in the layout
     * requires changing this lookup as well.
     */
    @NonNull
    public final View orderAll;

    /**
     * The five OrderItemView fields use that concrete type, so a layout that places another view
     * class under one of these IDs fails with ClassCastException at the assignment in bind, not
     * with the missing-ID message.
     */
    @NonNull
    public final OrderItemView orderDrawn;

    @NonNull
    public final OrderItemView orderAward;

    @NonNull
    public final OrderItemView orderDelivered;

    @NonNull
    public final OrderItemView orderReceived;

    @NonNull
    public final OrderItemView orderShare;

    private OrderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View orderAll,
            @NonNull OrderItemView orderDrawn, @NonNull OrderItemView orderAward,
            @NonNull OrderItemView orderDelivered, @NonNull OrderItemView orderReceived,
            @NonNull OrderItemView orderShare) {
        this.rootView = rootView;
        this.orderAll = orderAll;
        this.orderDrawn = orderDrawn;
        this.orderAward = orderAward;
        this.orderDelivered = orderDelivered;
        this.orderReceived = orderReceived;
        this.orderShare = orderShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Example: for a tree where order_delivered is absent, id is left at order_delivered on
        // break, order_received and order_share are skipped, and the thrown message carries
        // order_delivered's resource name.
        missingId: {
            id = R.id.order_layout_more;
            View orderAll = rootView.findViewById(id);
            if (orderAll == null) {
                break missingId;
            }

            id = R.id.order_drawn;
            OrderItemView orderDrawn = rootView.findViewById(id);
            if (orderDrawn == null) {
                break missingId;
            }

            id = R.id.order_award;
            OrderItemView orderAward = rootView.findViewById(id);
            if (orderAward == null) {
                break missingId;
            }

            id = R.id.order_delivered;
            OrderItemView orderDelivered = rootView.findViewById(id);
            if (orderDelivered == null) {
                break missingId;
            }

            id = R.id.order_received;
            OrderItemView orderReceived = rootView.findViewById(id);
            if (orderReceived == null) {
                break missingId;
            }

            id = R.id.order_share;
            OrderItemView orderShare = rootView.findViewById(id);
            if (orderShare == null) {
                break missingId;
            }

            return new OrderLayoutBinding((ConstraintLayout) rootView, orderAll, orderDrawn,
                    orderAward, orderDelivered, orderReceived, orderShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
