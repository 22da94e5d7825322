/*
 * Binds the nested_scroll layout, whose root is a NestedScrollView. inflate builds the tree and
 * calls bind, which checks ten children in a fixed order. It then returns a holder exposing six of
 * them: images from back, button and light, text views from current_luck and left_count, and the
 * SpinView under panel. If any child is absent, bind throws instead of returning a partly filled
 * holder.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.view.SpinView;
import com.kwad.sdk.R;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final SpinView spinView;

  /**
   * Arguments arrive in lookup order. image0 gets R.id.board and secondImage gets R.id.button. The
   * parameters named image and id receive the TextViews under R.id.rules and R.id.rules_content,
   * and title receives the R.id.title image.
   */
  private NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView firstImage,
      @NonNull ImageView image0, @NonNull ImageView secondImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView thirdImage, @NonNull SpinView spinView,
      @NonNull TextView image, @NonNull TextView id, @NonNull ImageView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdImage = thirdImage;
    this.spinView = spinView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A null parent combined with attachToParent true
    // makes the next addView throw NullPointerException.
    View root = inflater.inflate(R.layout.nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      // board, rules, rules_content and title are checked like the exposed views, so a layout
      // lacking any of them fails to bind.
      id = R.id.board;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button;
      // R.id.button is read as an ImageView here, so the view under that id must be an ImageView
      // or a subclass.
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.current_luck;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.left_count;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.panel;
      // findViewById returns the generic type unchecked, so if the view under panel is not a
      // SpinView, this assignment throws ClassCastException.
      SpinView spinView = rootView.findViewById(id);
      if (spinView == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.rules_content;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, not a ConstraintLayout as in
      // the other layouts.
      return new NestedScrollBinding((NestedScrollView) rootView, firstImage, image, secondImage,
          firstText, secondText, thirdImage, spinView, text, text2, title);
    }
    // For example, if everything through light is found but panel is not, id is R.id.panel and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
