/*
 * Builds a holder for the dialog_time_select layout: four LinearLayout containers (llDates,
 * llTimes, llToday, llTomorrow) and four TextViews (okBtn, tvConfirm, tvToday, tvTomorrow) under a
 * LinearLayout root. inflate delegates to bind, which looks up all eight ids in a fixed order.
 * bind returns only when every one is present; otherwise it throws with the first missing name.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for dialog_time_select.
 */
public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTomorrow;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Private, so the only way to get an instance is inflate or bind. The argument order here must
   * match the order used in the return statement of bind.
   */
  private DialogTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDates, @NonNull LinearLayout llTimes, @NonNull LinearLayout llToday, @NonNull LinearLayout llTomorrow, @NonNull TextView okBtn, @NonNull TextView tvConfirm, @NonNull TextView tvToday, @NonNull TextView tvTomorrow) {
    this.rootView = rootView;
    this.llDates = llDates;
    this.llTimes = llTimes;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.okBtn = okBtn;
    this.tvConfirm = tvConfirm;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView has the same effect as attaching
    // directly, but it keeps the inflated view as the returned root.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching. Example: if ll_dates and ll_times are found but
    // ll_today is not, the loop breaks with id equal to R.id.ll_today, and later ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.ll_dates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_tomorrow;
      LinearLayout llTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (llTomorrow == null) {
        break missingId;
      }

      // okBtn and tvConfirm are two separate required TextViews; leaving either out of the layout
      // makes bind fail.
      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so changing the layout's top element type
      // breaks binding with ClassCastException.
      return new DialogTimeSelectBinding((LinearLayout) rootView, llDates, llTimes, llToday, llTomorrow, okBtn, tvConfirm, tvToday, tvTomorrow);
    }
    // Only reached by a break, so id is one of the eight ids above and getResourceName can resolve
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
