/*
 * Binds the order_detail2 screen layout: it inflates or accepts a ConstraintLayout root, checks
 * that twenty-five child views exist and keeps twenty of them as public typed fields. One child is
 * an included sub-layout. It is wrapped in its own DetailPageBinding2, so its views are reached
 * through statusInclude rather than through this class. Both inflate overloads end in bind, which
 * either returns a binding with every field set or throws an exception that names the first id it
 * could not find.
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

import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.ItemOrderInfoView;
import com.talsavan.daily.baitao.view.TitleBarView;
import com.moor.imkf.R;

public final class OrderDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ConstraintLayout infoContent;

  @NonNull
  public final ItemOrderInfoView itemFifth;

  @NonNull
  public final ItemOrderInfoView itemFourth;

  @NonNull
  public final ItemOrderInfoView itemOne;

  @NonNull
  public final ItemOrderInfoView itemSeventh;

  @NonNull
  public final ItemOrderInfoView itemSixth;

  @NonNull
  public final ItemOrderInfoView itemThird;

  @NonNull
  public final ItemOrderInfoView itemTwo;

  @NonNull
  public final TextView lastText;

  /**
   * Holds a nested binding, not a view: the View found for order_detail is passed to
   * DetailPageBinding2.bind and only the result is stored, so callers reach the included views as
   * fields of statusInclude.
   */
  @NonNull
  public final DetailPageBinding2 statusInclude;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ConstraintLayout titleContentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAaa;

  @NonNull
  public final TextView tvCcc;

  // bottom, chatDialogueView, infoImage, infoTitle and endImage are looked up but not kept
  private OrderDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull TextView bottomText, @NonNull View chatDialogueView, @NonNull TextView countText,
      @NonNull EmptyView emptyView, @NonNull TextView hintText, @NonNull ImageView imgOne,
      @NonNull ImageView infoImage, @NonNull TextView infoTitle,
      @NonNull ConstraintLayout infoContent, @NonNull ItemOrderInfoView itemFifth,
      @NonNull ItemOrderInfoView itemFourth, @NonNull TextView lastText,
      @NonNull DetailPageBinding2 statusInclude, @NonNull ItemOrderInfoView itemOne,
      @NonNull ItemOrderInfoView itemSeventh, @NonNull ItemOrderInfoView itemSixth,
      @NonNull ItemOrderInfoView itemThird, @NonNull ItemOrderInfoView itemTwo,
      @NonNull TitleBarView titleBar, @NonNull ConstraintLayout titleContentView,
      @NonNull TextView titleText, @NonNull TextView tvAaa, @NonNull ImageView endImage,
      @NonNull TextView tvCcc) {
    // Arguments are positional and many share a type. Swapping two TextView or ItemOrderInfoView
    // arguments in bind would still compile and would wire the wrong view to a field.
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.countText = countText;
    this.emptyView = emptyView;
    this.hintText = hintText;
    this.imgOne = imgOne;
    this.infoContent = infoContent;
    this.itemFifth = itemFifth;
    this.itemFourth = itemFourth;
    this.itemOne = itemOne;
    this.itemSeventh = itemSeventh;
    this.itemSixth = itemSixth;
    this.itemThird = itemThird;
    this.itemTwo = itemTwo;
    this.lastText = lastText;
    this.statusInclude = statusInclude;
    this.titleBar = titleBar;
    this.titleContentView = titleContentView;
    this.titleText = titleText;
    this.tvAaa = tvAaa;
    this.tvCcc = tvCcc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the view is added below only if
    // attachToParent is true, and then parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, and the code after the block turns that id
    // into a resource name. For example, if edit_address is absent, the first three lookups
    // succeed, id is R.id.edit_address at the break, and the message names that entry; later ids
    // are never checked.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy_again;
      TextView bottomText = (TextView) rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.divider;
      // This is looked up as a plain View, so a view of any type with this id passes the check.
      View chatDialogueView = rootView.findViewById(id);
      if (chatDialogueView == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ensure_prod;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.fund_tips;
      ImageView imgOne = (ImageView) rootView.findViewById(id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.logistics_icon;
      ImageView infoImage = (ImageView) rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.logistics_info;
      TextView infoTitle = (TextView) rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.logistics_info_layout;
      ConstraintLayout infoContent = (ConstraintLayout) rootView.findViewById(id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.logistics_num_bottom;
      ItemOrderInfoView itemFifth = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemFifth == null) {
        break missingId;
      }

      id = R.id.logistics_supply;
      ItemOrderInfoView itemFourth = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.logistics_time;
      TextView lastText = (TextView) rootView.findViewById(id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.order_detail;
      View statusInclude = rootView.findViewById(id);
      if (statusInclude == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check and before the remaining lookups, so
      // any exception it throws propagates before later ids in this layout are checked.
      DetailPageBinding2 binding_statusInclude = DetailPageBinding2.bind(statusInclude);

      id = R.id.order_num;
      ItemOrderInfoView itemOne = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.order_payment;
      ItemOrderInfoView itemSeventh = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemSeventh == null) {
        break missingId;
      }

      id = R.id.time_buy;
      ItemOrderInfoView itemSixth = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemSixth == null) {
        break missingId;
      }

      id = R.id.time_pay;
      ItemOrderInfoView itemThird = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.time_post;
      ItemOrderInfoView itemTwo = (ItemOrderInfoView) rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      // This id comes from a different imported R class than the rest. The view found must be a
      // TitleBarView, or the cast throws ClassCastException.
      id = com.bytedance.sdk.openadsdk.R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_content;
      ConstraintLayout titleContentView = (ConstraintLayout) rootView.findViewById(id);
      if (titleContentView == null) {
        break missingId;
      }

      id = R.id.top_tips;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView tvAaa = (TextView) rootView.findViewById(id);
      if (tvAaa == null) {
        break missingId;
      }

      id = R.id.user_info_icon;
      ImageView endImage = (ImageView) rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.user_name_phone;
      TextView tvCcc = (TextView) rootView.findViewById(id);
      if (tvCcc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout. The
      // argument order here must match the constructor's parameter order exactly.
      return new OrderDetailBinding2((ConstraintLayout) rootView, bottom, bottomText,
          chatDialogueView, countText, emptyView, hintText, imgOne, infoImage, infoTitle,
          infoContent, itemFifth, itemFourth, lastText, binding_statusInclude, itemOne,
          itemSeventh, itemSixth, itemThird, itemTwo, titleBar, titleContentView, titleText,
          tvAaa, endImage, tvCcc);
    }
    // getResourceName throws Resources.NotFoundException when the id has no entry, and that
    // exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
