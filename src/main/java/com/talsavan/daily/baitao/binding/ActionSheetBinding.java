/*
 * Binds the action_sheet layout, keeping typed references to six child views under a
 * ConstraintLayout root so callers skip repeated lookups. Both inflate methods build the view tree
 * and pass it to bind. bind looks up the six IDs in a fixed order and builds the instance through
 * the private constructor. The first ID it cannot find makes it throw a NullPointerException
 * naming that resource, so a returned binding never has a null field. getRoot returns the same
 * view that bind received.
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

import com.m7.imkfsdk.R;

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  private ActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; when attachToParent is true, the
    // addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the ID that failed, and
    // the code after the block can report it; reaching the return means all six were found.
    missingId: {
      // The cancel view becomes cancelText, the close view becomes iconImage, confirm becomes
      // titleText, confirm_single becomes subtitleText, dialog_content becomes valueText, and
      // dialog_title becomes actionText.
      id = R.id.cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_single;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException rather than the missing-ID exception.
      return new ActionSheetBinding((ConstraintLayout) rootView, cancelText, iconImage, titleText,
          subtitleText, valueText, actionText);
    }
    // getResourceName turns the numeric ID into its full resource name, so a layout without the
    // cancel view yields a message ending in the name of R.id.cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
