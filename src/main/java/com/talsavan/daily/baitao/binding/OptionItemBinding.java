/*
 * Binds the option_item layout, a ConstraintLayout with one RadioButton, one ImageView and six
 * TextViews, to public fields. Only the three-argument inflate exists, and it hands the inflated
 * root to bind. bind looks up eight ids in a fixed order, throws naming the first one missing, and
 * passes all eight to the constructor. The constructor stores every view, so each lookup here maps
 * to a field.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order follows bind's lookup order rather than the field order, so a new view must
   * be added in the same position in both places.
   */
  private OptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceText,
      @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull RadioButton radioBtn,
      @NonNull TextView statusText, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.radioBtn = radioBtn;
    this.countText = countText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each findViewById, a break leaves it set to the absent view.
    // For example, if is_default is missing, the exception names is_default, and modify,
    // modify_image, name and number are never searched.
    missingId: {
      id = R.id.address;
      // Field names do not match the ids: priceText is the view with id address, subtitleText is
      // copy, countText is delete, and statusText is modify.
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.is_default;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.modify_image;
      // iconImage is the ImageView with id modify_image, while titleText and timeText below hold
      // the views with ids name and number.
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.number;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the ConstraintLayout root itself; any
      // other root type throws ClassCastException.
      return new OptionItemBinding((ConstraintLayout) rootView, priceText, subtitleText,
          countText, radioBtn, statusText, iconImage, titleText, timeText);
    }
    // Only a break reaches this point, so id is always one of the eight ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens by addView only when asked. bind
    // therefore gets the item root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
