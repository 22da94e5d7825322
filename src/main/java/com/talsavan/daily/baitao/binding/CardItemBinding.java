/*
 * Binds the card_item layout, whose root is a CardView, to typed references for an image and three
 * text views. bind checks five required ids in a fixed order and throws NullPointerException
 * naming the first one that is absent. inflate builds the tree detached, adds it to parent when
 * asked, then runs bind, and getRoot hands back the CardView.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.kwad.sdk.R;

public final class CardItemBinding implements ViewBinding {

    /**
     * Set from the root that bind casts; the constructor receives that same CardView twice, as
     * rootView and as cardView.
     */
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * Filled from R.id.people_amount.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    private CardItemBinding(
            @NonNull CardView rootView,
            @NonNull TextView badge,
            @NonNull CardView cardView,
            @NonNull ShapeableImageView avatar,
            @NonNull TextView name,
            @NonNull TextView subtitle,
            @NonNull TextView price) {
        this.rootCard = rootView;
        this.avatarImage = avatar;
        this.nameText = name;
        this.subtitleText = subtitle;
        this.priceText = price;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id = R.id.buy_now;
        TextView badge = rootView.findViewById(R.id.buy_now);
        if (badge != null) {
            // The root is cast only once buy_now is found, so a root of another type that lacks
            // buy_now reports the missing id rather than throwing ClassCastException.
            CardView cardView = (CardView) rootView;
            id = R.id.image;
            ShapeableImageView avatar = rootView.findViewById(R.id.image);
            if (avatar != null) {
                id = R.id.name;
                TextView name = rootView.findViewById(R.id.name);
                if (name != null) {
                    id = R.id.people_amount;
                    TextView subtitle = rootView.findViewById(R.id.people_amount);
                    if (subtitle != null) {
                        id = R.id.price;
                        TextView price = rootView.findViewById(R.id.price);
                        if (price != null) {
                            return new CardItemBinding(cardView, badge, cardView, avatar, name, subtitle, price);
                        }
                    }
                }
            }
        }

        // id still holds the lookup that returned null; with only people_amount absent, the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }
}
