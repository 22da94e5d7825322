/*
 * Binds a large ConstraintLayout-rooted layout holding three ShopChannelView instances, a
 * ScrollAvatarView, four groups of an image with two text labels, and header and footer
 * containers. inflate creates the tree, optionally attaches it and calls bind. bind resolves
 * twenty-six child IDs in one fixed sequence and throws a NullPointerException naming the first
 * absent one. Only when every lookup succeeds are the views passed by position to the private
 * constructor, which fills the public final fields that callers read.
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
import com.talsavan.daily.baitao.view.ScrollAvatarView;
import com.talsavan.daily.baitao.view.ShopChannelView;
import com.kwad.sdk.R;

public final class ShopProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found under R.id.bg_search.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * channelOne and channelTwo are resolved right after ic_search, while channelThree is resolved
   * near the end of bind, after search_title, so field order differs from lookup order.
   */
  @NonNull
  public final ShopChannelView channelOne;

  @NonNull
  public final ShopChannelView channelTwo;

  /**
   * Four repeated groups follow: avatarN is the image under re_pr_N, nameN the text under
   * re_pr_N_tag and levelN the text under re_pr_N_title, for N from 1 to 4.
   */
  @NonNull
  public final ShapeableImageView avatarOne;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView levelOne;

  @NonNull
  public final ShapeableImageView avatarTwo;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView levelTwo;

  @NonNull
  public final ShapeableImageView avatarThree;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView levelThree;

  @NonNull
  public final ShapeableImageView avatarFour;

  @NonNull
  public final TextView nameFour;

  @NonNull
  public final TextView levelFour;

  /**
   * Container found under R.id.recommend_buy.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Plain View from R.id.safe_area; any View subclass is accepted there.
   */
  @NonNull
  public final View centerLine;

  /**
   * The view under R.id.scroll_avatar must be a ScrollAvatarView or a subclass, since the
   * assignment in bind is typed to it.
   */
  @NonNull
  public final ScrollAvatarView layoutList;

  @NonNull
  public final ShopChannelView channelThree;

  /**
   * The parameters follow the lookup order in bind, twenty-six views after the root; being
   * private, the constructor is reached only through bind.
   */
  private ShopProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView titleOne,
      @NonNull ImageView avatarIcon, @NonNull ShopChannelView channelOne,
      @NonNull ShopChannelView channelTwo, @NonNull ShapeableImageView avatarOne,
      @NonNull TextView nameOne, @NonNull TextView levelOne, @NonNull ShapeableImageView avatarTwo,
      @NonNull TextView nameTwo, @NonNull TextView levelTwo,
      @NonNull ShapeableImageView avatarThree, @NonNull TextView nameThree,
      @NonNull TextView levelThree, @NonNull ShapeableImageView avatarFour,
      @NonNull TextView nameFour, @NonNull TextView levelFour,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView templeIcon,
      @NonNull View centerLine, @NonNull ScrollAvatarView layoutList, @NonNull TextView inviteText,
      @NonNull TextView footerText, @NonNull ShopChannelView channelThree,
      @NonNull ImageView image, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.channelOne = channelOne;
    this.channelTwo = channelTwo;
    this.avatarOne = avatarOne;
    this.nameOne = nameOne;
    this.levelOne = levelOne;
    this.avatarTwo = avatarTwo;
    this.nameTwo = nameTwo;
    this.levelTwo = levelTwo;
    this.avatarThree = avatarThree;
    this.nameThree = nameThree;
    this.levelThree = levelThree;
    this.avatarFour = avatarFour;
    this.nameFour = nameFour;
    this.levelFour = levelFour;
    this.footerLayout = footerLayout;
    this.centerLine = centerLine;
    this.layoutList = layoutList;
    this.channelThree = channelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root parent-specific layout
    // params; the addView below attaches it, and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.shop_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProfileBinding bind(@NonNull View rootView) {
    int id;
    // With twenty-six lookups in sequence, an early missing ID means the later ones are never
    // searched at all.
    missingId: {
      id = R.id.bg_search;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.buy_now_title;
      TextView titleOne = rootView.findViewById(id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.jd_channel;
      ShopChannelView channelOne = rootView.findViewById(id);
      if (channelOne == null) {
        break missingId;
      }

      id = R.id.pdd_channel;
      ShopChannelView channelTwo = rootView.findViewById(id);
      if (channelTwo == null) {
        break missingId;
      }

      // First of the four image-and-label groups; each group checks the image, then the tag text,
      // then the title text.
      id = R.id.re_pr_1;
      ShapeableImageView avatarOne = rootView.findViewById(id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.re_pr_1_tag;
      TextView nameOne = rootView.findViewById(id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.re_pr_1_title;
      TextView levelOne = rootView.findViewById(id);
      if (levelOne == null) {
        break missingId;
      }

      id = R.id.re_pr_2;
      ShapeableImageView avatarTwo = rootView.findViewById(id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.re_pr_2_tag;
      TextView nameTwo = rootView.findViewById(id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.re_pr_2_title;
      TextView levelTwo = rootView.findViewById(id);
      if (levelTwo == null) {
        break missingId;
      }

      id = R.id.re_pr_3;
      ShapeableImageView avatarThree = rootView.findViewById(id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.re_pr_3_tag;
      TextView nameThree = rootView.findViewById(id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.re_pr_3_title;
      TextView levelThree = rootView.findViewById(id);
      if (levelThree == null) {
        break missingId;
      }

      id = R.id.re_pr_4;
      ShapeableImageView avatarFour = rootView.findViewById(id);
      if (avatarFour == null) {
        break missingId;
      }

      id = R.id.re_pr_4_tag;
      TextView nameFour = rootView.findViewById(id);
      if (nameFour == null) {
        break missingId;
      }

      id = R.id.re_pr_4_title;
      TextView levelFour = rootView.findViewById(id);
      if (levelFour == null) {
        break missingId;
      }

      id = R.id.recommend_buy;
      ConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      ImageView templeIcon = rootView.findViewById(id);
      if (templeIcon == null) {
        break missingId;
      }

      // Fetched as a plain View, so this lookup fails only when the ID is absent, never because of
      // the view's type.
      id = R.id.safe_area;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.scroll_avatar;
      ScrollAvatarView layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tb_channel;
      ShopChannelView channelThree = rootView.findViewById(id);
      if (channelThree == null) {
        break missingId;
      }

      // If the view under this ID is not an ImageView, the typed assignment throws
      // ClassCastException rather than reaching the missing-ID throw below.
      id = R.id.title;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_des;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      // Argument order mirrors the constructor exactly; the cast needs the view given to bind to
      // be a ConstraintLayout.
      return new ShopProfileBinding((ConstraintLayout) rootView, headerLayout, titleOne, avatarIcon,
          channelOne, channelTwo, avatarOne, nameOne, levelOne, avatarTwo, nameTwo, levelTwo,
          avatarThree, nameThree, levelThree, avatarFour, nameFour, levelFour, footerLayout,
          templeIcon, centerLine, layoutList, inviteText, footerText, channelThree, image,
          vipImage);
    }
    // id holds the failed lookup; for example, if scroll_avatar is missing, the twenty earlier
    // lookups have succeeded and the message names scroll_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
