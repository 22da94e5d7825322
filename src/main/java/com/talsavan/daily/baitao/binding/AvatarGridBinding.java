/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes nine of its
 * descendant views as typed final fields, so callers reach them without repeated lookups. The
 * static bind method is the only way to get an instance. It resolves each child ID in a fixed
 * order, stops at the first one not found and throws, and otherwise hands every view to the
 * private constructor. There is no inflate method here, so the caller inflates the layout itself
 * and passes its root to bind.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

public final class AvatarGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatarOne;

  @NonNull
  public final ShapeableImageView avatarTwo;

  @NonNull
  public final ShapeableImageView avatarThree;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ShapeableImageView avatarFour;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  /**
   * Private, so instances only come from bind, which has already checked each argument against
   * null.
   */
  private AvatarGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ShapeableImageView avatarOne, @NonNull ShapeableImageView avatarTwo,
      @NonNull ShapeableImageView avatarThree, @NonNull ConstraintLayout panelLayout,
      @NonNull ShapeableImageView avatarFour, @NonNull TextView nameText,
      @NonNull TextView levelText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.panelLayout = panelLayout;
    this.avatarFour = avatarFour;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarGridBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after an early break it still names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; reaching the end of the block means all nine views were found.
    missingId: {
      id = R.id.order_content_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.order_img_1;
      ShapeableImageView avatarOne = rootView.findViewById(id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.order_img_2;
      ShapeableImageView avatarTwo = rootView.findViewById(id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.order_img_3;
      ShapeableImageView avatarThree = rootView.findViewById(id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.prod_bg;
      ConstraintLayout panelLayout = rootView.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.prod_img;
      ShapeableImageView avatarFour = rootView.findViewById(id);
      if (avatarFour == null) {
        break missingId;
      }

      id = R.id.prod_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.prod_price;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.prod_status;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child ID resolved.
      return new AvatarGridBinding((ConstraintLayout) rootView, titleText, avatarOne, avatarTwo,
          avatarThree, panelLayout, avatarFour, nameText, levelText, scoreText);
    }
    // Runs only after a break; for example, if the prod_img lookup returns null, id equals
    // R.id.prod_img here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
