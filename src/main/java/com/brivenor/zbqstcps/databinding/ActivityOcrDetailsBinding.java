/*
 * Binds the OCR details layout: a LinearLayout root with a photo image, a nested LinearLayout, a
 * progress bar and three TextViews. Both inflate overloads route to bind, which resolves six ids
 * in alphabetical order. bind throws a NullPointerException naming the first missing one and
 * otherwise fixes the views in final fields.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_ocr_details.
 */
public final class ActivityOcrDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * A LinearLayout container, so hiding or showing it also affects every child it holds.
   */
  @NonNull
  public final LinearLayout llAutoLink;

  /**
   * The exam layout binding also uses progress_bar, but each lookup searches only its own root, so
   * the two bars are distinct views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewAutoLink;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Three TextView parameters sit side by side, and the order must match the call in bind.
   * Swapping them still compiles but mixes up the fields.
   */
  private ActivityOcrDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto, @NonNull LinearLayout llAutoLink, @NonNull ProgressBar progressBar, @NonNull TextView textViewAutoLink, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llAutoLink = llAutoLink;
    this.progressBar = progressBar;
    this.textViewAutoLink = textViewAutoLink;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives this layout's root rather than a parent.
    View root = inflater.inflate(R.layout.activity_ocr_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_photo is checked first, so it is reported when the root lacks all six views.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_auto_link;
      LinearLayout llAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (llAutoLink == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_auto_link;
      TextView textViewAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoLink == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityOcrDetailsBinding((LinearLayout) rootView, ivPhoto, llAutoLink, progressBar, textViewAutoLink, tvDescription, tvName);
    }
    // Example: if iv_photo, ll_auto_link and progress_bar exist but text_view_auto_link does not,
    // the break leaves id on text_view_auto_link and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
