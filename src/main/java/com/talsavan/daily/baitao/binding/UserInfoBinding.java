/*
 * Binds the user_info layout: a ConstraintLayout root holding three parallel groups of product
 * views numbered 1 to 3, plus a button, a close image and a title text. bind checks all twenty-one
 * ids in order and keeps twenty of them as public fields. Both inflate overloads end in bind, so a
 * returned binding always has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerImage;

  /**
   * Filled from prod_btn_1; leftTxt1 comes from prod_btn_2 and leftTxtBottom from prod_btn_3.
   */
  @NonNull
  public final TextView leftTxt;

  @NonNull
  public final TextView leftTxt1;

  @NonNull
  public final TextView leftTxtBottom;

  /**
   * Filled from prod_count_1; leftTxtBottom3 and leftTxtBottom4 come from prod_count_2 and
   * prod_count_3.
   */
  @NonNull
  public final TextView leftTxtBottom2;

  @NonNull
  public final TextView leftTxtBottom3;

  @NonNull
  public final TextView leftTxtBottom4;

  /**
   * Filled from prod_img_1; leftBg and leftImg come from prod_img_2 and prod_img_3, giving one
   * image per product group.
   */
  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final ShapeableImageView leftBg;

  @NonNull
  public final ShapeableImageView leftImg;

  /**
   * Filled from prod_layout_1; infoLayout and infoView come from prod_layout_2 and prod_layout_3.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout infoView;

  /**
   * Filled from prod_name_1; creationTime2 and creationTime3 come from prod_name_2 and
   * prod_name_3.
   */
  @NonNull
  public final TextView creationTime;

  @NonNull
  public final TextView creationTime2;

  @NonNull
  public final TextView creationTime3;

  /**
   * Filled from prod_size_1; rightTxt2 and rightTxtTag come from prod_size_2 and prod_size_3.
   */
  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView rightTxt2;

  @NonNull
  public final TextView rightTxtTag;

  // subtitleText is looked up but not kept
  private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView headerImage, @NonNull TextView subtitleText,
      @NonNull TextView leftTxt, @NonNull TextView leftTxt1, @NonNull TextView leftTxtBottom,
      @NonNull TextView leftTxtBottom2, @NonNull TextView leftTxtBottom3,
      @NonNull TextView leftTxtBottom4, @NonNull ShapeableImageView badgeImage,
      @NonNull ShapeableImageView leftBg, @NonNull ShapeableImageView leftImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout infoView, @NonNull TextView creationTime,
      @NonNull TextView creationTime2, @NonNull TextView creationTime3,
      @NonNull TextView rightTxt, @NonNull TextView rightTxt2, @NonNull TextView rightTxtTag) {
    // Arguments are positional and most share TextView or ShapeableImageView types. Swapping two
    // of them in bind compiles silently and puts the wrong view into a field.
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerImage = headerImage;
    this.leftTxt = leftTxt;
    this.leftTxt1 = leftTxt1;
    this.leftTxtBottom = leftTxtBottom;
    this.leftTxtBottom2 = leftTxtBottom2;
    this.leftTxtBottom3 = leftTxtBottom3;
    this.leftTxtBottom4 = leftTxtBottom4;
    this.badgeImage = badgeImage;
    this.leftBg = leftBg;
    this.leftImg = leftImg;
    this.cardLayout = cardLayout;
    this.infoLayout = infoLayout;
    this.infoView = infoView;
    this.creationTime = creationTime;
    this.creationTime2 = creationTime2;
    this.creationTime3 = creationTime3;
    this.rightTxt = rightTxt;
    this.rightTxt2 = rightTxt2;
    this.rightTxtTag = rightTxtTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching.
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null one breaks out with id still set. For
    // example, if prod_count_2 is missing, every lookup through prod_count_1 succeeds, the break
    // leaves id as R.id.prod_count_2, and the message names that entry; the later prod ids are
    // never checked.
    missingId: {
      id = R.id.check_btn;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView headerImage = (ImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.open_award_title;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.prod_btn_1;
      TextView leftTxt = (TextView) rootView.findViewById(id);
      if (leftTxt == null) {
        break missingId;
      }

      id = R.id.prod_btn_2;
      TextView leftTxt1 = (TextView) rootView.findViewById(id);
      if (leftTxt1 == null) {
        break missingId;
      }

      id = R.id.prod_btn_3;
      TextView leftTxtBottom = (TextView) rootView.findViewById(id);
      if (leftTxtBottom == null) {
        break missingId;
      }

      id = R.id.prod_count_1;
      TextView leftTxtBottom2 = (TextView) rootView.findViewById(id);
      if (leftTxtBottom2 == null) {
        break missingId;
      }

      id = R.id.prod_count_2;
      TextView leftTxtBottom3 = (TextView) rootView.findViewById(id);
      if (leftTxtBottom3 == null) {
        break missingId;
      }

      id = R.id.prod_count_3;
      TextView leftTxtBottom4 = (TextView) rootView.findViewById(id);
      if (leftTxtBottom4 == null) {
        break missingId;
      }

      id = R.id.prod_img_1;
      ShapeableImageView badgeImage = (ShapeableImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.prod_img_2;
      ShapeableImageView leftBg = (ShapeableImageView) rootView.findViewById(id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.prod_img_3;
      ShapeableImageView leftImg = (ShapeableImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.prod_layout_1;
      ConstraintLayout cardLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.prod_layout_2;
      ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.prod_layout_3;
      ConstraintLayout infoView = (ConstraintLayout) rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.prod_name_1;
      TextView creationTime = (TextView) rootView.findViewById(id);
      if (creationTime == null) {
        break missingId;
      }

      id = R.id.prod_name_2;
      TextView creationTime2 = (TextView) rootView.findViewById(id);
      if (creationTime2 == null) {
        break missingId;
      }

      id = R.id.prod_name_3;
      TextView creationTime3 = (TextView) rootView.findViewById(id);
      if (creationTime3 == null) {
        break missingId;
      }

      id = R.id.prod_size_1;
      TextView rightTxt = (TextView) rootView.findViewById(id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.prod_size_2;
      TextView rightTxt2 = (TextView) rootView.findViewById(id);
      if (rightTxt2 == null) {
        break missingId;
      }

      id = R.id.prod_size_3;
      TextView rightTxtTag = (TextView) rootView.findViewById(id);
      if (rightTxtTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout. The
      // argument order here must match the constructor's parameter order exactly.
      return new UserInfoBinding((ConstraintLayout) rootView, headerText, headerImage,
          subtitleText, leftTxt, leftTxt1, leftTxtBottom, leftTxtBottom2, leftTxtBottom3,
          leftTxtBottom4, badgeImage, leftBg, leftImg, cardLayout, infoLayout, infoView,
          creationTime, creationTime2, creationTime3, rightTxt, rightTxt2, rightTxtTag);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry, and that
    // exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
