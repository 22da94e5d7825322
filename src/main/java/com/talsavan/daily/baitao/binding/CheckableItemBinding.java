/*
 * Holds typed references to the views of the checkable_item layout so callers can use them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * throws an exception naming that id. The private constructor is reached only after every lookup
 * has succeeded, so each public field is non-null once an instance exists.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class CheckableItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id buy_btn; the field names here do not follow the ids, so check bind
   * for each field's id before changing the layout.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Private so every instance comes from bind, after each argument has been found non-null.
   */
  private CheckableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull CheckBox checkBox,
      @NonNull ImageView avatarImage, @NonNull CardView contentView, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView tagText, @NonNull ImageView arrowImage,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull AppCompatTextView actionText, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.checkBox = checkBox;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.arrowImage = arrowImage;
    this.timeText = timeText;
    this.priceText = priceText;
    this.countText = countText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout attributes from the XML get
   * no parent's layout params.
   */
  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but never lets it attach, so the root gets layout params
   * matching parent while bind still receives the root itself; when attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's id, and the
    // only way out without a break is the return below; for example, if checkbox is absent, id
    // stays R.id.checkbox and the error names that resource.
    missingId: {
      id = R.id.buy_btn;
      AppCompatTextView nameText = (AppCompatTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView avatarImage = (ImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one is read from a separately imported R class,
      // written out in full.
      id = com.moor.imkf.R.id.content;
      CardView contentView = (CardView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lucky_tip;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatTextView tagText = (AppCompatTextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.sku_image;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.sku_name;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sku_original_price;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sku_price;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.sku_total;
      AppCompatTextView actionText = (AppCompatTextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView titleIcon = (ImageView) rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      return new CheckableItemBinding((ConstraintLayout) rootView, nameText, checkBox, avatarImage,
          contentView, subtitleText, tagText, arrowImage, timeText, priceText, countText,
          actionText, titleIcon);
    }
    // getResourceName turns the id into its package:type/entry form for the message; this line is
    // reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
