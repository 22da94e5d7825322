/*
 * Maps the ticket_result2 layout onto the root and eight typed fields, using this package's own R
 * class. inflate hands the new tree to bind, which checks nine ids in a fixed order. It throws
 * NullPointerException with the first absent id's resource name, and otherwise builds the binding
 * through the private constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.TicketResultWinnerView;

public final class TicketResultBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from avatar, which must be a SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Filled from name.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from number; the cast requires the layout to declare TicketResultWinnerView under that
   * id.
   */
  @NonNull
  public final TicketResultWinnerView winnerView;

  /**
   * Filled from product_button.
   */
  @NonNull
  public final TextView amountText;

  /**
   * Filled from product_img, a second SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * Filled from product_name.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from product_price.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Filled from reward_type.
   */
  @NonNull
  public final ImageView statusIcon;

  private TicketResultBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView titleText,
      @NonNull TicketResultWinnerView winnerView, @NonNull TextView subTitle,
      @NonNull TextView amountText, @NonNull SimpleDraweeView avatarImage,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.winnerView = winnerView;
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate is declared here; attachToParent true needs a non-null parent
   * because addView is called on it.
   */
  @NonNull
  public static TicketResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketResultBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id tracks the current lookup, so an absent product_img, for example, stops the scan before
    // product_name, product_price and reward_type, and is the id reported.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView coverImage = (SimpleDraweeView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.number;
      TicketResultWinnerView winnerView = (TicketResultWinnerView) rootView.findViewById(id);
      if (winnerView == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.product_button;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.product_img;
      SimpleDraweeView avatarImage = (SimpleDraweeView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.reward_type;
      ImageView statusIcon = (ImageView) rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast to ConstraintLayout here, so
      // a different root type throws ClassCastException.
      return new TicketResultBinding2((ConstraintLayout) rootView, coverImage, titleText,
          winnerView, subTitle, amountText, avatarImage, nameText, timeText, statusIcon);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
