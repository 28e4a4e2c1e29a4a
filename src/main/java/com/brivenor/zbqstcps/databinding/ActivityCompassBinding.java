/*
 * Binds the activity_compass layout: a back image, a compass image and the four text views
 * tvDirection, tvDirection2, tvEmpty and tvGet. Each inflate call builds a new view tree and
 * passes it to bind. bind looks up all six views beneath the root in declaration order and
 * constructs the binding only if every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id. The binding keeps no state beyond these references.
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
 * Binding for activity_compass.
 */
public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompassL;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirection2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGet;

  private ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCompassL, @NonNull TextView tvDirection, @NonNull TextView tvDirection2, @NonNull TextView tvEmpty, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCompassL = ivCompassL;
    this.tvDirection = tvDirection;
    this.tvDirection2 = tvDirection2;
    this.tvEmpty = tvEmpty;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      // parent is declared @Nullable but is dereferenced whenever attachToParent is true, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, and the labelled block lets any miss jump straight to
    // the error path with id intact; for example, id is tv_empty when the first four views exist.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compass_l;
      // The result is cast to ImageView on assignment, so an id bound to another view class throws
      // a ClassCastException here.
      ImageView ivCompassL = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassL == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction2;
      TextView tvDirection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      return new ActivityCompassBinding((LinearLayout) rootView, ivBack, ivCompassL, tvDirection, tvDirection2, tvEmpty, tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
