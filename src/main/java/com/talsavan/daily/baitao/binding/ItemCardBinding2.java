/*
 * Binds the views of the item_card2 layout to typed fields so callers skip repeated findViewById
 * calls. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * eight ids in a fixed order, stops at the first one that is missing, and passes the views it
 * found to the private constructor. The constructor keeps the root and five of those views as
 * fields. getRoot returns the same root object that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Receives every view bind found, in lookup order, but stores only the root and the five public
   * views. The argument order here must match the call at the end of bind.
   */
  private ItemCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView iconImage, @NonNull ImageView ivSelector, @NonNull ImageView arrowImage,
      @NonNull ImageView readCountImage, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.descText = descText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break out of this labeled block leaves id
    // holding the first view that was not found. For example, if progress_end is absent, id stays
    // R.id.progress_end and the lookups for progress_icon onward never run.
    missingId: {
      id = R.id.background;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.close;
      // Field names differ from layout ids: iconImage is the view with id close, and arrowImage is
      // the one with id progress_icon.
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progress_end;
      ImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.progress_start;
      ImageView readCountImage = rootView.findViewById(id);
      if (readCountImage == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.stay;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout itself; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ItemCardBinding2((ConstraintLayout) rootView, layout, iconImage, ivSelector,
          arrowImage, readCountImage, descText, nameText, timeText);
    }
    // Reached only through a break. It turns the failing id into its resource name so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so bind
    // receives the inflated root rather than the parent. Passing attachToParent as true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
