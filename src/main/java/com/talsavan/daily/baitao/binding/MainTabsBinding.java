/*
 * Binds the views of the main_tabs layout, whose root is a CoordinatorLayout, to typed fields: an
 * app bar, a toolbar, a TabLayout and a ViewPager2, among others. inflate builds the tree and
 * hands it to bind. bind looks up 12 ids in order and throws on the first missing one, with the
 * message built by the missingId helper. When all are found it passes them to the private
 * constructor, and callers then read the public fields and get the root from getRoot.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.talsavan.daily.baitao.R;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes the views in a different order than bind looks them up, and bind passes them by
   * position. Changing this parameter list therefore means updating the call at the end of bind to
   * match.
   */
  private MainTabsBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
                          @NonNull ImageView backButton, @NonNull ShapeableImageView coverImage,
                          @NonNull ShapeableImageView avatarImage, @NonNull TextView titleText,
                          @NonNull TextView subtitleText, @NonNull TextView nameText,
                          @NonNull ConstraintLayout contentLayout,
                          @NonNull ImageView shareButton, @NonNull TabLayout tabs,
                          @NonNull Toolbar toolbar, @NonNull ViewPager2 pager) {
    this.root = root;
    this.appBar = appBar;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.shareButton = shareButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until one is
   * assigned or a container adds it.
   */
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching happens below.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup throws at once, instead of breaking out to a shared error path. missingId
   * returns the exception rather than throwing it, so the throw written here lets the compiler see
   * that each path either returns or throws.
   */
  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.titleText;
    TextView titleText = rootView.findViewById(id);
    if (titleText == null) {
      throw missingId(rootView, id);
    }

    id = R.id.appBar;
    AppBarLayout appBar = rootView.findViewById(id);
    if (appBar == null) {
      throw missingId(rootView, id);
    }

    id = R.id.coverImage;
    ShapeableImageView coverImage = rootView.findViewById(id);
    if (coverImage == null) {
      throw missingId(rootView, id);
    }

    id = R.id.avatarImage;
    ShapeableImageView avatarImage = rootView.findViewById(id);
    if (avatarImage == null) {
      throw missingId(rootView, id);
    }

    id = R.id.backButton;
    ImageView backButton = rootView.findViewById(id);
    if (backButton == null) {
      throw missingId(rootView, id);
    }

    id = R.id.head;
    ConstraintLayout contentLayout = rootView.findViewById(id);
    if (contentLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.shareButton;
    ImageView shareButton = rootView.findViewById(id);
    if (shareButton == null) {
      throw missingId(rootView, id);
    }

    // The id named name fills the subtitleText field, while nameText comes from R.id.nameText;
    // fields are paired with ids here, not by matching names.
    id = R.id.name;
    TextView subtitleText = rootView.findViewById(id);
    if (subtitleText == null) {
      throw missingId(rootView, id);
    }

    id = R.id.nameText;
    TextView nameText = rootView.findViewById(id);
    if (nameText == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tabs;
    TabLayout tabs = rootView.findViewById(id);
    if (tabs == null) {
      throw missingId(rootView, id);
    }

    id = R.id.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar == null) {
      throw missingId(rootView, id);
    }

    id = R.id.pager;
    ViewPager2 pager = rootView.findViewById(id);
    if (pager == null) {
      throw missingId(rootView, id);
    }

    // Reached only after all 12 lookups succeed; a root that is not a CoordinatorLayout makes the
    // cast throw ClassCastException.
    return new MainTabsBinding((CoordinatorLayout) rootView, appBar, backButton, coverImage,
        avatarImage, titleText, subtitleText, nameText, contentLayout, shareButton, tabs, toolbar,
        pager);
  }

  /**
   * Names the absent view with getResourceName; for example, a layout without R.id.pager gives a
   * message ending in id/pager. An id unknown to the resources makes getResourceName throw
   * Resources.NotFoundException instead.
   */
  @NonNull
  private static NullPointerException missingId(@NonNull View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
