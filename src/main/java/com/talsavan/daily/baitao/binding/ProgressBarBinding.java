/*
 * Binds the progress_bar layout: inflate builds the tree and bind turns it into a holder. The
 * holder holds a FrameLayout container, a status TextView and a LinearProgressBar, next to the
 * ConstraintLayout root. All three children must be present, or bind throws before anything is
 * constructed.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.LinearProgressBar;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearProgressBar progressBar;

  private ProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView statusText,
      @NonNull LinearProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.statusText = statusText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the optional addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing. If both loading_text and
      // progress_bar are absent, only loading_text is named, because the break happens at the
      // first failure.
      id = R.id.ad_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under progress_bar must be a LinearProgressBar or a subclass, otherwise this
      // assignment throws ClassCastException.
      LinearProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBarBinding((ConstraintLayout) rootView, container, statusText, progressBar
          );
    }
    // id still holds the id whose lookup failed, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
