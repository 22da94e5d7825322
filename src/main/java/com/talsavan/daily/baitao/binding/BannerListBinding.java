/*
 * Binds the views of the banner_list layout into typed fields, so callers reach them without their
 * own lookups. inflate builds the layout detached, optionally adds it to the given parent, then
 * hands the root to bind. bind checks each required ID in turn and either builds the binding or
 * throws, naming the first missing ID. Once built, the binding's fields do not change.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.Banner;
import com.talsavan.daily.baitao.view.HorizontalBroadcastRecyclerView;

public final class BannerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  private BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull HorizontalBroadcastRecyclerView broadcastView) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind casts, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's ID,
    // skipping the return, so one error path serves every lookup.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home_broadcast;
      HorizontalBroadcastRecyclerView broadcastView = rootView.findViewById(id);
      if (broadcastView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BannerListBinding((ConstraintLayout) rootView, banner, broadcastView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
