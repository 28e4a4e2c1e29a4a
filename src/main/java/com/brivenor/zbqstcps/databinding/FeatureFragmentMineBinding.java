/*
 * Binds the feature_fragment_mine layout, whose top element is a ScrollView, into sixteen public
 * final references to its children. Both inflate overloads hand the inflated tree to bind. bind
 * resolves the ids one after another in declaration order and returns a holder only if every view
 * is present, so callers can use all fields without null checks. It mixes plain TextViews,
 * AppCompatTextViews, a RelativeLayout and a custom DeviceIdTextView; each lookup's declared type
 * must match the layout element.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;
import com.fentetix.common.view.DeviceIdTextView;

/**
 * View binding for feature_fragment_mine.
 */
public final class FeatureFragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast in bind, so the layout's root must stay a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final LinearLayout wodd;

  @NonNull
  public final ImageView ivQiShouMyOrder;

  @NonNull
  public final ImageView ivQiShouMyMoney;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvPrivateZC;

  @NonNull
  public final TextView tvUserXY;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final AppCompatTextView actvFeedback;

  @NonNull
  public final RelativeLayout rlActvConnectUs;

  @NonNull
  public final AppCompatTextView actvLoginout;

  @NonNull
  public final AppCompatTextView actvLoginout2;

  /**
   * Typed as DeviceIdTextView from the com.fentetix.common.view package, so the layout must use
   * that class for tv_device_id.
   */
  @NonNull
  public final DeviceIdTextView tvDeviceId;

  /**
   * Takes every view already resolved by bind. The parameter order here and in the return of bind
   * must line up, because several parameters share a type and a swap would still compile.
   */
  private FeatureFragmentMineBinding(@NonNull ScrollView rootView, @NonNull ImageView ivHeader, @NonNull TextView tvUserPhone, @NonNull LinearLayout wodd, @NonNull ImageView ivQiShouMyOrder, @NonNull ImageView ivQiShouMyMoney, @NonNull TextView tvCheckUpdate, @NonNull TextView tvClearCache, @NonNull TextView tvCacheSize, @NonNull TextView tvPrivateZC, @NonNull TextView tvUserXY, @NonNull TextView tvAboutUs, @NonNull AppCompatTextView actvFeedback, @NonNull RelativeLayout rlActvConnectUs, @NonNull AppCompatTextView actvLoginout, @NonNull AppCompatTextView actvLoginout2, @NonNull DeviceIdTextView tvDeviceId) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvUserPhone = tvUserPhone;
    this.wodd = wodd;
    this.ivQiShouMyOrder = ivQiShouMyOrder;
    this.ivQiShouMyMoney = ivQiShouMyMoney;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvCacheSize = tvCacheSize;
    this.tvPrivateZC = tvPrivateZC;
    this.tvUserXY = tvUserXY;
    this.tvAboutUs = tvAboutUs;
    this.actvFeedback = actvFeedback;
    this.rlActvConnectUs = rlActvConnectUs;
    this.actvLoginout = actvLoginout;
    this.actvLoginout2 = actvLoginout2;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is attached separately below
    // when requested.
    View root = inflater.inflate(R.layout.feature_fragment_mine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFragmentMineBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name it. Only the first missing view
    // in the sequence is ever reported.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // wodd is required like the rest and must be a LinearLayout in the layout.
      id = R.id.wodd;
      LinearLayout wodd = ViewBindings.findChildViewById(rootView, id);
      if (wodd == null) {
        break missingId;
      }

      id = R.id.iv_qi_shou_my_order;
      ImageView ivQiShouMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivQiShouMyOrder == null) {
        break missingId;
      }

      id = R.id.iv_qi_shou_my_money;
      ImageView ivQiShouMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivQiShouMyMoney == null) {
        break missingId;
      }

      // Some ids are camelCase (tvCheckUpdate) and others are snake_case (tv_cache_size), but both
      // map to camelCase fields. Renaming an id in the layout changes the R.id constant used here.
      id = R.id.tvCheckUpdate;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvPrivateZC;
      TextView tvPrivateZC = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateZC == null) {
        break missingId;
      }

      id = R.id.tvUserXY;
      TextView tvUserXY = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXY == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      // findChildViewById returns an unchecked generic type. If the element with id actvFeedback
      // is not an AppCompatTextView, this assignment throws ClassCastException instead of taking
      // the missing-view path.
      id = R.id.actvFeedback;
      AppCompatTextView actvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (actvFeedback == null) {
        break missingId;
      }

      // This id names a RelativeLayout container, not a text view, despite the prefix it shares
      // with the AppCompat fields.
      id = R.id.rlActvConnectUs;
      RelativeLayout rlActvConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (rlActvConnectUs == null) {
        break missingId;
      }

      id = R.id.actv_loginout;
      AppCompatTextView actvLoginout = ViewBindings.findChildViewById(rootView, id);
      if (actvLoginout == null) {
        break missingId;
      }

      // actv_loginout and actv_loginout2 are two distinct required views; removing either from the
      // layout breaks binding.
      id = R.id.actv_loginout2;
      AppCompatTextView actvLoginout2 = ViewBindings.findChildViewById(rootView, id);
      if (actvLoginout2 == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      DeviceIdTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast to ScrollView follows from the
      // layout's root element.
      return new FeatureFragmentMineBinding((ScrollView) rootView, ivHeader, tvUserPhone, wodd, ivQiShouMyOrder, ivQiShouMyMoney, tvCheckUpdate, tvClearCache, tvCacheSize, tvPrivateZC, tvUserXY, tvAboutUs, actvFeedback, rlActvConnectUs, actvLoginout, actvLoginout2, tvDeviceId);
    }
    // Example: if tv_cache_size is missing, the thrown message ends with the
    // package:id/tv_cache_size resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
