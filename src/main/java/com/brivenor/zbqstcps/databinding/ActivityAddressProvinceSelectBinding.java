/*
 * Binds the activity_address_province_select layout: a city button, a back image, a recycler view
 * and title text, captured once and exposed as final fields. inflate creates the tree and hands it
 * to bind. bind checks the four ids in order and either constructs the binding or throws, naming
 * the first missing id. getRoot returns the LinearLayout root that holds the other views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_address_province_select.
 */
public final class ActivityAddressProvinceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyCity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddressProvinceSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyCity, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMyCity = btnMyCity;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressProvinceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ width and height attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressProvinceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_province_select, parent, false);
    // addView uses the layout params that inflate generated from parent, because parent was passed
    // to inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressProvinceSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported, even if several
      // are absent.
      id = R.id.btn_my_city;
      TextView btnMyCity = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCity == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails here with a ClassCastException.
      return new ActivityAddressProvinceSelectBinding((LinearLayout) rootView, btnMyCity, ivBack, recyclerView, tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
