/*
 * Exposes the activity_an_quan_detail layout as typed fields: a back image and five text views,
 * tvAq1 to tvAq5. The static inflate methods create the view tree and pass it to bind. bind must
 * find all six views under the root before the private constructor runs; otherwise it throws a
 * NullPointerException naming the first absent id. Nothing is cached between calls, so each bind
 * makes a new object over the given tree.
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

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_an_quan_detail.
 */
public final class ActivityAnQuanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAq1;

  @NonNull
  public final TextView tvAq2;

  @NonNull
  public final TextView tvAq3;

  @NonNull
  public final TextView tvAq4;

  @NonNull
  public final TextView tvAq5;

  /**
   * Only assigns references; it does no checking of its own and is called only from bind.
   */
  private ActivityAnQuanDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvAq1, @NonNull TextView tvAq2, @NonNull TextView tvAq3, @NonNull TextView tvAq4, @NonNull TextView tvAq5) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAq1 = tvAq1;
    this.tvAq2 = tvAq2;
    this.tvAq3 = tvAq3;
    this.tvAq4 = tvAq4;
    this.tvAq5 = tvAq5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnQuanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false; the returned root is detached, and the caller
    // must place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnQuanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_an_quan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnQuanDetailBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it identifies the missing view, such as tv_aq3 when
    // tv_aq1 and tv_aq2 were found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The five text views are checked in numeric order, each under the same stop-at-first-miss
      // rule.
      id = R.id.tv_aq1;
      TextView tvAq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAq1 == null) {
        break missingId;
      }

      id = R.id.tv_aq2;
      TextView tvAq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAq2 == null) {
        break missingId;
      }

      id = R.id.tv_aq3;
      TextView tvAq3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAq3 == null) {
        break missingId;
      }

      id = R.id.tv_aq4;
      TextView tvAq4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAq4 == null) {
        break missingId;
      }

      id = R.id.tv_aq5;
      TextView tvAq5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAq5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityAnQuanDetailBinding((LinearLayout) rootView, ivBack, tvAq1, tvAq2, tvAq3, tvAq4, tvAq5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
