/*
 * Binds the image preview layout: a LinearLayout root containing a close image, an indicator text
 * and a ViewPager2. bind resolves the three ids in order and throws a NullPointerException naming
 * the first absent one. Otherwise it holds the views in final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_image_preview.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIndicator;

  /**
   * ActivityMainBinding also binds an id named view_pager, but each lookup is limited to its own
   * root, so the two pagers stay separate.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the result; the optional parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close is resolved before tv_indicator and view_pager, so it is the one reported when
      // more than one is absent.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((LinearLayout) rootView, ivClose, tvIndicator, viewPager);
    }
    // Resources.getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
