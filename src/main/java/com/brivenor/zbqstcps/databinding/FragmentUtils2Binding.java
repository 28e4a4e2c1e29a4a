/*
 * Binds the fragment_utils2 layout, a LinearLayout root holding eleven ImageViews, one
 * LinearLayout and a DeviceIdTextView, to thirteen public final fields. The inflate overloads
 * produce the view tree and delegate to bind, which resolves the children in declaration order.
 * bind either returns a complete binding or throws, so a caller never receives a binding with a
 * missing view. Fields are assigned only in the private constructor, so the references stay fixed
 * for the binding's lifetime.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.view.DeviceIdTextView;
import com.brivenor.zbqstcps.R;

public final class FragmentUtils2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCxsb;

  @NonNull
  public final ImageView ivDwsb;

  @NonNull
  public final ImageView ivFby;

  @NonNull
  public final ImageView ivGssb;

  @NonNull
  public final ImageView ivLjq;

  @NonNull
  public final ImageView ivPtfwxy;

  @NonNull
  public final ImageView ivSdt;

  @NonNull
  public final ImageView ivSfmxbz;

  @NonNull
  public final ImageView ivSpy;

  @NonNull
  public final ImageView ivZc;

  @NonNull
  public final ImageView ivZwsb;

  /**
   * Typed as LinearLayout, unlike the ImageView fields around it; the ll_jyqd view in the layout
   * must be a LinearLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final LinearLayout llJyqd;

  @NonNull
  public final DeviceIdTextView tvDeviceId;

  /**
   * Takes the root plus all thirteen children in the order bind finds them; only bind calls it,
   * after checking that each argument is non-null.
   */
  private FragmentUtils2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCxsb,
      @NonNull ImageView ivDwsb, @NonNull ImageView ivFby, @NonNull ImageView ivGssb,
      @NonNull ImageView ivLjq, @NonNull ImageView ivPtfwxy, @NonNull ImageView ivSdt,
      @NonNull ImageView ivSfmxbz, @NonNull ImageView ivSpy, @NonNull ImageView ivZc,
      @NonNull ImageView ivZwsb, @NonNull LinearLayout llJyqd,
      @NonNull DeviceIdTextView tvDeviceId) {
    this.rootView = rootView;
    this.ivCxsb = ivCxsb;
    this.ivDwsb = ivDwsb;
    this.ivFby = ivFby;
    this.ivGssb = ivGssb;
    this.ivLjq = ivLjq;
    this.ivPtfwxy = ivPtfwxy;
    this.ivSdt = ivSdt;
    this.ivSfmxbz = ivSfmxbz;
    this.ivSpy = ivSpy;
    this.ivZc = ivZc;
    this.ivZwsb = ivZwsb;
    this.llJyqd = llJyqd;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtils2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtils2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching is handled
    // separately, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_utils2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtils2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Fields map to snake_case ids such as R.id.iv_cxsb, so renaming an id in the layout means
    // changing the matching constant here. Lookups stop at the first null: if both iv_fby and
    // iv_zc are absent, only iv_fby is reported because it is checked earlier.
    missingId: {
      id = R.id.iv_cxsb;
      ImageView ivCxsb = ViewBindings.findChildViewById(rootView, id);
      if (ivCxsb == null) {
        break missingId;
      }

      id = R.id.iv_dwsb;
      ImageView ivDwsb = ViewBindings.findChildViewById(rootView, id);
      if (ivDwsb == null) {
        break missingId;
      }

      id = R.id.iv_fby;
      ImageView ivFby = ViewBindings.findChildViewById(rootView, id);
      if (ivFby == null) {
        break missingId;
      }

      id = R.id.iv_gssb;
      ImageView ivGssb = ViewBindings.findChildViewById(rootView, id);
      if (ivGssb == null) {
        break missingId;
      }

      id = R.id.iv_ljq;
      ImageView ivLjq = ViewBindings.findChildViewById(rootView, id);
      if (ivLjq == null) {
        break missingId;
      }

      id = R.id.iv_ptfwxy;
      ImageView ivPtfwxy = ViewBindings.findChildViewById(rootView, id);
      if (ivPtfwxy == null) {
        break missingId;
      }

      id = R.id.iv_sdt;
      ImageView ivSdt = ViewBindings.findChildViewById(rootView, id);
      if (ivSdt == null) {
        break missingId;
      }

      id = R.id.iv_sfmxbz;
      ImageView ivSfmxbz = ViewBindings.findChildViewById(rootView, id);
      if (ivSfmxbz == null) {
        break missingId;
      }

      id = R.id.iv_spy;
      ImageView ivSpy = ViewBindings.findChildViewById(rootView, id);
      if (ivSpy == null) {
        break missingId;
      }

      id = R.id.iv_zc;
      ImageView ivZc = ViewBindings.findChildViewById(rootView, id);
      if (ivZc == null) {
        break missingId;
      }

      id = R.id.iv_zwsb;
      ImageView ivZwsb = ViewBindings.findChildViewById(rootView, id);
      if (ivZwsb == null) {
        break missingId;
      }

      id = R.id.ll_jyqd;
      LinearLayout llJyqd = ViewBindings.findChildViewById(rootView, id);
      if (llJyqd == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      DeviceIdTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new FragmentUtils2Binding((LinearLayout) rootView, ivCxsb, ivDwsb, ivFby, ivGssb,
          ivLjq, ivPtfwxy, ivSdt, ivSfmxbz, ivSpy, ivZc, ivZwsb, llJyqd, tvDeviceId);
    }
    // Runs only after a break, with id holding the failed lookup's constant; the name is resolved
    // from rootView's resources to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
