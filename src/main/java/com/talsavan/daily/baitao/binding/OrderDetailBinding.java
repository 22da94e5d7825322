/*
 * Maps the order_detail layout onto the root and twenty typed public fields, resolving its ids
 * through the imported R class rather than one in this package. Both inflate overloads end in
 * bind, which checks 33 ids in a fixed order and throws NullPointerException naming the first
 * absent one. Only when every lookup succeeds does it call the private constructor, so no binding
 * exists with a null field.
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

import com.bytedance.sdk.openadsdk.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.ItemOrderInfoView;
import com.talsavan.daily.baitao.view.TitleBarView;

/**
 * Final fields are set once, in the private constructor, and bind is the only caller of that
 * constructor.
 */
public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id address.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Filled from address_layout, which bind casts to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from buy_price.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Filled from cancel_order; the view under buy_price_now_tips, looked up just before it, goes to
   * the constructor as valueText2.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Filled from count_down.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Filled from edit_address.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Filled from final_payment.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Filled from name_phone.
   */
  @NonNull
  public final TextView quantityText;

  /**
   * Filled from order_count.
   */
  @NonNull
  public final TextView totalText;

  /**
   * Filled from order_earnest_money.
   */
  @NonNull
  public final TextView discountText;

  /**
   * Filled from order_final_payment.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * Filled from order_img, which must be a ShapeableImageView or the cast in bind fails.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Filled from order_num; the cast to ItemOrderInfoView requires the layout to declare that view
   * type under this id.
   */
  @NonNull
  public final ItemOrderInfoView orderInfoTop;

  /**
   * Filled from order_period.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Filled from order_price.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Filled from order_time, the second ItemOrderInfoView lookup in bind.
   */
  @NonNull
  public final ItemOrderInfoView orderInfoBottom;

  /**
   * Filled from order_title.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Filled from pay_now.
   */
  @NonNull
  public final TextView phoneText;

  /**
   * Filled from prod_size.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from tips, cast to ImageView.
   */
  @NonNull
  public final ImageView iconImage;

  private OrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout itemsLayout,
      @NonNull TextView labelText, @NonNull TextView valueText2, @NonNull TextView valueText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView priceText,
      @NonNull TextView imageText, @NonNull TextView specText, @NonNull ImageView deleteIcon,
      @NonNull View divider, @NonNull ImageView checkbox, @NonNull TextView quantityText,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView remarkText,
      @NonNull TextView remark, @NonNull TextView shipDate, @NonNull TextView shipPhone,
      @NonNull ShapeableImageView avatarImage, @NonNull ItemOrderInfoView orderInfoTop,
      @NonNull TextView statusText, @NonNull TextView noteText, @NonNull TextView amountText,
      @NonNull ItemOrderInfoView orderInfoBottom, @NonNull TextView addressText,
      @NonNull TextView phoneText, @NonNull TextView nameText, @NonNull ImageView iconImage,
      @NonNull TitleBarView titleBar, @NonNull TextView licenseText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.remarkText = remarkText;
    this.avatarImage = avatarImage;
    this.orderInfoTop = orderInfoTop;
    this.statusText = statusText;
    this.noteText = noteText;
    this.orderInfoBottom = orderInfoBottom;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // order_detail is read from the imported R class, so the layout id must be a field of that
    // class.
    View root = inflater.inflate(R.layout.order_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The 33 lookups run in declaration order; reordering them changes only which id is reported
    // when several are absent.
    missingId: {
      id = R.id.address;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.address_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout itemsLayout = (ConstraintLayout) rootView.findViewById(id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.buy_price;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.buy_price_now_tips;
      TextView valueText2 = (TextView) rootView.findViewById(id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.final_payment;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.final_payment_tips;
      TextView imageText = (TextView) rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.final_payment_tips_end;
      TextView specText = (TextView) rootView.findViewById(id);
      if (specText == null) {
        break missingId;
      }

      id = R.id.ic_wechat_pay;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Kept as a plain View with no cast, so any view type under line is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name_phone;
      TextView quantityText = (TextView) rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.order_count;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.order_earnest_money;
      TextView discountText = (TextView) rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.order_final_payment;
      TextView remarkText = (TextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.order_final_payment_tips;
      TextView remark = (TextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.order_final_payment_tips_end;
      TextView shipDate = (TextView) rootView.findViewById(id);
      if (shipDate == null) {
        break missingId;
      }

      id = R.id.order_free_post;
      TextView shipPhone = (TextView) rootView.findViewById(id);
      if (shipPhone == null) {
        break missingId;
      }

      id = R.id.order_img;
      ShapeableImageView avatarImage = (ShapeableImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.order_num;
      // ItemOrderInfoView and TitleBarView come from this code's view package; a different view
      // type under these ids fails the cast with ClassCastException before the null check is
      // reached.
      ItemOrderInfoView orderInfoTop = (ItemOrderInfoView) rootView.findViewById(id);
      if (orderInfoTop == null) {
        break missingId;
      }

      id = R.id.order_period;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView noteText = (TextView) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.order_price_tips;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.order_time;
      ItemOrderInfoView orderInfoBottom = (ItemOrderInfoView) rootView.findViewById(id);
      if (orderInfoBottom == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.pay_now;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.prod_size;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wechat_pay_tips;
      TextView licenseText = (TextView) rootView.findViewById(id);
      if (licenseText == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; rootView is cast to ConstraintLayout
      // here, after the checks, so a wrong root type fails only once every id is found.
      return new OrderDetailBinding((ConstraintLayout) rootView, headerText, contentLayout,
          itemsLayout, labelText, valueText2, valueText, dateText, timeText, priceText, imageText,
          specText, deleteIcon, divider, checkbox, quantityText, totalText, discountText,
          remarkText, remark, shipDate, shipPhone, avatarImage, orderInfoTop, statusText,
          noteText, amountText, orderInfoBottom, addressText, phoneText, nameText, iconImage,
          titleBar, licenseText);
    }
    // id still holds the failing lookup's value, turned into its resource name for the message,
    // e.g. one ending in id/order_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
