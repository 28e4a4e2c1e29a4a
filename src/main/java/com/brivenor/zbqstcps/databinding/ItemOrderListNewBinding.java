/*
 * Inflates or binds the item_order_list_new row layout and exposes six required children: ivType,
 * plus the TextViews tvStartPlace, tvEndPlace, tvFee, tvStarts and tvDjs. Both inflate overloads
 * funnel into bind, which resolves each id beneath a LinearLayout root in a fixed order. The
 * binding is built only after every lookup succeeds. The first miss ends the search with a
 * NullPointerException naming that id. Callers keep the returned object and use getRoot as the row
 * view.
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
 * View binding for item_order_list_new.
 */
public final class ItemOrderListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStarts;

  @NonNull
  public final TextView tvDjs;

  private ItemOrderListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType, @NonNull TextView tvStartPlace, @NonNull TextView tvEndPlace, @NonNull TextView tvFee, @NonNull TextView tvStarts, @NonNull TextView tvDjs) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvStartPlace = tvStartPlace;
    this.tvEndPlace = tvEndPlace;
    this.tvFee = tvFee;
    this.tvStarts = tvStarts;
    this.tvDjs = tvDjs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here and the addView below honors attachToParent instead, so the
    // root takes parent's layout params but is attached only once. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the resource being searched. For example, if tv_fee is missing after the first three are
    // found, the message names tv_fee, and tv_starts and tv_djs are never searched.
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

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_starts;
      TextView tvStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvStarts == null) {
        break missingId;
      }

      id = R.id.tv_djs;
      TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjs == null) {
        break missingId;
      }

      return new ItemOrderListNewBinding((LinearLayout) rootView, ivType, tvStartPlace, tvEndPlace, tvFee, tvStarts, tvDjs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
