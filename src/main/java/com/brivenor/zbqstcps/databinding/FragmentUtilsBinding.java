/*
 * Binds the fragment_utils layout, a LinearLayout root with six ImageViews, three TextViews and a
 * DeviceIdTextView, to ten public final fields. bind checks every child in a fixed order and
 * constructs the binding only once all ten are present. A missing view ends the lookup and
 * produces a NullPointerException naming it. The inflate overloads differ only in whether a parent
 * supplies layout params and receives the root.
 */
package com.brivenor.zbqstcps.databinding;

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

import com.fentetix.common.view.DeviceIdTextView;
import com.brivenor.zbqstcps.R;

public final class FragmentUtilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJsq;

  @NonNull
  public final ImageView ivKdcx;

  @NonNull
  public final ImageView ivSdt;

  @NonNull
  public final ImageView ivSjpm;

  @NonNull
  public final ImageView ivTqType;

  @NonNull
  public final ImageView ivZnz;

  @NonNull
  public final DeviceIdTextView tvDeviceId;

  @NonNull
  public final TextView tvSswd;

  @NonNull
  public final TextView tvSswdUnit;

  @NonNull
  public final TextView tvWeatherContent;

  private FragmentUtilsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJsq,
      @NonNull ImageView ivKdcx, @NonNull ImageView ivSdt, @NonNull ImageView ivSjpm,
      @NonNull ImageView ivTqType, @NonNull ImageView ivZnz,
      @NonNull DeviceIdTextView tvDeviceId, @NonNull TextView tvSswd,
      @NonNull TextView tvSswdUnit, @NonNull TextView tvWeatherContent) {
    this.rootView = rootView;
    this.ivJsq = ivJsq;
    this.ivKdcx = ivKdcx;
    this.ivSdt = ivSdt;
    this.ivSjpm = ivSjpm;
    this.ivTqType = ivTqType;
    this.ivZnz = ivZnz;
    this.tvDeviceId = tvDeviceId;
    this.tvSswd = tvSswd;
    this.tvSswdUnit = tvSswdUnit;
    this.tvWeatherContent = tvWeatherContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the root carries no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_utils, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtilsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Example: with iv_jsq and iv_kdcx present but ivSdt missing, the third check breaks out while
    // id is R.id.ivSdt, the remaining seven lookups are skipped and the message names that id.
    missingId: {
      id = R.id.iv_jsq;
      ImageView ivJsq = ViewBindings.findChildViewById(rootView, id);
      if (ivJsq == null) {
        break missingId;
      }

      id = R.id.iv_kdcx;
      ImageView ivKdcx = ViewBindings.findChildViewById(rootView, id);
      if (ivKdcx == null) {
        break missingId;
      }

      // ivSdt and ivSjpm use camelCase ids while most others here use snake_case; each constant
      // must match the id as spelled in fragment_utils exactly.
      id = R.id.ivSdt;
      ImageView ivSdt = ViewBindings.findChildViewById(rootView, id);
      if (ivSdt == null) {
        break missingId;
      }

      id = R.id.ivSjpm;
      ImageView ivSjpm = ViewBindings.findChildViewById(rootView, id);
      if (ivSjpm == null) {
        break missingId;
      }

      id = R.id.iv_tq_type;
      ImageView ivTqType = ViewBindings.findChildViewById(rootView, id);
      if (ivTqType == null) {
        break missingId;
      }

      id = R.id.iv_znz;
      ImageView ivZnz = ViewBindings.findChildViewById(rootView, id);
      if (ivZnz == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      DeviceIdTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_sswd;
      TextView tvSswd = ViewBindings.findChildViewById(rootView, id);
      if (tvSswd == null) {
        break missingId;
      }

      id = R.id.tv_sswd_unit;
      TextView tvSswdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSswdUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather_content;
      TextView tvWeatherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherContent == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the root cast requires fragment_utils to have
      // a LinearLayout root.
      return new FragmentUtilsBinding((LinearLayout) rootView, ivJsq, ivKdcx, ivSdt, ivSjpm,
          ivTqType, ivZnz, tvDeviceId, tvSswd, tvSswdUnit, tvWeatherContent);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
