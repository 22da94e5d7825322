/*
 * Answers every data-binding lookup with an empty result: both getDataBinder overloads return
 * null, getLayoutId returns 0, and convertBrIdToString returns null, whatever the arguments.
 */
package com.rennevik.address_selector;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The library's data-binding mapper: it has no data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag never resolves to a layout id, so callers get 0 for known and unknown tags alike.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
