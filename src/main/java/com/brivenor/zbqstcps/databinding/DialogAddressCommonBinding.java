/*
 * Gives typed access to the four views of the dialog_address_common layout: an ImageView, a
 * RecyclerView, a ShapeTextView and a TextView, under a ShapeLinearLayout root. Callers either
 * inflate it through one of the overloads or bind an existing tree. bind resolves the four ids in
 * order, and the private constructor runs only once all of them are found, so every public field
 * is non-null.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brivenor.zbqstcps.R;

public final class DialogAddressCommonBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ShapeTextView tvAddAddress;

  @NonNull
  public final TextView tvNoAddress;

  private DialogAddressCommonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAddress,
      @NonNull ShapeTextView tvAddAddress, @NonNull TextView tvNoAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvNoAddress = tvNoAddress;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root carries no layout params from a parent and
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_address_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressCommonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // Lookup order is iv_close, rv_address, tv_add_address, tv_no_address. For example, with only
    // rv_address missing, iv_close resolves and id becomes R.id.rv_address. The last two lookups
    // never run, and the exception names rv_address.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      ShapeTextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      return new DialogAddressCommonBinding((ShapeLinearLayout) rootView, ivClose, rvAddress,
          tvAddAddress, tvNoAddress);
    }
    // id still holds the value of the lookup that failed, so the resolved name identifies exactly
    // the view that broke the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
