/*
 * Holds typed references to four views of the activity_qi_shou_rz layout under a LinearLayout
 * root. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each child by id and creates the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the id it could not find.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_qi_shou_rz.
 */
public final class ActivityQiShouRzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivKsType;

  @NonNull
  public final ImageView ivRzType;

  @NonNull
  public final RelativeLayout relat1;

  private ActivityQiShouRzBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivKsType, @NonNull ImageView ivRzType, @NonNull RelativeLayout relat1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivKsType = ivKsType;
    this.ivRzType = ivRzType;
    this.relat1 = relat1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiShouRzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiShouRzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view to it. The explicit addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.activity_qi_shou_rz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiShouRzBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after this block can both be named missingId because Java
    // keeps labels and variables in separate namespaces. Any break jumps straight to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ks_type;
      ImageView ivKsType = ViewBindings.findChildViewById(rootView, id);
      if (ivKsType == null) {
        break missingId;
      }

      id = R.id.iv_rz_type;
      ImageView ivRzType = ViewBindings.findChildViewById(rootView, id);
      if (ivRzType == null) {
        break missingId;
      }

      id = R.id.relat1;
      RelativeLayout relat1 = ViewBindings.findChildViewById(rootView, id);
      if (relat1 == null) {
        break missingId;
      }

      return new ActivityQiShouRzBinding((LinearLayout) rootView, ivBack, ivKsType, ivRzType, relat1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
