/*
 * Wraps a layout whose only bound view is its root TicketResultView, so rootView and
 * ticketResultView always refer to the same object. Only the three-argument inflate is offered;
 * callers who want no parent pass null and false.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.TicketResultView;

public final class TicketResultBinding4 implements ViewBinding {
  @NonNull
  private final TicketResultView rootView;

  @NonNull
  public final TicketResultView ticketResultView;

  private TicketResultBinding4(@NonNull TicketResultView rootView,
      @NonNull TicketResultView ticketResultView) {
    this.rootView = rootView;
    this.ticketResultView = ticketResultView;
  }

  @Override
  @NonNull
  public TicketResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketResultBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_result4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketResultBinding4 bind(@NonNull View rootView) {
    // This guards the argument itself, since there are no children to look up by id. A root of any
    // other type fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TicketResultView ticketResultView = (TicketResultView) rootView;
    return new TicketResultBinding4((TicketResultView) rootView, ticketResultView);
  }
}
