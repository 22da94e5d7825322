/*
 * Keeps typed references to the views of the list_page3 layout, including a RecyclerView, a
 * SmartRefreshLayout and two LinearLayout groups. inflate builds the layout and passes the root to
 * bind. bind checks fifteen ids in a fixed order and throws a NullPointerException naming the
 * first one with no view. The private constructor runs only once all fifteen are found, so every
 * public field is non-null for the life of the binding.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsavan.daily.baitao.R;

public final class ListPageBinding3 implements ViewBinding {
  /**
   * Set from the root passed to bind, which must be a ConstraintLayout or the cast there throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Bound to id buy, not to a title id; each field here takes its view from the id used for it in
   * bind, whatever the field name suggests.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView rightText;

  /**
   * Bound to recycler_view; refreshLayout is looked up separately, so bind does not check that the
   * list sits inside it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerLeftText;

  @NonNull
  public final TextView footerRightText;

  /**
   * Takes the root and fifteen views from bind, each already checked for null.
   */
  private ListPageBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout, @NonNull TextView leftText,
      @NonNull TextView centerText, @NonNull TextView rightText, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull ImageButton moreButton, @NonNull TextView footerText,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerLeftText,
      @NonNull TextView footerRightText, @NonNull FrameLayout extraLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.moreButton = moreButton;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerLeftText = footerLeftText;
    this.footerRightText = footerRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout attributes
   * from the XML get no parent's layout params.
   */
  @NonNull
  public static ListPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflater; attaching is done afterwards by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ListPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Leaving this block by break keeps the id of the failed lookup; reaching its end means all
    // fifteen views exist. Say snap_layout is missing: the eleven lookups before it pass, id is
    // R.id.snap_layout, the error names that id, and later ids are never tried.
    missingId: {
      id = R.id.back;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.buy_pop;
      TextView leftText = (TextView) rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.buy_price;
      TextView centerText = (TextView) rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.service;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton moreButton = (ImageButton) rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.snap;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.snap_layout;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.snap_pop;
      TextView footerLeftText = (TextView) rootView.findViewById(id);
      if (footerLeftText == null) {
        break missingId;
      }

      id = R.id.snap_price;
      TextView footerRightText = (TextView) rootView.findViewById(id);
      if (footerRightText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Cast to FrameLayout, so a different view class under top_bar throws ClassCastException
      // instead of the missing-view error.
      FrameLayout extraLayout = (FrameLayout) rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      return new ListPageBinding3((ConstraintLayout) rootView, backButton, titleText, headerLayout,
          leftText, centerText, rightText, listView, refreshLayout, emptyText, moreButton,
          footerText, footerLayout, footerLeftText, footerRightText, extraLayout);
    }
    // getResourceName gives the id's full resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
