/*
 * Binds the empty_title_bar2 layout, whose ConstraintLayout root must contain an EmptyView and a
 * TitleBarView from the app's own view package. bind looks them up in that order and throws a
 * NullPointerException naming the first missing ID. Only the EmptyView is kept as a field; the
 * title bar is checked and then discarded. Both inflate methods end in bind.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class EmptyTitleBarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * titleBar is accepted but not stored, so callers reach it only through the root.
   */
  private EmptyTitleBarBinding2(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTitleBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does so once when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_title_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTitleBarBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the ID that failed for the message
    // below.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new EmptyTitleBarBinding2((ConstraintLayout) rootView, emptyView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
