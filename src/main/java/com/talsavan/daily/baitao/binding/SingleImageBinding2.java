/*
 * Binds the single_image2 layout, whose root is itself an ImageView. The root is the only view
 * held and there are no child lookups: inflate builds the view and bind wraps it.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class SingleImageBinding2 implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SingleImageBinding2(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageBinding2 bind(@NonNull View rootView) {
    // For a null argument this gives a NullPointerException naming rootView, before the cast is
    // reached. A non-null view that is not an ImageView makes the cast throw ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleImageBinding2((ImageView) rootView);
  }
}
