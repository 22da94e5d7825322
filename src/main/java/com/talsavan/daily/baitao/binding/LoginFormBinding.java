/*
 * Binds the views of the login_form layout to typed fields. Either inflate overload builds the
 * tree and passes its root to bind. bind checks 16 ids in a fixed order and jumps to a shared
 * error path on the first one not found. When all are found it passes the views to the private
 * constructor. Seven of those views, plus the root, are exposed as public final fields.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The constructor is private, so an instance exists only after bind has found every required view.
 */
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText codeInput,
      @NonNull ImageView closeButton, @NonNull EditText passwordInput,
      @NonNull EditText phoneInput, @NonNull AppCompatButton submitButton,
      @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull TextView headerLabel, @NonNull View headerDivider, @NonNull TextView codeLabel,
      @NonNull ConstraintLayout formLayout, @NonNull TextView passwordTitle,
      @NonNull TextView passwordLabel, @NonNull View passwordDivider,
      @NonNull TextView phoneLabel, @NonNull View phoneDivider) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.closeButton = closeButton;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; a later addView
   * without params supplies the container's defaults.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params for the root without attaching it;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which covers rootView and its descendants. If
   * several views are absent, the one reported is the first missing in the order below.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error path, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.area_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.area_under_line;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.detailed_address_label;
      TextView codeLabel = rootView.findViewById(id);
      if (codeLabel == null) {
        break missingId;
      }

      // This id, like the one used for hintText, comes from another library's R class. The lookup
      // still searches only this tree, so the layout must declare these ids.
      id = com.m7.imkfsdk.R.id.layout;
      ConstraintLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.locate;
      TextView passwordTitle = rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.name_under_line;
      View passwordDivider = rootView.findViewById(id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.number_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.number_under_line;
      View phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout. Arguments are matched by position, so reordering the constructor's
      // parameters means changing this call.
      return new LoginFormBinding((ConstraintLayout) rootView, codeInput, closeButton,
          passwordInput, phoneInput, submitButton, titleText, hintText, headerLabel,
          headerDivider, codeLabel, formLayout, passwordTitle, passwordLabel, passwordDivider,
          phoneLabel, phoneDivider);
    }
    // For example, if close_button is absent, id holds R.id.close_button and the message ends with
    // id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
