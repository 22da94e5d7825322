/*
 * Gives typed access to the views of the image_search layout. The inflate overloads create the
 * layout and pass its root to bind. bind finds twelve required children by id one after another
 * and throws a NullPointerException naming the first id it cannot find. Only when every lookup
 * succeeds is the private constructor called, so all of an instance's public fields are non-null.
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

import com.bytedance.sdk.openadsdk.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.ClearEditText;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class ImageSearchBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so any other root type throws
   * ClassCastException before a binding is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchIconImage;

  @NonNull
  public final ImageView clearImage;

  /**
   * Bound to id edit_content and cast to ClearEditText, so the layout must declare that class
   * there or bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  /**
   * Private: instances come only from bind, once each argument has been found.
   */
  private ImageSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView searchIconImage, @NonNull ImageView clearImage, @NonNull View divider,
      @NonNull ClearEditText searchEdit, @NonNull ImageView micImage,
      @NonNull ImageView filterImage, @NonNull ImageView moreImage,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView titleText,
      @NonNull TextView actionText, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchIconImage = searchIconImage;
    this.clearImage = clearImage;
    this.searchEdit = searchEdit;
    this.micImage = micImage;
    this.filterImage = filterImage;
    this.moreImage = moreImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached, with no parent to supply layout params.
   */
  @NonNull
  public static ImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the returned root is the layout itself rather
   * than parent; it is added by hand only when asked, and then parent must not be null.
   */
  @NonNull
  public static ImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each break leaves id holding the lookup that failed; e.g. if img2 is missing, micImage was
    // already found, id is R.id.img2, and the message names it. Checks run in this order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.delete_1;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.delete_2;
      ImageView searchIconImage = (ImageView) rootView.findViewById(id);
      if (searchIconImage == null) {
        break missingId;
      }

      id = R.id.delete_3;
      ImageView clearImage = (ImageView) rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any view type under this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ClearEditText searchEdit = (ClearEditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView micImage = (ImageView) rootView.findViewById(id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView filterImage = (ImageView) rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.sku_img;
      // Cast to ShapeableImageView; a plain ImageView under sku_img would throw ClassCastException
      // rather than the missing-view error.
      ShapeableImageView avatarImage = (ShapeableImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.sku_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ImageSearchBinding((ConstraintLayout) rootView, backImage, searchIconImage,
          clearImage, divider, searchEdit, micImage, filterImage, moreImage, avatarImage, titleText,
          actionText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
