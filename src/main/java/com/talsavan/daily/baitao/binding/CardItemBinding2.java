/*
 * Wraps a row that the caller has already inflated and whose root is a ConstraintLayout. It keeps
 * typed references to one image and three text views, so callers avoid repeated findViewById
 * calls. Only bind is offered, so the caller must inflate the layout itself and pass its root in.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final TextView tvAaa;

  @NonNull
  public final TextView tvBbb;

  @NonNull
  public final TextView tvCcc;

  private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOne,
      @NonNull TextView tvAaa, @NonNull TextView tvBbb, @NonNull TextView tvCcc) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.tvAaa = tvAaa;
    this.tvBbb = tvBbb;
    this.tvCcc = tvCcc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id that
    // failed to resolve, and the exception below can name it.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imgOne = (ImageView) rootView.findViewById(id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.state;
      TextView tvAaa = (TextView) rootView.findViewById(id);
      if (tvAaa == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView tvBbb = (TextView) rootView.findViewById(id);
      if (tvBbb == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount;
      TextView tvCcc = (TextView) rootView.findViewById(id);
      if (tvCcc == null) {
        break missingId;
      }

      // If the passed root is not a ConstraintLayout, this cast throws ClassCastException even
      // when all four children were found.
      return new CardItemBinding2((ConstraintLayout) rootView, imgOne, tvAaa, tvBbb, tvCcc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
