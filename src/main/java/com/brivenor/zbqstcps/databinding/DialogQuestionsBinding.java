/*
 * Resolves the dialog_questions layout into a holder for tvContent, ivCancel and ivOk on a
 * LinearLayout root. Inflation always goes through bind. bind checks each id in turn and stops at
 * the first absent one with a NullPointerException that names it, so the public fields are never
 * null on a returned object.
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
 * View binding for dialog_questions.
 */
public final class DialogQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  private DialogQuestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull ImageView ivCancel, @NonNull ImageView ivOk) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional parent only supplies layout params until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionsBinding bind(@NonNull View rootView) {
    // The labeled block is left early on any null lookup. Control then reaches the error path with
    // id still set to the view that failed.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The declared types must match the layout: if iv_ok held something other than an ImageView,
      // the assignment would throw ClassCastException rather than break out.
      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new DialogQuestionsBinding((LinearLayout) rootView, tvContent, ivCancel, ivOk);
    }
    // getResourceName turns the int id back into its package:id/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
