/*
 * Binds the detail layout. bind looks up thirty-five child views by ID under a ConstraintLayout
 * root, in a fixed order, and passes them all to the private constructor. The constructor keeps
 * nineteen of them as public fields beside the root; the other sixteen must exist but are dropped
 * after the check. Both inflate overloads end in bind. The first missing ID aborts with a
 * NullPointerException naming it, so a returned binding never has a null field. Most IDs come from
 * the com.moor.imkf R class, but the title lookup uses com.kwad.sdk.R.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.moor.imkf.R;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with ID close.
   */
  @NonNull
  public final ImageView badgeImage;

  /**
   * Bound to the view with ID code.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to code_full_tip.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Bound to code_reward.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Bound to content, a ConstraintLayout nested inside the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound to continue_snap.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to the view with ID share.
   */
  @NonNull
  public final TextView progressText;

  /**
   * Bound to snap_pop.
   */
  @NonNull
  public final TextView valueText;

  /**
   * avatarImage, icon, imageView2, imageView3 and iconImage hold step1 through step5 in that
   * order; step6 is checked but not kept.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bound to time_group, a ConstraintLayout Group that refers to other views by ID instead of
   * containing them.
   */
  @NonNull
  public final Group tagGroup;

  /**
   * titleText3, titleText4 and titleText6 hold time_hour, time_minute and time_second; their
   * matching tip views are checked but not stored.
   */
  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;

  @NonNull
  public final TextView titleText6;

  /**
   * Bound to view_order.
   */
  @NonNull
  public final TextView titleText8;

  /**
   * Parameters arrive in bind's lookup order. badge, card, divider, hintText, footerText through
   * footerText6, titleText2, imageView5, priceText, titleText5, titleText7 and titleView are not
   * assigned, so they can be reached only through the root afterwards.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull Space badge,
      @NonNull CardView card, @NonNull ImageView badgeImage, @NonNull TextView titleText,
      @NonNull View divider, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView hintText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView countText, @NonNull TextView footerText, @NonNull TextView footerText2,
      @NonNull TextView footerText3, @NonNull TextView footerText4, @NonNull TextView footerText5,
      @NonNull TextView footerText6, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView titleText2, @NonNull TextView valueText,
      @NonNull ImageView avatarImage, @NonNull ImageView icon, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView iconImage, @NonNull ImageView imageView5,
      @NonNull Group tagGroup, @NonNull TextView titleText3, @NonNull TextView priceText,
      @NonNull TextView titleText4, @NonNull TextView titleText5, @NonNull TextView titleText6,
      @NonNull TextView titleText7, @NonNull TextView titleView, @NonNull TextView titleText8) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.valueText = valueText;
    this.avatarImage = avatarImage;
    this.icon = icon;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.iconImage = iconImage;
    this.tagGroup = tagGroup;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.titleText6 = titleText6;
    this.titleText8 = titleText8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below is the only attachment and runs
    // once when requested.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it on the failing ID for the error
    // message after the block.
    missingId: {
      id = R.id.anchor;
      // The result is cast to Space on assignment, so a view with this ID of another type throws
      // ClassCastException instead of taking the missing-ID path; the same holds for every typed
      // lookup below.
      Space badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.background;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.code;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.code_bg;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.code_full_tip;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.code_reward;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.code_tip;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continue_snap;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // count1 through count6 must all be present, although none of them is stored.
      id = R.id.count1;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView footerText2 = rootView.findViewById(id);
      if (footerText2 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView footerText3 = rootView.findViewById(id);
      if (footerText3 == null) {
        break missingId;
      }

      id = R.id.count4;
      TextView footerText4 = rootView.findViewById(id);
      if (footerText4 == null) {
        break missingId;
      }

      id = R.id.count5;
      TextView footerText5 = rootView.findViewById(id);
      if (footerText5 == null) {
        break missingId;
      }

      id = R.id.count6;
      TextView footerText6 = rootView.findViewById(id);
      if (footerText6 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.share_pop;
      TextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.snap_pop;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.step4;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.step5;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.step6;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.time_group;
      Group tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.time_hour;
      TextView titleText3 = rootView.findViewById(id);
      if (titleText3 == null) {
        break missingId;
      }

      id = R.id.time_hour_tip;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.time_minute;
      TextView titleText4 = rootView.findViewById(id);
      if (titleText4 == null) {
        break missingId;
      }

      id = R.id.time_minute_tip;
      TextView titleText5 = rootView.findViewById(id);
      if (titleText5 == null) {
        break missingId;
      }

      id = R.id.time_second;
      TextView titleText6 = rootView.findViewById(id);
      if (titleText6 == null) {
        break missingId;
      }

      id = R.id.time_second_tip;
      TextView titleText7 = rootView.findViewById(id);
      if (titleText7 == null) {
        break missingId;
      }

      // This ID comes from com.kwad.sdk.R rather than the imported R, so the lookup succeeds only
      // if the layout's view carries that class's title ID value.
      id = com.kwad.sdk.R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_order;
      TextView titleText8 = rootView.findViewById(id);
      if (titleText8 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DetailBinding((ConstraintLayout) rootView, badge, card, badgeImage, titleText,
          divider, subtitleText, detailText, hintText, contentLayout, countText, footerText,
          footerText2, footerText3, footerText4, footerText5, footerText6, progressBar, progressText,
          titleText2, valueText, avatarImage, icon, imageView2, imageView3, iconImage, imageView5,
          tagGroup, titleText3, priceText, titleText4, titleText5, titleText6, titleText7,
          titleView, titleText8);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
