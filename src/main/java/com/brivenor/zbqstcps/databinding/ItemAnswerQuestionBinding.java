/*
 * Inflates or binds the item_answer_question layout and exposes its three required children as
 * final fields: a ShapeLinearLayout, an option TextView and a state ImageView. Every inflate call
 * hands off to bind. bind looks each id up under the root in turn, then either builds the binding
 * or throws, naming the first id it could not find. The root itself must be a LinearLayout, or the
 * cast in bind fails.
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
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * View binding for item_answer_question.
 */
public final class ItemAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final ImageView ivOptionState;

  private ItemAnswerQuestionBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout llRoot, @NonNull TextView tvOption, @NonNull ImageView ivOptionState) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvOption = tvOption;
    this.ivOptionState = ivOptionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the single addView below is the only attach, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // missing resource. For example, if tv_option is absent after ll_root was found, the message
    // names tv_option and iv_option_state is never searched.
    missingId: {
      id = R.id.ll_root;
      ShapeLinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.iv_option_state;
      ImageView ivOptionState = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionState == null) {
        break missingId;
      }

      return new ItemAnswerQuestionBinding((LinearLayout) rootView, llRoot, tvOption, ivOptionState);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
