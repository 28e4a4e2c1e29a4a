/*
 * Wraps the views of the fragment_order_list_ke_hu layout: a LinearLayout root holding a
 * TabLayout, a DeviceIdTextView and a ViewPager2. Callers either use one of the inflate methods,
 * which end in bind, or call bind directly on an already inflated view. bind resolves every child
 * once and stores it in a final field, so later access needs no further lookups.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentetix.common.view.DeviceIdTextView;
import com.google.android.material.tabs.TabLayout;
import com.brivenor.zbqstcps.R;

/**
 * 客户订单列表 Fragment的view binding 类
 */
public final class FragmentOrderListKeHuBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the inflated root to LinearLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DeviceIdTextView tvDeviceId;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOrderListKeHuBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull DeviceIdTextView tvDeviceId,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDeviceId = tvDeviceId;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListKeHuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListKeHuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while false stops the inflater from
    // attaching, so it returns the layout root rather than parent. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list_ke_hu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListKeHuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      DeviceIdTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOrderListKeHuBinding((LinearLayout) rootView, tabLayout, tvDeviceId,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
