/*
 * Binds seven views of activity_travel_bill2 under a LinearLayout root: three ImageViews, a
 * RecyclerView and three TextViews. inflate creates the view tree from the layout resource and
 * passes its root to bind, which is also the entry point for a tree that is already inflated. bind
 * looks each child up by id in a fixed order and returns a binding only when all seven are
 * present. The first absent view ends the search with a NullPointerException carrying its resource
 * name.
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
 * Binding for activity_travel_bill2.
 */
public final class ActivityTravelBill2Binding implements ViewBinding {
  /**
   * The root is kept private; callers reach it through getRoot, which returns the same
   * LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgCalculate;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMrhfNum;

  @NonNull
  public final TextView tvThisMonthMoney;

  private ActivityTravelBill2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack, @NonNull ImageView imgCalculate, @NonNull ImageView imgEmpty, @NonNull RecyclerView rvList, @NonNull TextView tvMonth, @NonNull TextView tvMrhfNum, @NonNull TextView tvThisMonthMoney) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imgCalculate = imgCalculate;
    this.imgEmpty = imgEmpty;
    this.rvList = rvList;
    this.tvMonth = tvMonth;
    this.tvMrhfNum = tvMrhfNum;
    this.tvThisMonthMoney = tvThisMonthMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelBill2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelBill2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to inflate with attachToRoot false lets parent supply layout params, while
    // the returned view stays the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_travel_bill2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelBill2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. break leaves id set to the id
    // just searched (for example, rv_list when the list is missing), and the code after the block
    // reports it.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.img_calculate;
      ImageView imgCalculate = ViewBindings.findChildViewById(rootView, id);
      if (imgCalculate == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_mrhf_num;
      TextView tvMrhfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMrhfNum == null) {
        break missingId;
      }

      id = R.id.tv_this_month_money;
      TextView tvThisMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityTravelBill2Binding((LinearLayout) rootView, imageBack, imgCalculate, imgEmpty, rvList, tvMonth, tvMrhfNum, tvThisMonthMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
