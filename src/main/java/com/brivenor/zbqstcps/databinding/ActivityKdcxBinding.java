/*
 * Binds the kdcx layout: a LinearLayout root with two EditText inputs, a back image, a
 * RecyclerView, a RelativeLayout and two TextViews. inflate builds the tree and passes the root to
 * bind, which resolves the seven ids alphabetically. bind fails with a NullPointerException on the
 * first absent id and otherwise stores the views in final fields.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_kdcx.
 */
public final class ActivityKdcxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both EditText fields are plain references, so any text typed into them must be read through
   * these views by the caller.
   */
  @NonNull
  public final EditText edNumber;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * Typed as RelativeLayout, a different container type from the LinearLayout root. bind fails
   * with a ClassCastException if the view under relat_pop1 is another class.
   */
  @NonNull
  public final RelativeLayout relatPop1;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPercentageValue;

  /**
   * Several of the eight parameters share a type (EditText, TextView). The order must match the
   * call in bind, or views land in the wrong fields without a compile error.
   */
  private ActivityKdcxBinding(@NonNull LinearLayout rootView, @NonNull EditText edNumber, @NonNull EditText edPhone, @NonNull ImageView imageBack, @NonNull RecyclerView myRecyclerview, @NonNull RelativeLayout relatPop1, @NonNull TextView tvNext, @NonNull TextView tvPercentageValue) {
    this.rootView = rootView;
    this.edNumber = edNumber;
    this.edPhone = edPhone;
    this.imageBack = imageBack;
    this.myRecyclerview = myRecyclerview;
    this.relatPop1 = relatPop1;
    this.tvNext = tvNext;
    this.tvPercentageValue = tvPercentageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdcxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdcxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_kdcx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdcxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ed_number comes first in alphabetical id order, so it is the id reported if the root has
      // none of these views.
      id = R.id.ed_number;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.relat_pop1;
      RelativeLayout relatPop1 = ViewBindings.findChildViewById(rootView, id);
      if (relatPop1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_percentage_value;
      TextView tvPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageValue == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of another type throws a
      // ClassCastException even after all lookups have passed.
      return new ActivityKdcxBinding((LinearLayout) rootView, edNumber, edPhone, imageBack, myRecyclerview, relatPop1, tvNext, tvPercentageValue);
    }
    // Example: with ed_number found but ed_phone missing, id is R.id.ed_phone and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
