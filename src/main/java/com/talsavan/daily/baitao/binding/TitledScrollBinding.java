/*
 * Gives typed access to the titled_scroll layout: a title bar, a nested scroll view, a
 * RecyclerView, an action button and several text views. inflate creates the tree, optionally adds
 * it to a parent and delegates to bind, which resolves eleven IDs in a fixed order. All eleven
 * must be found under the root for the private constructor to run. The first one missing stops the
 * chain and is named in the thrown NullPointerException. Seven of the found views are kept as
 * public final fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class TitledScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameters follow bind's lookup order, which differs from the field order; several are
   * TextViews, so a misplaced argument would still compile.
   */
  private TitledScrollBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView detailText, @NonNull TextView hintText, @NonNull TextView subtitle,
      @NonNull AppCompatButton actionButton, @NonNull RecyclerView list,
      @NonNull TextView noteText, @NonNull NestedScrollView scrollView,
      @NonNull TextView footer, @NonNull TitleBarView titleBar,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.content = content;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.list = list;
    this.scrollView = scrollView;
    this.footer = footer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than parent, so bind gets the view it casts;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.titled_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledScrollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If R.id.rules is absent, six lookups succeed, the seventh breaks out with id equal to
    // R.id.rules, and scroll_view, tip, title_bar and top_layout are never searched.
    missingId: {
      id = R.id.cash_amount;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cash_amount_text;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.choose_amount;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.exchange_now;
      // The assignment casts the result, so a view with this ID that is not an AppCompatButton
      // throws ClassCastException rather than breaking out.
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById searches the whole subtree under the root, so the list may sit inside the
      // scroll view or at any depth.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TitledScrollBinding((ConstraintLayout) rootView, content, detailText, hintText,
          subtitle, actionButton, list, noteText, scrollView, footer, titleBar, layout);
    }
    // The missing ID is reported in package:type/entry form, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
