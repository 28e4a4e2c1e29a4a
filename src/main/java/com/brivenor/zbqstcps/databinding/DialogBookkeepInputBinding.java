/*
 * Holds the views of the dialog_bookkeep_input layout: a Button, an EditText, an ImageView, a
 * nested LinearLayout and a TextView. Callers get an instance from inflate, which builds the tree
 * and forwards it to bind, or from bind on a tree they already have. bind checks five ids in a
 * fixed order and builds the holder only when every one is present. Otherwise it throws with the
 * name of the first absent id.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class DialogBookkeepInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout found by id among the root's descendants, separate from the root layout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind, which passes no null view.
   */
  private DialogBookkeepInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAmount, @NonNull ImageView ivClose, @NonNull LinearLayout llDate,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.ivClose = ivClose;
    this.llDate = llDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookkeepInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookkeepInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater would return the parent instead of the new root, which is not the
    // view bind expects. Passing false and attaching with addView afterwards keeps bind working on
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_bookkeep_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookkeepInputBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // Lookups run in the order btn_confirm, et_amount, iv_close, ll_date, tv_date. For example, if
    // only tv_date is absent, four lookups succeed and the exception still fires, naming tv_date.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new DialogBookkeepInputBinding((LinearLayout) rootView, btnConfirm, etAmount, ivClose,
          llDate, tvDate);
    }
    // Resolves the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
