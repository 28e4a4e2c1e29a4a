/*
 * Inflates or binds item_order_list_qi_shou2 and exposes its root LinearLayout plus eight required
 * children: ivType and the TextViews tvStartPlace, tvEndPlace, tvWplx, tvYgzl, tvFee, tvZlc and
 * tvQhTime. Both inflate overloads end in bind, which looks the ids up beneath the root one after
 * another. The binding is constructed only when all eight are found. Otherwise bind throws a
 * NullPointerException naming the first absent id, and the ids after it are not searched.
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
 * View binding for item_order_list_qi_shou2.
 */
public final class ItemOrderListQiShou2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvWplx;

  @NonNull
  public final TextView tvYgzl;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvZlc;

  @NonNull
  public final TextView tvQhTime;

  /**
   * Private so that instances come only from bind, which guarantees every view passed in here is
   * non-null.
   */
  private ItemOrderListQiShou2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivType, @NonNull TextView tvStartPlace, @NonNull TextView tvEndPlace, @NonNull TextView tvWplx, @NonNull TextView tvYgzl, @NonNull TextView tvFee, @NonNull TextView tvZlc, @NonNull TextView tvQhTime) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvStartPlace = tvStartPlace;
    this.tvEndPlace = tvEndPlace;
    this.tvWplx = tvWplx;
    this.tvYgzl = tvYgzl;
    this.tvFee = tvFee;
    this.tvZlc = tvZlc;
    this.tvQhTime = tvQhTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListQiShou2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListQiShou2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, if requested, is the single addView below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_order_list_qi_shou2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListQiShou2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path after the block can name the view that
    // caused the break. For example, a layout lacking tv_ygzl gives a message naming tv_ygzl even
    // if tv_fee is also absent, because lookups stop at the first miss.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_wplx;
      TextView tvWplx = ViewBindings.findChildViewById(rootView, id);
      if (tvWplx == null) {
        break missingId;
      }

      id = R.id.tv_ygzl;
      TextView tvYgzl = ViewBindings.findChildViewById(rootView, id);
      if (tvYgzl == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_zlc;
      TextView tvZlc = ViewBindings.findChildViewById(rootView, id);
      if (tvZlc == null) {
        break missingId;
      }

      id = R.id.tv_qh_time;
      TextView tvQhTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQhTime == null) {
        break missingId;
      }

      return new ItemOrderListQiShou2Binding((LinearLayout) rootView, ivType, tvStartPlace, tvEndPlace, tvWplx, tvYgzl, tvFee, tvZlc, tvQhTime);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
