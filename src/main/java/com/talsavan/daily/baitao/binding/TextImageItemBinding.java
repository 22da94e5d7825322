/*
 * Wraps the views of the text_image_item layout in typed fields. Its one inflate overload builds
 * the layout and passes the root to bind. bind finds six children by id and throws a
 * NullPointerException naming the first missing one, so each public field is non-null once a
 * binding exists.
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
import com.talsavan.daily.baitao.R;

public final class TextImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * A ConstraintLayout nested inside the root, bound to id inner_layout; the root itself is held
   * separately in rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private TextImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView hintText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, so callers always pass parent and attachToParent; false is still
   * given to the inflater, and when attachToParent is true parent must be non-null for addView.
   */
  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The block is left by break only on a missing view, with id set to it; e.g. a missing date
    // view leaves id as R.id.date after the four checks before it passed.
    missingId: {
      id = R.id.amount;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.check_in_pic;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.check_in_state;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.check_in_supplement;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      // Cast to ConstraintLayout, so a view of another type under inner_layout throws
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      return new TextImageItemBinding((ConstraintLayout) rootView, titleText, iconImage, labelText,
          valueText, hintText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
