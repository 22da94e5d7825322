/*
 * Binds a ConstraintLayout-rooted invite layout, holding a button, an icon, an
 * InviteFriendsProgressBar and several text views as public final fields. inflate builds the view
 * tree, optionally adds it to a parent and passes the root to bind; bind also works on a root
 * inflated elsewhere. bind resolves thirteen child IDs one after another, and the first that
 * returns null ends the search with a NullPointerException naming that ID, so a caller never gets
 * a partly filled binding.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.InviteFriendsProgressBar;
import com.kwad.sdk.R;

public final class InviteProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShapeableImageView iconImage;

  /**
   * Button from R.id.invite_btn; no listener is set here, so callers attach their own.
   */
  @NonNull
  public final AppCompatButton inviteButton;

  @NonNull
  public final TextView descText;

  /**
   * The view under R.id.invite_progress must be an InviteFriendsProgressBar or a subclass,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InviteFriendsProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments are matched by position, so their order has to follow the call in bind.
   */
  private InviteProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView valueText,
      @NonNull TextView countText, @NonNull ShapeableImageView iconImage,
      @NonNull AppCompatButton inviteButton, @NonNull TextView descText, @NonNull TextView hintText,
      @NonNull InviteFriendsProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView extraText, @NonNull TextView rewardText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.countText = countText;
    this.iconImage = iconImage;
    this.inviteButton = inviteButton;
    this.descText = descText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardText = rewardText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added only once, by
    // the addView call that follows.
    View root = inflater.inflate(R.layout.invite_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; when several IDs are absent, only the earliest one in the
    // sequence appears in the error.
    missingId: {
      id = R.id.amount;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Typed as ConstraintLayout, so a view of another type under this ID throws
      // ClassCastException here instead of breaking the block.
      id = R.id.card_view;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.give_up_withdrawal;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      AppCompatButton inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.invite_people;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.invite_progress;
      InviteFriendsProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.invite_size;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.receipt_account;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.state;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.wechat_name;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Positional call; swapping two TextView arguments would still compile but attach the wrong
      // views to the fields.
      return new InviteProgressBinding((ConstraintLayout) rootView, titleText, contentLayout,
          valueText, countText, iconImage, inviteButton, descText, hintText, progressBar,
          progressText, extraText, rewardText, footerText);
    }
    // Built only after a break; for example, if the invite_code view is missing, id equals
    // R.id.invite_code and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
