/*
 * Wraps the fragment_home_qishou3 layout, whose root is a ScrollView, in a holder of nineteen
 * public final child references. The inflate overloads pass the tree to bind. bind resolves the
 * ids in a fixed order and either returns a complete holder or throws a NullPointerException
 * naming the first missing id. The views are kept as separate fields rather than collections, so
 * code that walks ivAn1 to ivAn5 or ivType1 to ivType4 must handle each field by name.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * View binding for fragment_home_qishou3.
 */
public final class FragmentHomeQishou3Binding implements ViewBinding {
  /**
   * Returned by getRoot. Its ScrollView type ties the layout's top element to the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivPltx;

  /**
   * relatSfrz, relatPxks and relatQsjz are RelativeLayout containers; bind requires each to be
   * present.
   */
  @NonNull
  public final RelativeLayout relatSfrz;

  @NonNull
  public final TextView tvQrz;

  @NonNull
  public final RelativeLayout relatPxks;

  @NonNull
  public final TextView tvQks;

  @NonNull
  public final RelativeLayout relatQsjz;

  /**
   * Five separate ImageView fields for ids iv_an1 to iv_an5; every one is required, so removing
   * any from the layout breaks bind.
   */
  @NonNull
  public final ImageView ivAn1;

  @NonNull
  public final ImageView ivAn2;

  @NonNull
  public final ImageView ivAn3;

  @NonNull
  public final ImageView ivAn4;

  @NonNull
  public final ImageView ivAn5;

  /**
   * Four required ImageViews for ids iv_type1 to iv_type4, each looked up on its own.
   */
  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivType3;

  @NonNull
  public final ImageView ivType4;

  @NonNull
  public final TextView tvJjlxr;

  @NonNull
  public final TextView tvJjlxrPhone;

  @NonNull
  public final ImageView ivJjlxrArrow;

  @NonNull
  public final TextView tvMoXz;

  /**
   * Receives the views in the order bind resolves them. Many parameters share ImageView or
   * TextView types, so a misordered argument would compile and bind the wrong view.
   */
  private FragmentHomeQishou3Binding(@NonNull ScrollView rootView, @NonNull ImageView ivPltx, @NonNull RelativeLayout relatSfrz, @NonNull TextView tvQrz, @NonNull RelativeLayout relatPxks, @NonNull TextView tvQks, @NonNull RelativeLayout relatQsjz, @NonNull ImageView ivAn1, @NonNull ImageView ivAn2, @NonNull ImageView ivAn3, @NonNull ImageView ivAn4, @NonNull ImageView ivAn5, @NonNull ImageView ivType1, @NonNull ImageView ivType2, @NonNull ImageView ivType3, @NonNull ImageView ivType4, @NonNull TextView tvJjlxr, @NonNull TextView tvJjlxrPhone, @NonNull ImageView ivJjlxrArrow, @NonNull TextView tvMoXz) {
    this.rootView = rootView;
    this.ivPltx = ivPltx;
    this.relatSfrz = relatSfrz;
    this.tvQrz = tvQrz;
    this.relatPxks = relatPxks;
    this.tvQks = tvQks;
    this.relatQsjz = relatQsjz;
    this.ivAn1 = ivAn1;
    this.ivAn2 = ivAn2;
    this.ivAn3 = ivAn3;
    this.ivAn4 = ivAn4;
    this.ivAn5 = ivAn5;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivType3 = ivType3;
    this.ivType4 = ivType4;
    this.tvJjlxr = tvJjlxr;
    this.tvJjlxrPhone = tvJjlxrPhone;
    this.ivJjlxrArrow = ivJjlxrArrow;
    this.tvMoXz = tvMoXz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeQishou3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeQishou3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; the view is attached manually below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_qishou3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeQishou3Binding bind(@NonNull View rootView) {
    // id records the lookup in progress. On a break it still holds that id, so the error names the
    // first absent view and skips the later ones.
    int id;
    missingId: {
      // Lookups start with iv_pltx; the order below only decides which missing view is reported
      // first.
      id = R.id.iv_pltx;
      ImageView ivPltx = ViewBindings.findChildViewById(rootView, id);
      if (ivPltx == null) {
        break missingId;
      }

      id = R.id.relat_sfrz;
      RelativeLayout relatSfrz = ViewBindings.findChildViewById(rootView, id);
      if (relatSfrz == null) {
        break missingId;
      }

      id = R.id.tv_qrz;
      TextView tvQrz = ViewBindings.findChildViewById(rootView, id);
      if (tvQrz == null) {
        break missingId;
      }

      id = R.id.relat_pxks;
      RelativeLayout relatPxks = ViewBindings.findChildViewById(rootView, id);
      if (relatPxks == null) {
        break missingId;
      }

      id = R.id.tv_qks;
      TextView tvQks = ViewBindings.findChildViewById(rootView, id);
      if (tvQks == null) {
        break missingId;
      }

      id = R.id.relat_qsjz;
      RelativeLayout relatQsjz = ViewBindings.findChildViewById(rootView, id);
      if (relatQsjz == null) {
        break missingId;
      }

      // The numbered ids must keep exactly these names, because each maps to its own R.id constant
      // and field.
      id = R.id.iv_an1;
      ImageView ivAn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAn1 == null) {
        break missingId;
      }

      id = R.id.iv_an2;
      ImageView ivAn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAn2 == null) {
        break missingId;
      }

      id = R.id.iv_an3;
      ImageView ivAn3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAn3 == null) {
        break missingId;
      }

      id = R.id.iv_an4;
      ImageView ivAn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAn4 == null) {
        break missingId;
      }

      id = R.id.iv_an5;
      ImageView ivAn5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAn5 == null) {
        break missingId;
      }

      // findChildViewById is generic, so a layout element of the wrong type would throw
      // ClassCastException at this assignment instead of breaking out.
      id = R.id.iv_type1;
      ImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.iv_type2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.iv_type3;
      ImageView ivType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivType3 == null) {
        break missingId;
      }

      id = R.id.iv_type4;
      ImageView ivType4 = ViewBindings.findChildViewById(rootView, id);
      if (ivType4 == null) {
        break missingId;
      }

      id = R.id.tv_jjlxr;
      TextView tvJjlxr = ViewBindings.findChildViewById(rootView, id);
      if (tvJjlxr == null) {
        break missingId;
      }

      id = R.id.tv_jjlxr_phone;
      TextView tvJjlxrPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvJjlxrPhone == null) {
        break missingId;
      }

      id = R.id.iv_jjlxr_arrow;
      ImageView ivJjlxrArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJjlxrArrow == null) {
        break missingId;
      }

      // Last of the nineteen lookups; only after it succeeds is the holder built.
      id = R.id.tv_mo_xz;
      TextView tvMoXz = ViewBindings.findChildViewById(rootView, id);
      if (tvMoXz == null) {
        break missingId;
      }

      // Casts the root to ScrollView and passes all nineteen views in constructor order.
      return new FragmentHomeQishou3Binding((ScrollView) rootView, ivPltx, relatSfrz, tvQrz, relatPxks, tvQks, relatQsjz, ivAn1, ivAn2, ivAn3, ivAn4, ivAn5, ivType1, ivType2, ivType3, ivType4, tvJjlxr, tvJjlxrPhone, ivJjlxrArrow, tvMoXz);
    }
    // Example: without iv_type3 in the layout, the message ends with the package:id/iv_type3
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
