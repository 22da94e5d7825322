/*
 * Gives callers typed references to the views of an already inflated layout, so they do not have
 * to call findViewById themselves. Instances come only from bind, which looks up six ids in a
 * fixed order under the given root. It either builds the binding or throws a NullPointerException
 * naming the first id it could not find. There is no inflate method here, so the caller inflates
 * the layout or passes a view it already holds.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.HorizontalBroadcastRecyclerView;

public final class BroadcastBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final HorizontalBroadcastRecyclerView broadcastList;

    @NonNull
    public final ImageView closeView;

    /**
     * Private, so every instance comes from bind, which has already checked each view argument for
     * null.
     */
    private BroadcastBinding(@NonNull View root, @NonNull ImageView backgroundView,
            @NonNull CardView cardRoot, @NonNull Group contentGroup,
            @NonNull HorizontalBroadcastRecyclerView broadcastList, @NonNull ImageView closeView,
            @NonNull ImageView avatarView) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.contentGroup = contentGroup;
        this.broadcastList = broadcastList;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BroadcastBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the id that failed,
        // which skips the return below. The throw after the block is therefore reached only on a
        // miss, and only the first missing id is reported.
        missingId: {
            id = R.id.sku_block;
            ImageView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.sku_card;
            CardView cardRoot = rootView.findViewById(id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.sku_group;
            Group contentGroup = rootView.findViewById(id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.sku_recycler_view;
            HorizontalBroadcastRecyclerView broadcastList = rootView.findViewById(id);
            if (broadcastList == null) {
                break missingId;
            }

            id = R.id.sku_title;
            ImageView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.sku_title_tip;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new BroadcastBinding(rootView, backgroundView, cardRoot, contentGroup,
                    broadcastList, closeView, avatarView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
