/*
 * Binds the search_tab layout, a screen with a search input, hot and record tag flows, visibility
 * Groups, a TabLayout and a ViewPager, to typed fields. inflate produces the view tree and passes
 * its root to bind. bind searches fourteen ids in a fixed order and stops with an exception at the
 * first one that is absent. The constructor receives all fourteen views but keeps only eleven of
 * them plus the root as fields. Callers reach every bound view through these final fields after a
 * single bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.ClearEditText;
import com.talsavan.daily.baitao.view.FlowLayout;

public final class SearchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * contentGroup, emptyGroup and historyGroup are ConstraintLayout Group helpers, looked up from
   * ids group_result, hot_group and record_group respectively.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group emptyGroup;

  /**
   * flowLayout1 holds the view with id tag_hot, and flowLayout2 the one with id tag_record.
   */
  @NonNull
  public final FlowLayout flowLayout1;

  @NonNull
  public final FlowLayout flowLayout2;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in exactly the order bind looks the ids up. scrollView, subtitleText1 and
   * subtitleText2 are required by bind but are not kept in fields.
   */
  private SearchTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView searchIcon, @NonNull Group contentGroup, @NonNull Group emptyGroup,
      @NonNull Group historyGroup, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull ClearEditText searchInput,
      @NonNull TabLayout tabLayout, @NonNull FlowLayout flowLayout1,
      @NonNull FlowLayout flowLayout2, @NonNull TextView subtitleText1,
      @NonNull TextView subtitleText2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.flowLayout1 = flowLayout1;
    this.flowLayout2 = flowLayout2;
    this.historyGroup = historyGroup;
    this.viewPager = viewPager;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the missing id out of the labeled
    // block. If tab_layout is absent, the message names tab_layout, and the tag, title and
    // view_pager lookups do not run.
    missingId: {
      id = R.id.back;
      // closeIcon is the ImageView with id back and searchIcon the one with id delete; the names
      // do not follow the ids.
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.hot_group;
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.record_group;
      Group historyGroup = rootView.findViewById(id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.record_layout;
      // This NestedScrollView must exist for bind to succeed even though no field holds it.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      // titleText is the TextView with id search; the ClearEditText with id search_content follows
      // as searchInput.
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_content;
      ClearEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_hot;
      FlowLayout flowLayout1 = rootView.findViewById(id);
      if (flowLayout1 == null) {
        break missingId;
      }

      id = R.id.tag_record;
      FlowLayout flowLayout2 = rootView.findViewById(id);
      if (flowLayout2 == null) {
        break missingId;
      }

      // title_hot and title_record are both required TextViews, checked here and passed on as
      // subtitleText1 and subtitleText2.
      id = R.id.title_hot;
      TextView subtitleText1 = rootView.findViewById(id);
      if (subtitleText1 == null) {
        break missingId;
      }

      id = R.id.title_record;
      TextView subtitleText2 = rootView.findViewById(id);
      if (subtitleText2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all fourteen lookups have passed.
      return new SearchTabBinding((ConstraintLayout) rootView, closeIcon, searchIcon, contentGroup,
          emptyGroup, historyGroup, scrollView, titleText, searchInput, tabLayout, flowLayout1,
          flowLayout2, subtitleText1, subtitleText2, viewPager);
    }
    // Only a break reaches here; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root by hand when requested, so bind always
    // receives the search_tab root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
