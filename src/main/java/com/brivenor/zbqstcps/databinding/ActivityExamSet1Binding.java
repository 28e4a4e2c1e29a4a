/*
 * Binds the exam-set layout: a LinearLayout root with a start control typed as TextView and a back
 * image. inflate builds the tree unattached and hands it to bind, which checks both children and
 * throws a NullPointerException naming the first one it cannot find.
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
 * Binding for activity_exam_set1.
 */
public final class ActivityExamSet1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStartExam;

  @NonNull
  public final ImageView ivBack;

  private ActivityExamSet1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnStartExam, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnStartExam = btnStartExam;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamSet1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamSet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value handed to bind is always the layout root, whatever parent
    // is given.
    View root = inflater.inflate(R.layout.activity_exam_set1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamSet1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched before iv_back, so when both are absent the message names btn_start_exam.
      id = R.id.btn_start_exam;
      TextView btnStartExam = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExam == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, and the cast requires the root passed to bind to be
      // a LinearLayout.
      return new ActivityExamSet1Binding((LinearLayout) rootView, btnStartExam, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
