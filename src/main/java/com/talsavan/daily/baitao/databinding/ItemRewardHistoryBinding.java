/*
 * View binding for one reward history row. inflate builds the row without a parent, and bind looks
 * up the product image, time text and result icon in that order, then wraps them with the
 * ConstraintLayout root. The first id not found is reported by name in a NullPointerException, and
 * the cast fails with ClassCastException if the root is another type.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * One history row of the reward result screen.
 */
public final class ItemRewardHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView resultIcon;

    private ItemRewardHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView productImage, @NonNull TextView timeText,
            @NonNull ImageView resultIcon) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.timeText = timeText;
        this.resultIcon = resultIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater drops the root's layout_ attributes, so the row takes
        // whatever LayoutParams the container that adds it assigns.
        View root = inflater.inflate(R.layout.item_reward_history, null, false);
        return bind(root);
    }

    @NonNull
    public static ItemRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing id, which
        // the lines after the block turn into the exception message.
        missingId: {
            id = R.id.product_image;
            ImageView productImage = rootView.findViewById(id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.result_icon;
            ImageView resultIcon = rootView.findViewById(id);
            if (resultIcon == null) {
                break missingId;
            }

            return new ItemRewardHistoryBinding((ConstraintLayout) rootView, productImage, timeText,
                    resultIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
