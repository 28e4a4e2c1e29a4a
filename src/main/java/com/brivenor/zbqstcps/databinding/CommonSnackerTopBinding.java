/*
 * Binds the common_snacker_top layout, a LinearLayout root holding two AppCompatTextView children.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up both children
 * and either constructs the holder or throws, naming the first missing id.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class CommonSnackerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSnackMessage;

  @NonNull
  public final AppCompatTextView tvSnackTitle;

  private CommonSnackerTopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSnackMessage, @NonNull AppCompatTextView tvSnackTitle) {
    this.rootView = rootView;
    this.tvSnackMessage = tvSnackMessage;
    this.tvSnackTitle = tvSnackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSnackerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSnackerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so that inflate returns the layout root, not the parent.
    // The explicit addView below does the attaching, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_snacker_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSnackerTopBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // tv_snack_message is checked before tv_snack_title, so if both are absent the exception names
    // tv_snack_message.
    missingId: {
      id = R.id.tv_snack_message;
      AppCompatTextView tvSnackMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackMessage == null) {
        break missingId;
      }

      id = R.id.tv_snack_title;
      AppCompatTextView tvSnackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here even after both children were found.
      return new CommonSnackerTopBinding((LinearLayout) rootView, tvSnackMessage, tvSnackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
