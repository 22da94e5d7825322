/*
 * Wraps the detail_page layout in a binding whose fifteen public fields give typed access to its
 * views. inflate creates the layout, optionally adds it to a parent and passes the root to bind.
 * bind looks up twenty-six ids in a fixed order, so every one of them must be present in the
 * layout. It stops at the first that is absent and throws with its resource name, and only when
 * all are found does it build the binding around a ConstraintLayout root.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.TitleBarView;
import com.moor.imkf.R;

public final class DetailPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the view with id address_layout.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * Bound to the view with id contact_btn.
     */
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    /**
     * Bound to the view with id order_img, which must be a ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPhone;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textQuantity;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textDiscount;

    @NonNull
    public final TextView textShipping;

    /**
     * textNote and textStatus are bound to user_address and user_address_edit respectively.
     */
    @NonNull
    public final TextView textNote;

    @NonNull
    public final TextView textStatus;

    /**
     * Bound to the view with id user_name_phone, which bind finds under the local name orderTv.
     */
    @NonNull
    public final TextView tv_order_number;

    /**
     * Arguments arrive in lookup order, one per id that bind checks, and the body copies fifteen
     * of them into fields; parameter names need not match ids, for example textPhone holds the
     * order_price view.
     */
    private DetailPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout bottomLayout,
            @NonNull TextView textTitle, @NonNull TextView typeTv, @NonNull TextView source,
            @NonNull TextView address, @NonNull TextView textSubtitle, @NonNull TextView price,
            @NonNull ShapeableImageView avatar, @NonNull TextView textName,
            @NonNull TextView textPhone, @NonNull TextView dealTagTv, @NonNull TextView textAddress,
            @NonNull TextView textPrice, @NonNull TextView tv_time,
            @NonNull TextView textQuantity, @NonNull TextView textTotal, @NonNull TextView tv_status,
            @NonNull TextView textDiscount, @NonNull TextView tv_brokerage,
            @NonNull TextView textShipping, @NonNull TitleBarView titleBar,
            @NonNull TextView textNote, @NonNull TextView textStatus, @NonNull ImageView imageExtra,
            @NonNull TextView tv_order_number) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.avatar = avatar;
        this.textName = textName;
        this.textPhone = textPhone;
        this.textAddress = textAddress;
        this.textPrice = textPrice;
        this.textQuantity = textQuantity;
        this.textTotal = textTotal;
        this.textDiscount = textDiscount;
        this.textShipping = textShipping;
        this.textNote = textNote;
        this.textStatus = textStatus;
        this.tv_order_number = tv_order_number;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind was given, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root comes back detached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to that lookup's id, so a break leaves id on the first
        // missing view and skips all later lookups; with order_img absent, for example, the
        // message names order_img and nothing after it is searched.
        missingId: {
            id = R.id.address_layout;
            ConstraintLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottom;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.contact_btn;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.need_pay_tip;
            TextView typeTv = rootView.findViewById(id);
            if (typeTv == null) {
                break missingId;
            }

            id = R.id.no_post;
            TextView source = rootView.findViewById(id);
            if (source == null) {
                break missingId;
            }

            id = R.id.no_post_bottom;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.order_count;
            TextView textSubtitle = rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.order_free_post;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.order_img;
            // The typed findViewById casts to the declared type, so a view with this id that is
            // not a ShapeableImageView throws ClassCastException rather than breaking to the
            // message.
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.order_period;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.order_price;
            TextView textPhone = rootView.findViewById(id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.order_price_tips;
            TextView dealTagTv = rootView.findViewById(id);
            if (dealTagTv == null) {
                break missingId;
            }

            id = R.id.order_title;
            TextView textAddress = rootView.findViewById(id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.original_price;
            TextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.original_price_tips;
            TextView tv_time = rootView.findViewById(id);
            if (tv_time == null) {
                break missingId;
            }

            id = R.id.pay_amount;
            // textQuantity holds pay_amount, and textTotal holds pay_amount_bottom from the next
            // lookup.
            TextView textQuantity = rootView.findViewById(id);
            if (textQuantity == null) {
                break missingId;
            }

            id = R.id.pay_amount_bottom;
            TextView textTotal = rootView.findViewById(id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.pay_amount_tip;
            TextView tv_status = rootView.findViewById(id);
            if (tv_status == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            TextView textDiscount = rootView.findViewById(id);
            if (textDiscount == null) {
                break missingId;
            }

            id = R.id.pay_wx;
            TextView tv_brokerage = rootView.findViewById(id);
            if (tv_brokerage == null) {
                break missingId;
            }

            id = R.id.sku_spec;
            TextView textShipping = rootView.findViewById(id);
            if (textShipping == null) {
                break missingId;
            }

            id = com.bytedance.sdk.openadsdk.R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_address;
            TextView textNote = rootView.findViewById(id);
            if (textNote == null) {
                break missingId;
            }

            id = R.id.user_address_edit;
            TextView textStatus = rootView.findViewById(id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.user_info_icon;
            // imageExtra must exist and be an ImageView or subclass, otherwise binding fails with
            // the message or a ClassCastException.
            ImageView imageExtra = rootView.findViewById(id);
            if (imageExtra == null) {
                break missingId;
            }

            id = R.id.user_name_phone;
            TextView orderTv = rootView.findViewById(id);
            if (orderTv == null) {
                break missingId;
            }

            // Arguments follow lookup order; the cast to ConstraintLayout runs only after all
            // twenty-six lookups succeed and throws ClassCastException for any other root type.
            return new DetailPageBinding((ConstraintLayout) rootView, bottomBar, bottomLayout,
                    textTitle, typeTv, source, address, textSubtitle, price, avatar, textName,
                    textPhone, dealTagTv, textAddress, textPrice, tv_time, textQuantity, textTotal,
                    tv_status, textDiscount, tv_brokerage, textShipping, titleBar, textNote,
                    textStatus, imageExtra, orderTv);
        }
        // Converts the remembered id to its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
