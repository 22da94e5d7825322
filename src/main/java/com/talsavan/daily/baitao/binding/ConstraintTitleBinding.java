/*
 * Binds the constraint_title layout into a holder with a text view, an image view and an
 * AppCompatTextView as public final fields, next to the ConstraintLayout root. The one-argument
 * inflate delegates with no parent and no attachment. The three-argument form inflates and then
 * calls bind, which must find six children by id before it builds the holder.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class ConstraintTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The three exposed fields come from R.id.buy_btn, R.id.close and R.id.title, matching the order
   * bind passes them in.
   */
  private ConstraintTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusBar,
      @NonNull TextView text, @NonNull ImageView image, @NonNull TextView statusBar2,
      @NonNull TextView statusBar3, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and is returned detached, so
    // the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The background, desc and tip views are required like the others: if any is absent, bind
      // throws, even though the holder has no field for them.
      id = R.id.background;
      ImageView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView statusBar2 = rootView.findViewById(id);
      if (statusBar2 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView statusBar3 = rootView.findViewById(id);
      if (statusBar3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ConstraintTitleBinding((ConstraintLayout) rootView, statusBar, text, image,
          statusBar2, statusBar3, titleText);
    }
    // For example, if background, buy_btn and close are found but desc is not, id is R.id.desc
    // here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
