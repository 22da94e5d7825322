/*
 * Binds the stats2 layout, holding TextViews under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind looks up amount, date, is_return and we_chat_withdrawal in order,
 * throwing a NullPointerException naming the first missing ID. Three of the four are kept as
 * fields; the is_return view is only checked.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class StatsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with ID amount.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to the view with ID date.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Bound to the view with ID we_chat_withdrawal.
   */
  @NonNull
  public final TextView valueText;

  /**
   * hintText, from is_return, is accepted but not stored.
   */
  private StatsBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches once when requested.
    View root = inflater.inflate(R.layout.stats2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID for the message below.
    missingId: {
      id = R.id.amount;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.is_return;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.we_chat_withdrawal;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new StatsBinding2((ConstraintLayout) rootView, titleText, subtitleText, hintText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
