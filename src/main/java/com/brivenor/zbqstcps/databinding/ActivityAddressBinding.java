/*
 * Gives typed access to the activity_address views: the address row, the contact, door-number and
 * phone fields, the default switch, the address value text, the confirm text and the back image.
 * bind is the only place an instance is built. It resolves each id in turn and stops at the first
 * absent view. Otherwise it passes all of them to the private constructor, together with the root
 * cast to LinearLayout. Both inflate overloads feed into bind.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_address.
 */
public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressRow;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDoorNo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat switchDefault;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAddressRow, @NonNull EditText etContact, @NonNull EditText etDoorNo, @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull SwitchCompat switchDefault, @NonNull TextView tvAddressValue, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clAddressRow = clAddressRow;
    this.etContact = etContact;
    this.etDoorNo = etDoorNo;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.switchDefault = switchDefault;
    this.tvAddressValue = tvAddressValue;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens only in the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break carries the id that failed; for example, if
    // et_phone is missing, et_contact and et_door_no were found and id holds et_phone.
    int id;
    missingId: {
      id = R.id.cl_address_row;
      ConstraintLayout clAddressRow = ViewBindings.findChildViewById(rootView, id);
      if (clAddressRow == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_door_no;
      EditText etDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (etDoorNo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_default;
      // The SwitchCompat and ConstraintLayout lookups are checked casts; if the view with that id
      // is of a different class, a ClassCastException is thrown instead of the missing-view error.
      SwitchCompat switchDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is why all fields can be
      // final and @NonNull.
      return new ActivityAddressBinding((LinearLayout) rootView, clAddressRow, etContact, etDoorNo, etPhone, ivBack, switchDefault, tvAddressValue, tvConfirm);
    }
    // The message names the failing view by its full resource name; a missing et_phone, for
    // example, gives a message ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
