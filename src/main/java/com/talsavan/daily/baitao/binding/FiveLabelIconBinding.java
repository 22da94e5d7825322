/*
 * Maps the five_label_icon layout onto a typed holder for its views. inflate builds the tree
 * without attaching it, adds it to the parent on request and passes it to bind. bind looks up ten
 * ids in a fixed order and throws at the first absent one, naming that id's resource name.
 * Otherwise it calls the private constructor, which keeps the root, one ImageView and five
 * AppCompatTextViews in final fields.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class FiveLabelIconBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a layout whose top
   * view is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view with id rule_line_4_5, the fourth of the ImageView lookups in bind.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * feature1 through feature5 come from ids rule_step1 through rule_step5, in that order.
   */
  @NonNull
  public final AppCompatTextView feature1;

  @NonNull
  public final AppCompatTextView feature2;

  @NonNull
  public final AppCompatTextView feature3;

  @NonNull
  public final AppCompatTextView feature4;

  @NonNull
  public final AppCompatTextView feature5;

  private FiveLabelIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView isLiked,
      @NonNull ImageView isCollected, @NonNull ImageView userAvatar,
      @NonNull ImageView iconImage, @NonNull AppCompatTextView feature1,
      @NonNull AppCompatTextView feature2, @NonNull AppCompatTextView feature3,
      @NonNull AppCompatTextView feature4, @NonNull AppCompatTextView feature5,
      @NonNull TextView feature6) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false still lets the parent supply layout params for the root;
   * addView then runs only on request, and since it is called on parent directly, attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FiveLabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.five_label_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveLabelIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id; for
    // example, if rule_step3 is absent, the rule_step4, rule_step5 and rule_tip lookups never run
    // and the error names rule_step3.
    missingId: {
      id = R.id.rule_line_1_2;
      ImageView isLiked = (ImageView) rootView.findViewById(id);
      if (isLiked == null) {
        break missingId;
      }

      id = R.id.rule_line_2_3;
      ImageView isCollected = (ImageView) rootView.findViewById(id);
      if (isCollected == null) {
        break missingId;
      }

      id = R.id.rule_line_3_4;
      ImageView userAvatar = (ImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.rule_line_4_5;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rule_step1;
      AppCompatTextView feature1 = (AppCompatTextView) rootView.findViewById(id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.rule_step2;
      AppCompatTextView feature2 = (AppCompatTextView) rootView.findViewById(id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.rule_step3;
      AppCompatTextView feature3 = (AppCompatTextView) rootView.findViewById(id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.rule_step4;
      AppCompatTextView feature4 = (AppCompatTextView) rootView.findViewById(id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.rule_step5;
      AppCompatTextView feature5 = (AppCompatTextView) rootView.findViewById(id);
      if (feature5 == null) {
        break missingId;
      }

      id = R.id.rule_tip;
      // Checked as a plain TextView, so any TextView subclass under rule_tip passes the cast.
      TextView feature6 = (TextView) rootView.findViewById(id);
      if (feature6 == null) {
        break missingId;
      }

      return new FiveLabelIconBinding((ConstraintLayout) rootView, isLiked, isCollected,
          userAvatar, iconImage, feature1, feature2, feature3, feature4, feature5, feature6);
    }
    // getResourceName gives a string of the form package:type/entry, so a missing rule_tip is
    // reported with a name ending in id/rule_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
