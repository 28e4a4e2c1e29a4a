/*
 * Binds the flashlight layout: a LinearLayout root with one AppCompatImageView and two ImageViews.
 * bind looks the three up by id and stops at the first absent one, reporting it in a
 * NullPointerException. Otherwise it stores them, together with the cast root, in final fields.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_flashlight.
 */
public final class ActivityFlashlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one field typed more narrowly than ImageView. The lookup result is assigned to
   * AppCompatImageView, so a view under aciv_open of another class makes bind fail with a
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final AppCompatImageView acivOpen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLight;

  private ActivityFlashlightBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView acivOpen, @NonNull ImageView ivBack, @NonNull ImageView ivLight) {
    this.rootView = rootView;
    this.acivOpen = acivOpen;
    this.ivBack = ivBack;
    this.ivLight = ivLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flashlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // aciv_open is checked first, ahead of iv_back and iv_light, following alphabetical id
      // order.
      id = R.id.aciv_open;
      AppCompatImageView acivOpen = ViewBindings.findChildViewById(rootView, id);
      if (acivOpen == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      return new ActivityFlashlightBinding((LinearLayout) rootView, acivOpen, ivBack, ivLight);
    }
    // Example: if aciv_open and iv_back exist but iv_light does not, id is R.id.iv_light and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
