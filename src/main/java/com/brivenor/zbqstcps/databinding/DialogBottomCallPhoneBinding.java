/*
 * Holds the views of the dialog_bottom_call_phone layout: three TextViews and an ImageView under a
 * ShapeLinearLayout root. inflate creates the tree and defers to bind. bind resolves the ids
 * btnCallPickup, btnCallReceiver, btnCallSender and ivClose in that order, and builds the holder
 * only when all four exist.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brivenor.zbqstcps.R;

public final class DialogBottomCallPhoneBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * findChildViewById returns a generic type. A view with this id that is not a TextView therefore
   * fails with ClassCastException at the assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final TextView btnCallPickup;

  @NonNull
  public final TextView btnCallReceiver;

  @NonNull
  public final TextView btnCallSender;

  @NonNull
  public final ImageView ivClose;

  private DialogBottomCallPhoneBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView btnCallPickup, @NonNull TextView btnCallReceiver,
      @NonNull TextView btnCallSender, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCallPickup = btnCallPickup;
    this.btnCallReceiver = btnCallReceiver;
    this.btnCallSender = btnCallSender;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; a true attachToParent is honoured by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCallPhoneBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // These ids are camel-case in R.id, so R.id.ivClose here is a different resource from
    // R.id.iv_close used by other layouts. Renaming either in a layout changes which lookup
    // succeeds.
    missingId: {
      id = R.id.btnCallPickup;
      TextView btnCallPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPickup == null) {
        break missingId;
      }

      id = R.id.btnCallReceiver;
      TextView btnCallReceiver = ViewBindings.findChildViewById(rootView, id);
      if (btnCallReceiver == null) {
        break missingId;
      }

      id = R.id.btnCallSender;
      TextView btnCallSender = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSender == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogBottomCallPhoneBinding((ShapeLinearLayout) rootView, btnCallPickup,
          btnCallReceiver, btnCallSender, ivClose);
    }
    // Names the first id that was not found, since id keeps the value of the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
