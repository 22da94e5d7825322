package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

/**
 * Two required children under a ConstraintLayout root, both kept as fields.
 */
public final class ShapeImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatTextView captionText;

  private ShapeImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatTextView captionText) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.shape_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.sku_image;
      ShapeableImageView shapeImage = rootView.findViewById(id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.sku_price;
      AppCompatTextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShapeImageTextBinding((ConstraintLayout) rootView, shapeImage, captionText);
    }
    // The break leaves id at the missing view. For example, if shapeImage is found but captionText
    // is not, id is R.id.sku_price, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
