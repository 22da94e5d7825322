/*
 * Binds a ConstraintLayout-rooted layout to typed references for a check box, text views, a
 * TitleBarView and a plain View. Callers either use an inflate overload, which delegates to bind,
 * or pass an already inflated root straight to bind. bind checks eight child IDs in order and
 * throws on the first missing one, so a returned instance has every field set.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class CheckableItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View view;

  private CheckableItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView leadingText,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
      @NonNull CheckBox checkBox, @NonNull TextView messageText, @NonNull TitleBarView titleBar,
      @NonNull TextView actionText, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.messageText = messageText;
    this.titleBar = titleBar;
    this.actionText = actionText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no parent-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false still resolves the root's layout
    // attributes into parent-specific params, while the attaching itself is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.checkable_item2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing ID throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps straight past the return to the error path, with id still holding the
    // ID that was tried.
    missingId: {
      id = R.id.agree_text;
      TextView leadingText = rootView.findViewById(id);
      if (leadingText == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ShapeableImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.is_agree;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.we_chat_login;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new CheckableItemBinding2((ConstraintLayout) rootView, leadingText, avatarImage,
          nameText, checkBox, messageText, titleBar, actionText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
