/*
 * Holds typed references to the views of the activity_xun_zhang layout, so callers can reach them
 * without repeated id lookups. Callers go through either inflate overload, which builds the view
 * tree and hands its root to bind, or call bind directly on a tree they already inflated. bind
 * resolves each required id in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so a holder stays tied to one tree; the root and the main field refer to the same LinearLayout.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class ActivityXunZhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDl;

  @NonNull
  public final ImageView ivDl2;

  @NonNull
  public final ImageView ivDl3;

  @NonNull
  public final ImageView ivDl4;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivType3;

  @NonNull
  public final ImageView ivType4;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so within this class only bind calls it, and bind does so only after every lookup
   * returned non-null; no field is ever null at construction.
   */
  private ActivityXunZhangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDl, @NonNull ImageView ivDl2, @NonNull ImageView ivDl3,
      @NonNull ImageView ivDl4, @NonNull ImageView ivType1, @NonNull ImageView ivType2,
      @NonNull ImageView ivType3, @NonNull ImageView ivType4, @NonNull LinearLayout main,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull RelativeLayout relatTitle,
      @NonNull TextView textTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDl = ivDl;
    this.ivDl2 = ivDl2;
    this.ivDl3 = ivDl3;
    this.ivDl4 = ivDl4;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivType3 = ivType3;
    this.ivType4 = ivType4;
    this.main = main;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.relatTitle = relatTitle;
    this.textTitle = textTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXunZhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is not attached; the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXunZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. The parent is then
    // used only to build the root's layout params, and inflate returns the layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_xun_zhang, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXunZhangBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // Each step sets id before searching, and the first null result breaks out of this block to
    // the throw below, skipping every later lookup. For example, if iv_dl2 is absent, iv_back and
    // iv_dl resolve and id holds R.id.iv_dl2 at the break. The message then names iv_dl2 even if
    // tv_num is also missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dl;
      ImageView ivDl = ViewBindings.findChildViewById(rootView, id);
      if (ivDl == null) {
        break missingId;
      }

      id = R.id.iv_dl2;
      ImageView ivDl2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDl2 == null) {
        break missingId;
      }

      id = R.id.iv_dl3;
      ImageView ivDl3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDl3 == null) {
        break missingId;
      }

      id = R.id.iv_dl4;
      ImageView ivDl4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDl4 == null) {
        break missingId;
      }

      id = R.id.iv_type_1;
      ImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.iv_type_2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.iv_type_3;
      ImageView ivType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivType3 == null) {
        break missingId;
      }

      id = R.id.iv_type_4;
      ImageView ivType4 = ViewBindings.findChildViewById(rootView, id);
      if (ivType4 == null) {
        break missingId;
      }

      // The root itself serves as main, so this step needs no lookup and cannot hit the
      // missing-view path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is passed twice, once as the
      // root and once as main.
      return new ActivityXunZhangBinding((LinearLayout) rootView, ivBack, ivDl, ivDl2, ivDl3, ivDl4,
          ivType1, ivType2, ivType3, ivType4, main, progressBar, progressBar2, progressBar3,
          progressBar4, progressBar5, relatTitle, textTitle, tvNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view as it appears in the resources rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException, so a caller that wants to catch a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
