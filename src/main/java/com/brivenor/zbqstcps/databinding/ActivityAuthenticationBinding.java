/*
 * Holds typed references to eight views of the activity_authentication layout, whose root is a
 * ScrollView, so callers can use them without repeated lookups. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a root they inflated themselves.
 * bind finds every view by id before it runs the private constructor, so an instance only exists
 * once all eight were found, and each final field stays set for the instance's lifetime.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivenor.zbqstcps.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind casts whatever root it is given to
   * ScrollView, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeTextView btnSubmit;

  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final FrameLayout llPreview;

  @NonNull
  public final LinearLayout llUpload;

  private ActivityAuthenticationBinding(@NonNull ScrollView rootView,
      @NonNull ShapeTextView btnSubmit, @NonNull ImageView btnUpload, @NonNull EditText etIdCard,
      @NonNull EditText etRealName, @NonNull AppCompatImageView ivDelete,
      @NonNull RoundedImageView ivPreview, @NonNull FrameLayout llPreview,
      @NonNull LinearLayout llUpload) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.etIdCard = etIdCard;
    this.etRealName = etRealName;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.llPreview = llPreview;
    this.llUpload = llUpload;
  }

  /**
   * Narrows the View return of ViewBinding to ScrollView, so callers get the concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the root gets no layout params from a
   * parent and is left for the caller to place.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only supplies layout params, and attaching is
    // left to the addView below. With attachToParent true the parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups follow the field order, so if several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.btnSubmit;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // an unrelated class throws ClassCastException instead of breaking out.
      ShapeTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llPreview;
      FrameLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((ScrollView) rootView, btnSubmit, btnUpload,
          etIdCard, etRealName, ivDelete, ivPreview, llPreview, llUpload);
    }
    // For example, if btnSubmit is found but btnUpload is not, id still holds R.id.btnUpload here
    // and the message ends with that id's full resource name, in package:id/btnUpload form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
