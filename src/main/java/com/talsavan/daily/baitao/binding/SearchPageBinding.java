/*
 * Binds the search_page layout. inflate builds the tree and bind looks up thirteen children in
 * order, then builds a holder over the ConstraintLayout root. The holder exposes two images, an
 * EmptyView, two Groups, the list (a RecyclerView inside a SmartRefreshLayout), a TextView, the
 * ClearEditText input and two FlowLayouts. The first missing child stops binding with an exception
 * naming its id, so no partly filled holder is ever returned.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.ClearEditText;
import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final FlowLayout firstFlowLayout;

  @NonNull
  public final FlowLayout secondFlowLayout;

  /**
   * Arguments follow lookup order. image0 is the R.id.delete image stored as secondImage. The
   * parameters named statusBar, statusBar2 and statusBar3 get the R.id.record_layout
   * NestedScrollView and the R.id.title_hot and R.id.title_record text views.
   */
  private SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView image0, @NonNull EmptyView emptyView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull NestedScrollView statusBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView hintText, @NonNull ClearEditText searchInput,
      @NonNull FlowLayout firstFlowLayout, @NonNull FlowLayout secondFlowLayout,
      @NonNull TextView statusBar2, @NonNull TextView statusBar3) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = image0;
    this.emptyView = emptyView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.hintText = hintText;
    this.searchInput = searchInput;
    this.firstFlowLayout = firstFlowLayout;
    this.secondFlowLayout = secondFlowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // A ConstraintLayout Group changes the visibility of every view it references together.
      // Setting visibility on firstGroup (hot_group) or secondGroup (record_group) therefore shows
      // or hides each referenced set in one call.
      id = R.id.hot_group;
      Group firstGroup = rootView.findViewById(id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.record_group;
      Group secondGroup = rootView.findViewById(id);
      if (secondGroup == null) {
        break missingId;
      }

      // record_layout must be a NestedScrollView; another class here throws ClassCastException at
      // this assignment.
      id = R.id.record_layout;
      NestedScrollView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view under refresh_layout must be a SmartRefreshLayout from the SmartRefreshLayout
      // library, otherwise the assignment throws.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      // R.id.search is bound only as a TextView into hintText, while the editable field is
      // search_content, which must be a ClearEditText.
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.search_content;
      ClearEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tag_hot;
      FlowLayout firstFlowLayout = rootView.findViewById(id);
      if (firstFlowLayout == null) {
        break missingId;
      }

      id = R.id.tag_record;
      FlowLayout secondFlowLayout = rootView.findViewById(id);
      if (secondFlowLayout == null) {
        break missingId;
      }

      id = R.id.title_hot;
      // title_hot and title_record are checked last, so a layout missing them fails only after
      // every earlier lookup has passed.
      TextView statusBar2 = rootView.findViewById(id);
      if (statusBar2 == null) {
        break missingId;
      }

      id = R.id.title_record;
      TextView statusBar3 = rootView.findViewById(id);
      if (statusBar3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SearchPageBinding((ConstraintLayout) rootView, firstImage, image, emptyView,
          firstGroup, secondGroup, statusBar, recyclerView, refreshLayout, hintText, searchInput,
          firstFlowLayout, secondFlowLayout, statusBar2, statusBar3);
    }
    // For example, if everything through search_content is found but tag_hot is not, id is
    // R.id.tag_hot here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
