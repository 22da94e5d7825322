/*
 * Maps the ticket_item layout onto the root and nine typed public fields. inflate passes the new
 * tree to bind, which checks twenty ids in order and throws NullPointerException naming the first
 * absent one, or else builds the binding through the private constructor. Most ids come from the
 * imported R class, but content and title are read from two other fully qualified R classes, so
 * each lookup depends on the class its id is taken from.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.m7.imkfsdk.R;

/**
 * Only bind calls the private constructor, so every field of an instance is non-null.
 */
public final class TicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from add_btn.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from close.
   */
  @NonNull
  public final ImageView thumbImage;

  /**
   * Filled from content, whose id comes from a different R class than the layout id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * statusIcon, shareIcon, closeIcon, arrowIcon and moreIcon come from step1 to step5, in that
   * order.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView moreIcon;

  private TicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull Space spaceBottom, @NonNull ImageView thumbImage, @NonNull CardView container,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView divider2,
      @NonNull TextView divider3, @NonNull TextView divider4, @NonNull TextView divider5,
      @NonNull TextView divider6, @NonNull TextView divider7, @NonNull ProgressBar progressBar,
      @NonNull ImageView statusIcon, @NonNull ImageView shareIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView arrowIcon, @NonNull ImageView moreIcon, @NonNull ImageView line0,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.thumbImage = thumbImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.statusIcon = statusIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.arrowIcon = arrowIcon;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to build params from.
   */
  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported R class; the inflater never attaches the tree itself,
    // only the addView below does.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each lookup overwrites id before testing the result, so a break leaves id on the view that
    // was not found; if step4 is missing, for instance, step5, step6, tip and title are never
    // searched.
    missingId: {
      id = R.id.add_btn;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.anchor;
      // The Space and CardView lookups cast to those exact widget types, so the layout must
      // declare those types under anchor and container.
      Space spaceBottom = (Space) rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = (CardView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Read from a separate, fully qualified R class; findViewById matches only if the view in
      // the inflated layout carries this same id value.
      id = com.moor.imkf.R.id.content;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView divider2 = (TextView) rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView divider3 = (TextView) rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView divider4 = (TextView) rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.count4;
      TextView divider5 = (TextView) rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.count5;
      TextView divider6 = (TextView) rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.count6;
      TextView divider7 = (TextView) rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView statusIcon = (ImageView) rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView shareIcon = (ImageView) rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.step4;
      ImageView arrowIcon = (ImageView) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.step5;
      ImageView moreIcon = (ImageView) rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.step6;
      ImageView line0 = (ImageView) rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView line1 = (AppCompatTextView) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // Also taken from a fully qualified R class other than the imported one.
      id = com.kwad.sdk.R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup has
      // succeeded.
      return new TicketItemBinding((ConstraintLayout) rootView, nameText, spaceBottom, thumbImage,
          container, contentLayout, divider2, divider3, divider4, divider5, divider6, divider7,
          progressBar, statusIcon, shareIcon, closeIcon, arrowIcon, moreIcon, line0, line1,
          titleText);
    }
    // Builds the message from the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
