/*
 * Binds a LinearLayout root holding an ImageView ivBack, a FrameLayout flContent and a TextView
 * tvHelp. inflate hands the fresh tree to bind, which requires all three children. If one is
 * absent, bind throws a NullPointerException naming it; otherwise the private constructor stores
 * the views in final fields.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * View binding for ui_activity_ad_help.
 */
public final class UiActivityAdHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field is typed FrameLayout, so the view under fl_content must be one.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvHelp;

  private UiActivityAdHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout flContent, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.flContent = flContent;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which bind expects.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.ui_activity_ad_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpBinding bind(@NonNull View rootView) {
    int id;
    // The label and the message variable share the name missingId, which Java allows because
    // labels live in a separate namespace.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded.
      return new UiActivityAdHelpBinding((LinearLayout) rootView, ivBack, flContent, tvHelp);
    }
    // Resolves the last id tried to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
