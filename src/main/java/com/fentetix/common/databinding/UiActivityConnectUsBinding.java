/*
 * Gives typed access to a TitleBar tbHead from the com.hjq.bar library, the TextViews
 * tvFeedbackPhone and tvExampleTitle, and the LinearLayouts llFunc1 and llFunc2, under a
 * LinearLayout root. bind looks up the five ids in order. It then either builds the binding
 * through the private constructor or throws for the first id not found.
 */
package com.fentetix.common.databinding;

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
import com.hjq.bar.TitleBar;

/**
 * View binding for ui_activity_connect_us.
 */
public final class UiActivityConnectUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under tb_head must be a TitleBar, and this class needs that library at runtime.
   */
  @NonNull
  public final TitleBar tbHead;

  @NonNull
  public final TextView tvFeedbackPhone;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final LinearLayout llFunc1;

  @NonNull
  public final LinearLayout llFunc2;

  private UiActivityConnectUsBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbHead, @NonNull TextView tvFeedbackPhone, @NonNull TextView tvExampleTitle, @NonNull LinearLayout llFunc1, @NonNull LinearLayout llFunc2) {
    this.rootView = rootView;
    this.tbHead = tbHead;
    this.tvFeedbackPhone = tvFeedbackPhone;
    this.tvExampleTitle = tvExampleTitle;
    this.llFunc1 = llFunc1;
    this.llFunc2 = llFunc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The same as a detached inflate: no parent and nothing attached.
   */
  @NonNull
  public static UiActivityConnectUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityConnectUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the root here, and it gains the root only through
    // the addView below.
    View root = inflater.inflate(R.layout.ui_activity_connect_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityConnectUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tb_head, tv_feedback_phone, tv_example_title, ll_func1, ll_func2. A
    // break skips the rest, with id holding the one that failed.
    missingId: {
      id = R.id.tb_head;
      // The generic lookup casts at this assignment, so a view of the wrong class throws
      // ClassCastException rather than the missing-id error.
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_phone;
      TextView tvFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.tv_example_title;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.ll_func1;
      LinearLayout llFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc1 == null) {
        break missingId;
      }

      id = R.id.ll_func2;
      LinearLayout llFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new UiActivityConnectUsBinding((LinearLayout) rootView, tbHead, tvFeedbackPhone, tvExampleTitle, llFunc1, llFunc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
