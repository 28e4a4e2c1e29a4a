/*
 * Holds typed references to the required views of activity_order_list_qi_shou_detail_new. The
 * inflate overloads and bind all lead into bind, which looks up each id under the root in a fixed
 * order and returns an instance only when none is missing. If an id is missing, bind throws a
 * NullPointerException that names the first one not found. This layout shares the map, pickup,
 * pricing and goods view ids with the order detail binding above, but it has no rider, contact,
 * countdown or card-map views. It also holds TextViews tvStartPlace and tvEndPlace where that
 * binding has ImageView tags.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_order_list_qi_shou_detail_new.
 */
public final class ActivityOrderListQiShouDetailNewBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to LinearLayout, so the root element must
   * be one or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeLinearLayout btnContact;

  @NonNull
  public final ShapeTextView btnNavigation;

  @NonNull
  public final ShapeTextView btnPay;

  /**
   * Here clMap is the only map container; no CardView field wraps it as cardMap does in the order
   * detail binding.
   */
  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivPickupIcon;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBuyHint;

  @NonNull
  public final LinearLayout llGoodsImages;

  @NonNull
  public final LinearLayout llImagesContainer;

  @NonNull
  public final LinearLayout llImagesContainerQh;

  @NonNull
  public final ShapeLinearLayout llLocation;

  @NonNull
  public final LinearLayout llPickCode;

  @NonNull
  public final LinearLayout llPickupAddress;

  @NonNull
  public final LinearLayout llQhImages;

  /**
   * The AMap MapView. This binding forwards no lifecycle calls to it, so the owning screen must
   * pass onCreate, onResume, onPause, onDestroy and onSaveInstanceState itself, or the map will
   * not render or release correctly.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDistance;

  /**
   * A TextView looked up from R.id.tv_end_place, so text can be set on it directly, unlike the
   * ImageView tags of the other detail binding.
   */
  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupTitle;

  /**
   * Pairs with tvEndPlace; also a TextView, looked up from R.id.tv_start_place.
   */
  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWpzl;

  /**
   * Private, so the only instances come from bind after every lookup has returned a view; this is
   * what keeps every NonNull field true. The parameter order must match the call at the end of
   * bind, because many arguments share a type and would compile if swapped.
   */
  private ActivityOrderListQiShouDetailNewBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnCancel, @NonNull ShapeLinearLayout btnContact, @NonNull ShapeTextView btnNavigation, @NonNull ShapeTextView btnPay, @NonNull ConstraintLayout clMap, @NonNull ImageView ivBack, @NonNull ImageView ivOrderType, @NonNull ImageView ivPickupIcon, @NonNull ImageView ivRefresh, @NonNull ImageView ivType, @NonNull LinearLayout llBuyHint, @NonNull LinearLayout llGoodsImages, @NonNull LinearLayout llImagesContainer, @NonNull LinearLayout llImagesContainerQh, @NonNull ShapeLinearLayout llLocation, @NonNull LinearLayout llPickCode, @NonNull LinearLayout llPickupAddress, @NonNull LinearLayout llQhImages, @NonNull MapView map, @NonNull TextView tvCreateTime, @NonNull TextView tvDistance, @NonNull TextView tvEndPlace, @NonNull TextView tvFee, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsType, @NonNull TextView tvOrderNo, @NonNull TextView tvPayType, @NonNull TextView tvPickCode, @NonNull TextView tvPickupAddress, @NonNull TextView tvPickupTitle, @NonNull TextView tvStartPlace, @NonNull TextView tvTitle, @NonNull TextView tvWpzl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContact = btnContact;
    this.btnNavigation = btnNavigation;
    this.btnPay = btnPay;
    this.clMap = clMap;
    this.ivBack = ivBack;
    this.ivOrderType = ivOrderType;
    this.ivPickupIcon = ivPickupIcon;
    this.ivRefresh = ivRefresh;
    this.ivType = ivType;
    this.llBuyHint = llBuyHint;
    this.llGoodsImages = llGoodsImages;
    this.llImagesContainer = llImagesContainer;
    this.llImagesContainerQh = llImagesContainerQh;
    this.llLocation = llLocation;
    this.llPickCode = llPickCode;
    this.llPickupAddress = llPickupAddress;
    this.llQhImages = llQhImages;
    this.map = map;
    this.tvCreateTime = tvCreateTime;
    this.tvDistance = tvDistance;
    this.tvEndPlace = tvEndPlace;
    this.tvFee = tvFee;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsType = tvGoodsType;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvPickCode = tvPickCode;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupTitle = tvPickupTitle;
    this.tvStartPlace = tvStartPlace;
    this.tvTitle = tvTitle;
    this.tvWpzl = tvWpzl;
  }

  /**
   * Returns the stored root itself, the same object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation
   * time.
   */
  @NonNull
  public static ActivityOrderListQiShouDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityOrderListQiShouDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than this layout's root, so
    // the root is always inflated detached and added manually below.
    View root = inflater.inflate(R.layout.activity_order_list_qi_shou_detail_new, parent, false);
    if (attachToParent) {
      // The parent still supplies LayoutParams during inflation, so adding it here keeps the
      // root's layout_width and layout_height.
      parent.addView(root);
    }
    // Every entry point ends here, so the required-view checks are identical for inflated and
    // pre-existing roots.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root containing all ids below; a wrong root fails
   * either with a NullPointerException for the first missing id or a ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ActivityOrderListQiShouDetailNewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that the error path knows which id failed.
    int id;
    // Any break jumps past the return to the error path, so the code after this block runs only
    // when a view is missing.
    missingId: {
      // Order matters for error reporting: if btnCancel and tvWpzl were both absent, the message
      // would name only btnCancel.
      id = R.id.btnCancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContact;
      ShapeLinearLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      // The id uses snake_case, btn_navigation, while the field is btnNavigation; the layout must
      // be searched by the id name.
      id = R.id.btn_navigation;
      ShapeTextView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnPay;
      ShapeTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clMap;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.iv_pickup_icon;
      ImageView ivPickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_buy_hint;
      LinearLayout llBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (llBuyHint == null) {
        break missingId;
      }

      id = R.id.llGoodsImages;
      LinearLayout llGoodsImages = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsImages == null) {
        break missingId;
      }

      id = R.id.llImagesContainer;
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
        break missingId;
      }

      id = R.id.llImagesContainer_qh;
      LinearLayout llImagesContainerQh = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainerQh == null) {
        break missingId;
      }

      id = R.id.llLocation;
      ShapeLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llPickCode;
      LinearLayout llPickCode = ViewBindings.findChildViewById(rootView, id);
      if (llPickCode == null) {
        break missingId;
      }

      id = R.id.ll_pickup_address;
      LinearLayout llPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPickupAddress == null) {
        break missingId;
      }

      id = R.id.llQhImages;
      LinearLayout llQhImages = ViewBindings.findChildViewById(rootView, id);
      if (llQhImages == null) {
        break missingId;
      }

      // The map is required like any other view; a layout without R.id.map fails here before any
      // map setup could run.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The generic lookup casts to TextView, so an element with this id of another class throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsType;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPickCode;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      TextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_title;
      TextView tvPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wpzl;
      TextView tvWpzl = ViewBindings.findChildViewById(rootView, id);
      if (tvWpzl == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the argument order here must track the
      // constructor's parameter order.
      return new ActivityOrderListQiShouDetailNewBinding((LinearLayout) rootView, btnCancel, btnContact, btnNavigation, btnPay, clMap, ivBack, ivOrderType, ivPickupIcon, ivRefresh, ivType, llBuyHint, llGoodsImages, llImagesContainer, llImagesContainerQh, llLocation, llPickCode, llPickupAddress, llQhImages, map, tvCreateTime, tvDistance, tvEndPlace, tvFee, tvGoodsDesc, tvGoodsType, tvOrderNo, tvPayType, tvPickCode, tvPickupAddress, tvPickupTitle, tvStartPlace, tvTitle, tvWpzl);
    }
    // id still holds the value from the failed lookup; getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to the caller of bind or inflate unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
