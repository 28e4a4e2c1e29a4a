/*
 * Binds six views of dialog_message_code under a LinearLayout root: four ShapeEditText fields,
 * et_code1 to et_code4, and cancel and submit TextViews. inflate creates the tree and delegates to
 * bind, the single place where views are resolved. bind searches the children in field order and
 * returns a binding only if all six exist. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first missing view.
 */
package com.brivenor.zbqstcps.databinding;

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
import com.hjq.shape.view.ShapeEditText;

/**
 * View binding for dialog_message_code.
 */
public final class DialogMessageCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etCode1;

  @NonNull
  public final ShapeEditText etCode2;

  @NonNull
  public final ShapeEditText etCode3;

  @NonNull
  public final ShapeEditText etCode4;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The constructor is private; bind passes the four code fields first and then the two buttons,
   * matching this parameter list.
   */
  private DialogMessageCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etCode1, @NonNull ShapeEditText etCode2, @NonNull ShapeEditText etCode3, @NonNull ShapeEditText etCode4, @NonNull TextView btnCancel, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach the view itself; addView attaches it only when attachToParent is
    // true, and bind receives the layout root either way.
    View root = inflater.inflate(R.layout.dialog_message_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it identifies the failed lookup. If
    // et_code3 were absent, the search would stop there, and et_code4 and the buttons would never
    // be looked up.
    missingId: {
      id = R.id.et_code1;
      ShapeEditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      ShapeEditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      ShapeEditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code4;
      ShapeEditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new DialogMessageCodeBinding((LinearLayout) rootView, etCode1, etCode2, etCode3, etCode4, btnCancel, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
