/*
 * Binds the center_layout layout and confirms its ConstraintLayout root contains a child with the
 * center ID. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * the ID if that child is absent. The returned binding stores only the root, so getRoot is its
 * single accessor.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class CenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * center is required by bind but not kept, so callers must look it up again through the root if
   * they need it.
   */
  private CenterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View center) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does so only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CenterLayoutBinding((ConstraintLayout) rootView, center);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
