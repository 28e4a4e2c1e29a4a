/*
 * Binds the fragment_home2 layout, rooted at a RelativeLayout, into eight typed child references,
 * including the flContent FrameLayout and a DeviceIdTextView. inflate always goes through bind,
 * which looks up ivType, tvKhd, tvQsd, btnKeFu, llLocation, tvCity, tvDeviceId and flContent in
 * that order. It returns a holder only if all eight are found, so the public fields are non-null
 * for the holder's lifetime.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;
import com.fentetix.common.view.DeviceIdTextView;

/**
 * View binding for fragment_home2.
 */
public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type, which matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvKhd;

  @NonNull
  public final TextView tvQsd;

  /**
   * Although named like a button, it is looked up and stored as an ImageView, so the layout
   * element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnKeFu;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvCity;

  /**
   * Uses the same R.id.tv_device_id constant as the feature_fragment_mine layout; each binding
   * searches only its own tree.
   */
  @NonNull
  public final DeviceIdTextView tvDeviceId;

  /**
   * A FrameLayout slot inside the root, stored as a plain reference; this holder never adds or
   * removes its children.
   */
  @NonNull
  public final FrameLayout flContent;

  private FragmentHome2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType, @NonNull TextView tvKhd, @NonNull TextView tvQsd, @NonNull ImageView btnKeFu, @NonNull LinearLayout llLocation, @NonNull TextView tvCity, @NonNull DeviceIdTextView tvDeviceId, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvKhd = tvKhd;
    this.tvQsd = tvQsd;
    this.btnKeFu = btnKeFu;
    this.llLocation = llLocation;
    this.tvCity = tvCity;
    this.tvDeviceId = tvDeviceId;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens explicitly below, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read only on the error path, where it identifies
    // the first view not found.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_khd;
      TextView tvKhd = ViewBindings.findChildViewById(rootView, id);
      if (tvKhd == null) {
        break missingId;
      }

      id = R.id.tv_qsd;
      TextView tvQsd = ViewBindings.findChildViewById(rootView, id);
      if (tvQsd == null) {
        break missingId;
      }

      id = R.id.btn_ke_fu;
      ImageView btnKeFu = ViewBindings.findChildViewById(rootView, id);
      if (btnKeFu == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      DeviceIdTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // flContent is a camelCase id, unlike the snake_case ids above, so its R.id constant keeps
      // that spelling.
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // All eight views were found; the cast makes RelativeLayout the required root type of
      // fragment_home2.
      return new FragmentHome2Binding((RelativeLayout) rootView, ivType, tvKhd, tvQsd, btnKeFu, llLocation, tvCity, tvDeviceId, flContent);
    }
    // Converts the failing id into its package:id/entry name so the NullPointerException message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
