/*
 * Binds a ConstraintLayout root that must contain three TextViews with the IDs user_name, way and
 * withdrawal_way. There are no inflate methods, so callers pass an already inflated view to bind.
 * bind checks the IDs in order and throws a NullPointerException naming the first missing one.
 * Only the user_name view is kept.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  /**
   * secondaryText and tertiaryText are required by bind but not stored.
   */
  private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_name;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.way;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.withdrawal_way;
      TextView tertiaryText = rootView.findViewById(id);
      if (tertiaryText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SingleTextBinding((ConstraintLayout) rootView, primaryText, secondaryText,
          tertiaryText);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
