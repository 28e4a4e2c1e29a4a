/*
 * Binds the activity_ahfw_setting layout, a NestedScrollView holding four buttons, one
 * SwitchCompat and eight text views, to typed final fields. The inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and then call bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all thirteen are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class ActivityAhfwSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCopyFuncUrl;

  @NonNull
  public final Button btnCopyUrl;

  @NonNull
  public final Button btnSwitchFuncUrl;

  @NonNull
  public final Button btnSwitchUrl;

  @NonNull
  public final SwitchCompat swOpenAd;

  @NonNull
  public final TextView tvAdState;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvOaid;

  @NonNull
  public final TextView tvRequestFuncUrl;

  @NonNull
  public final TextView tvRequestUrl;

  @NonNull
  public final TextView tvSha1;

  @NonNull
  public final TextView tvUserId;

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so each field is
   * non-null.
   */
  private ActivityAhfwSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCopyFuncUrl, @NonNull Button btnCopyUrl, @NonNull Button btnSwitchFuncUrl,
      @NonNull Button btnSwitchUrl, @NonNull SwitchCompat swOpenAd, @NonNull TextView tvAdState,
      @NonNull TextView tvDeviceId, @NonNull TextView tvLoginPhone, @NonNull TextView tvOaid,
      @NonNull TextView tvRequestFuncUrl, @NonNull TextView tvRequestUrl, @NonNull TextView tvSha1,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnCopyFuncUrl = btnCopyFuncUrl;
    this.btnCopyUrl = btnCopyUrl;
    this.btnSwitchFuncUrl = btnSwitchFuncUrl;
    this.btnSwitchUrl = btnSwitchUrl;
    this.swOpenAd = swOpenAd;
    this.tvAdState = tvAdState;
    this.tvDeviceId = tvDeviceId;
    this.tvLoginPhone = tvLoginPhone;
    this.tvOaid = tvOaid;
    this.tvRequestFuncUrl = tvRequestFuncUrl;
    this.tvRequestUrl = tvRequestUrl;
    this.tvSha1 = tvSha1;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAhfwSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAhfwSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand when asked, so bind
    // receives the inflated root itself; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ahfw_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAhfwSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each step stores the id before the search, so on a break the variable holds the first id
    // that failed. For example, if tvOaid is absent, the eight earlier lookups succeed, the break
    // leaves id as R.id.tvOaid, and the message names that id.
    missingId: {
      id = R.id.btnCopyFuncUrl;
      Button btnCopyFuncUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyFuncUrl == null) {
        break missingId;
      }

      id = R.id.btnCopyUrl;
      Button btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.btnSwitchFuncUrl;
      Button btnSwitchFuncUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchFuncUrl == null) {
        break missingId;
      }

      id = R.id.btnSwitchUrl;
      Button btnSwitchUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchUrl == null) {
        break missingId;
      }

      id = R.id.swOpenAd;
      // The found view must be a SwitchCompat; a view of another class under this id throws
      // ClassCastException.
      SwitchCompat swOpenAd = ViewBindings.findChildViewById(rootView, id);
      if (swOpenAd == null) {
        break missingId;
      }

      id = R.id.tvAdState;
      TextView tvAdState = ViewBindings.findChildViewById(rootView, id);
      if (tvAdState == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvLoginPhone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tvOaid;
      TextView tvOaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOaid == null) {
        break missingId;
      }

      id = R.id.tvRequestFuncUrl;
      TextView tvRequestFuncUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestFuncUrl == null) {
        break missingId;
      }

      id = R.id.tvRequestUrl;
      TextView tvRequestUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestUrl == null) {
        break missingId;
      }

      id = R.id.tvSha1;
      TextView tvSha1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSha1 == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView; a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityAhfwSettingBinding((NestedScrollView) rootView, btnCopyFuncUrl, btnCopyUrl,
          btnSwitchFuncUrl, btnSwitchUrl, swOpenAd, tvAdState, tvDeviceId, tvLoginPhone, tvOaid,
          tvRequestFuncUrl, tvRequestUrl, tvSha1, tvUserId);
    }
    // getResourceName turns the numeric id into the package:type/entry form for the message, for
    // example ending in id/tvOaid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
