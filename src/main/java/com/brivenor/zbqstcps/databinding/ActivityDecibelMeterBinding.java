/*
 * Wraps the value text, back image, needle image and the three text views tvAverage, tvHqfb and
 * tvMax of the activity_decibel_meter layout in final fields. The inflate overloads create the
 * tree, attach it if asked, and call bind. bind resolves each id beneath the root in a fixed order
 * and builds the binding only when all six views exist. A missing view ends the call with a
 * NullPointerException carrying the id's resource name.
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
 * Binding for activity_decibel_meter.
 */
public final class ActivityDecibelMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dbValueText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvHqfb;

  @NonNull
  public final TextView tvMax;

  /**
   * Stores the references that bind found; it does no lookup or validation itself.
   */
  private ActivityDecibelMeterBinding(@NonNull LinearLayout rootView, @NonNull TextView dbValueText, @NonNull ImageView ivBack, @NonNull ImageView needle, @NonNull TextView tvAverage, @NonNull TextView tvHqfb, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.dbValueText = dbValueText;
    this.ivBack = ivBack;
    this.needle = needle;
    this.tvAverage = tvAverage;
    this.tvHqfb = tvHqfb;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; the explicit addView below is the only attaching step.
    View root = inflater.inflate(R.layout.activity_decibel_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelMeterBinding bind(@NonNull View rootView) {
    // Keeps the id in progress so the error path knows which view failed; for example, if needle
    // is missing, db_value_text and iv_back were found and the message names needle.
    int id;
    missingId: {
      id = R.id.db_value_text;
      TextView dbValueText = ViewBindings.findChildViewById(rootView, id);
      if (dbValueText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.needle;
      ImageView needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_hqfb;
      TextView tvHqfb = ViewBindings.findChildViewById(rootView, id);
      if (tvHqfb == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root class fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityDecibelMeterBinding((LinearLayout) rootView, dbValueText, ivBack, needle, tvAverage, tvHqfb, tvMax);
    }
    // getResources is read from the root view, so the name comes from the same resources the
    // layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
