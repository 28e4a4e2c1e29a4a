/*
 * Binds the activity_login layout, a ConstraintLayout holding a privacy checkbox, phone and code
 * inputs, two buttons, a back image, two LinearLayouts and four text views, to typed final fields.
 * inflate inflates the layout unattached, adds it to the parent when asked and calls bind. bind
 * searches for the twelve children by id in a fixed order and builds the binding only when every
 * one is present. Otherwise it throws with the resource name of the first absent id.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brivenor.zbqstcps.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView userLink;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * Only bind calls this, and only after all twelve lookups have returned a view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbCheck, @NonNull EditText codeInput, @NonNull Button getCodeButton,
      @NonNull ImageView ivBack, @NonNull Button loginButton, @NonNull EditText phoneInput,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyLink,
      @NonNull TextView privacyText, @NonNull TextView tvTopTitle, @NonNull TextView userLink,
      @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.codeInput = codeInput;
    this.getCodeButton = getCodeButton;
    this.ivBack = ivBack;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.privacyLayout = privacyLayout;
    this.privacyLink = privacyLink;
    this.privacyText = privacyText;
    this.tvTopTitle = tvTopTitle;
    this.userLink = userLink;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root; a true attachToParent with a null
    // parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is assigned before each search, so when a search returns null and the block is left, id
    // names that view. For example, a layout without privacyLink passes the first seven lookups
    // and breaks with id set to R.id.privacyLink.
    missingId: {
      // Several ids, such as cb_check, iv_back and tv_top_title, use underscores while their
      // fields use camel case; the field names do not change which id is searched.
      id = R.id.cb_check;
      // The view found must be a MaterialCheckBox, or the assignment throws ClassCastException.
      MaterialCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.getCodeButton;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.userLink;
      TextView userLink = ViewBindings.findChildViewById(rootView, id);
      if (userLink == null) {
        break missingId;
      }

      id = R.id.verificationLayout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbCheck, codeInput,
          getCodeButton, ivBack, loginButton, phoneInput, privacyLayout, privacyLink, privacyText,
          tvTopTitle, userLink, verificationLayout);
    }
    // Converts the numeric id into its package:type/entry resource name, for example ending in
    // id/privacyLink, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
