/*
 * Binds the views of the detail_page2 layout to typed fields, so callers can reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * required id under that root in a fixed order. Only when every lookup succeeds does it pass the
 * views to the private constructor. A failed lookup breaks out of a labeled block to one shared
 * error path, which reports the resource name of the missing id; the finished object exposes the
 * root through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an instance exists.
 */
public final class DetailPageBinding2 implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one or bind throws ClassCastException after its lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Called only from bind after every lookup has returned non-null; it does no checking of its own
   * and only copies references.
   */
  private DetailPageBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView nameText,
      @NonNull ShapeableImageView coverImage, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull TextView label1, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull Group infoGroup, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView nameHint, @NonNull View lineView, @NonNull TextView coverHint,
      @NonNull TextView label7Hint, @NonNull TextView iconHint) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.infoGroup = infoGroup;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the same view that was passed to bind, for callers to place in a container or set as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the new
    // root unattached until the check below decides.
    View root = inflater.inflate(R.layout.detail_page2, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout lacking any required id fails here with
    // the NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Looks up each view with findViewById, which searches rootView itself and its descendants. The
   * checks run in the order below, not in field order, so when several views are absent only the
   * first one reached is reported.
   */
  @NonNull
  public static DetailPageBinding2 bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; the error path after the block reads it to name the
    // view that was not found.
    int id;
    // Any break leaves this block and skips the return, landing on the error path; the block
    // cannot end normally because its last statement returns.
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.buy_price_now_tips;
      TextView nameHint = rootView.findViewById(id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = rootView.findViewById(id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.badge_view;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than the app's own, yet the lookup
      // still searches only this layout's tree, so the layout must use that id.
      id = com.bytedance.sdk.openadsdk.R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      TextView label12 = rootView.findViewById(id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.order_free_post;
      TextView coverHint = rootView.findViewById(id);
      if (coverHint == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ShapeableImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.order_price_tips;
      TextView label7Hint = rootView.findViewById(id);
      if (label7Hint == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.tips_code;
      TextView iconHint = rootView.findViewById(id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DetailPageBinding2((ConstraintLayout) rootView, avatarImage, badgeImage, nameText,
          coverImage, icon1, icon2, icon3, label1, label10, label11, label12, label2, label3, label4,
          label5, label6, label7, label8, label9, infoGroup, listView, titleText, subtitleText,
          nameHint, lineView, coverHint, label7Hint, iconHint);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into
    // package:type/entry form. For example, a layout without R.id.label10 produces a message
    // ending in id/label10.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view is reported with this one exception type and message prefix,
    // whichever view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
