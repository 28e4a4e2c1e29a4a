/*
 * Maps the layout onto final fields: an ImageView ivBack and the TextViews tvAppName, tvVersion,
 * tvPrivacy and tvAgreement, under a LinearLayout root. inflate and bind are the only ways to
 * create an instance. bind refuses any layout that is missing one of the five views.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * View binding for ui_activity_about_us.
 */
public final class UiActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The constructor is private, so every instance has passed the null checks in bind.
   */
  private UiActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvAppName, @NonNull TextView tvVersion, @NonNull TextView tvPrivacy, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.ui_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the throw names the view that stopped the chain.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      // As with the earlier lookups, an id that exists but sits on a different view class throws
      // ClassCastException at this assignment.
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // All five children were found. The root is cast to LinearLayout, which throws if the layout
      // root is another type.
      return new UiActivityAboutUsBinding((LinearLayout) rootView, ivBack, tvAppName, tvVersion, tvPrivacy, tvAgreement);
    }
    // Missing views always end here as a NullPointerException that carries the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
