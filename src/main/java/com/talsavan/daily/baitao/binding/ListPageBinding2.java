/*
 * Binds the list_page2 layout, which holds a title bar, a refresh layout wrapping a RecyclerView,
 * an empty-state view and text views, to typed fields. inflate builds the tree and passes its root
 * to bind. bind looks up seven ids in order and throws on the first one that is absent. The
 * constructor then keeps the root and five of the found views as fields.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.TitleBarView;
import com.m7.imkfsdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListPageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView valueText;

  /**
   * Takes all seven views in the order bind found them. countText and layout are checked for
   * presence by bind but are not kept in fields.
   */
  private ListPageBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull TextView valueText, @NonNull EmptyView emptyView, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still names the view that was missing. If
    // empty_view is absent, for instance, the message reports empty_view and the lookups for
    // layout onward are skipped.
    missingId: {
      id = R.id.all_earning;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.amount;
      // valueText is the view with id amount; the view with id all_earning was looked up just
      // above it.
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This one id comes from a different R class than the others, but the search still runs
      // against the same rootView tree.
      id = com.bytedance.sdk.openadsdk.R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new ListPageBinding2((ConstraintLayout) rootView, countText, valueText, emptyView,
          layout, recyclerView, refreshLayout, titleBar);
    }
    // Reached only after a break from the block above; getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Parentless convenience form: the result is not attached, and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added manually so that bind works on the inflated
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
