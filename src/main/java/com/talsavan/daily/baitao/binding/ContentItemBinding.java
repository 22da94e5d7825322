/*
 * Inflates or binds the content_item layout and keeps typed references to three of the six child
 * views it checks; getRoot returns the ConstraintLayout root. Both inflate overloads end in bind,
 * so the presence checks run the same way whether the view was just inflated or supplied by the
 * caller.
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

import com.moor.imkf.R;

public final class ContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  // contentItemLayout, imageThree and txtFour are looked up but not kept
  private ContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View contentItemLayout,
      @NonNull ImageView iconView, @NonNull ImageView imageThree, @NonNull TextView contentText,
      @NonNull TextView titleText, @NonNull TextView txtFour) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view; the view is added below only when asked. attachToParent true
    // therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null one breaks out. Only that first missing id
    // is reported, even if later ones are missing too.
    missingId: {
      id = R.id.background;
      View contentItemLayout = rootView.findViewById(id);
      if (contentItemLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.collect_guide;
      ImageView imageThree = (ImageView) rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.got_btn;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This id comes from a different imported R class than the other five lookups, so it
      // resolves against that class's constants.
      id = com.kwad.sdk.R.id.title;
      TextView txtFour = (TextView) rootView.findViewById(id);
      if (txtFour == null) {
        break missingId;
      }

      return new ContentItemBinding((ConstraintLayout) rootView, contentItemLayout, iconView,
          imageThree, contentText, titleText, txtFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
