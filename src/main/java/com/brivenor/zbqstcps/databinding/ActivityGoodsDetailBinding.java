/*
 * Binds the goods-detail layout: a LinearLayout root with three EditText inputs, two nested
 * LinearLayout groups, two RecyclerViews and eight TextViews, one of which is the submit control.
 * Both inflate overloads produce the tree and call bind, which resolves sixteen ids in
 * alphabetical order and returns an instance only if every view exists. An absent id ends binding
 * with a NullPointerException that names it. A layout edit that drops or renames one of these ids
 * therefore fails at the first bind rather than later as a null field.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_goods_detail.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so code using it may rely only on TextView methods such as
   * setText and setOnClickListener.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * The three EditText fields are the only editable views here. The binding reads nothing from
   * them, so any parsing or validation of their text belongs to the caller.
   */
  @NonNull
  public final EditText etGoodsDesc;

  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final EditText etGoodsWeight;

  /**
   * These two are containers, so showing or hiding one affects every child view it holds at once.
   */
  @NonNull
  public final LinearLayout llGoodsPrice;

  @NonNull
  public final LinearLayout llPaymentHint;

  /**
   * Two independent lists; each needs its own adapter, and nothing in this class links them.
   */
  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvDropAddress;

  @NonNull
  public final TextView tvDropContact;

  @NonNull
  public final TextView tvEtaTimeRange;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvPickAddress;

  @NonNull
  public final TextView tvPickContact;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match the call in bind. Eight parameters share the type TextView, so
   * swapping two of them still compiles but assigns views to the wrong fields.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etGoodsDesc, @NonNull EditText etGoodsPrice, @NonNull EditText etGoodsWeight, @NonNull LinearLayout llGoodsPrice, @NonNull LinearLayout llPaymentHint, @NonNull RecyclerView rvGoodsType, @NonNull RecyclerView rvImages, @NonNull TextView tvDropAddress, @NonNull TextView tvDropContact, @NonNull TextView tvEtaTimeRange, @NonNull TextView tvFeeAmount, @NonNull TextView tvPickAddress, @NonNull TextView tvPickContact, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGoodsDesc = etGoodsDesc;
    this.etGoodsPrice = etGoodsPrice;
    this.etGoodsWeight = etGoodsWeight;
    this.llGoodsPrice = llGoodsPrice;
    this.llPaymentHint = llPaymentHint;
    this.rvGoodsType = rvGoodsType;
    this.rvImages = rvImages;
    this.tvDropAddress = tvDropAddress;
    this.tvDropContact = tvDropContact;
    this.tvEtaTimeRange = tvEtaTimeRange;
    this.tvFeeAmount = tvFeeAmount;
    this.tvPickAddress = tvPickAddress;
    this.tvPickContact = tvPickContact;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root reaches bind even when a parent is
    // supplied. If attaching is asked for, addView does it.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_submit is looked up first, so it is the id reported when the root lacks all of these
      // views.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_goods_desc;
      EditText etGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDesc == null) {
        break missingId;
      }

      id = R.id.et_goods_price;
      EditText etGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsPrice == null) {
        break missingId;
      }

      id = R.id.et_goods_weight;
      EditText etGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsWeight == null) {
        break missingId;
      }

      id = R.id.ll_goods_price;
      LinearLayout llGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsPrice == null) {
        break missingId;
      }

      id = R.id.ll_payment_hint;
      LinearLayout llPaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHint == null) {
        break missingId;
      }

      id = R.id.rv_goods_type;
      RecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_drop_address;
      TextView tvDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropAddress == null) {
        break missingId;
      }

      id = R.id.tv_drop_contact;
      TextView tvDropContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDropContact == null) {
        break missingId;
      }

      id = R.id.tv_eta_time_range;
      TextView tvEtaTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_pick_address;
      TextView tvPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickAddress == null) {
        break missingId;
      }

      id = R.id.tv_pick_contact;
      TextView tvPickContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPickContact == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, btnSubmit, etGoodsDesc, etGoodsPrice, etGoodsWeight, llGoodsPrice, llPaymentHint, rvGoodsType, rvImages, tvDropAddress, tvDropContact, tvEtaTimeRange, tvFeeAmount, tvPickAddress, tvPickContact, tvTime);
    }
    // id holds the id of the first absent view. For example, if only tv_time is missing, every
    // earlier lookup passes and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
