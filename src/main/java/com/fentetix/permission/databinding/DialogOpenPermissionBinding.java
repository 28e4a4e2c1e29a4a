/*
 * View binding for the permission dialog: inflate builds the layout, and bind looks up the three
 * text views under the root. The resulting object exposes the root and those views as fixed
 * fields. If a view is missing, bind throws rather than return a half-filled binding.
 */
package com.fentetix.permission.databinding;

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
 * View binding for dialog_open_permission.
 */
public final class DialogOpenPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSetting;

  private DialogOpenPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvCancel, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvCancel = tvCancel;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added below only when asked; attachToParent set
    // to true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_open_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break the message names the view that was
    // missing.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout.
      return new DialogOpenPermissionBinding((LinearLayout) rootView, tvDesc, tvCancel, tvSetting);
    }
    // For example, a missing tv_cancel gives "Missing required view with ID: " followed by that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
