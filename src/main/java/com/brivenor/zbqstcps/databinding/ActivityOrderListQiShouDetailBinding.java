/*
 * Wraps one inflated order-detail layout and hands out typed references to 32 of its child views
 * plus the root ConstraintLayout, so callers never look views up by ID themselves. Both inflate
 * overloads build the view tree and pass it to bind, which finds each required child in a fixed
 * order and then calls the private constructor. The only failure path is a missing child: bind
 * stops at the first absent ID and throws with that ID's resource name. After creation the binding
 * is immutable and only exposes references; it shows no data, sets no listeners and drives no map.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.view.MapScrollContainer;

/**
 * Every public field is final and set once, so a binding always points at the views of the single
 * tree it was built from; calling bind again on another tree gives a separate object.
 */
public final class ActivityOrderListQiShouDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the same
   * ConstraintLayout that bind cast from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnAcceptOrder;

  @NonNull
  public final ShapeTextView btnCancelOrder;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final ShapeTextView btnDeliveryOk;

  @NonNull
  public final ShapeTextView btnStartDelivery;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final ConstraintLayout llCardView;

  @NonNull
  public final ShapeLinearLayout llLocation;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final FrameLayout llPreview;

  /**
   * The binding only keeps this reference and makes no calls on the map, so any lifecycle calls
   * the map view needs must be made by whoever owns this binding.
   */
  @NonNull
  public final MapView map;

  /**
   * Stored as the project's own MapScrollContainer type; bind fails with a ClassCastException if
   * the view under this ID is of a different class.
   */
  @NonNull
  public final MapScrollContainer mapContainer;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ShapeLinearLayout slLucheng;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvEstimatedPrice;

  @NonNull
  public final ShapeTextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsKm;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Declared as ImageView despite its prefix, so callers can set images on it but not text.
   */
  @NonNull
  public final ImageView tvOrderType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView tvSendGoodsKm;

  @NonNull
  public final TextView tvStartKm;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvTotalKm;

  /**
   * Private so that instances come only from bind, which passes a non-null reference for every
   * field before this runs; that is what backs the NonNull annotations.
   */
  private ActivityOrderListQiShouDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnAcceptOrder, @NonNull ShapeTextView btnCancelOrder,
      @NonNull TextView btnContact, @NonNull ShapeTextView btnDeliveryOk,
      @NonNull ShapeTextView btnStartDelivery, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivOrderState,
      @NonNull RoundedImageView ivPreview, @NonNull LinearLayout llBottomMenu,
      @NonNull ConstraintLayout llCardView, @NonNull ShapeLinearLayout llLocation,
      @NonNull LinearLayout llOrderState, @NonNull FrameLayout llPreview, @NonNull MapView map,
      @NonNull MapScrollContainer mapContainer, @NonNull NestedScrollView nsvContent,
      @NonNull ShapeLinearLayout slLucheng, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvEndPlace, @NonNull TextView tvEstimatedPrice,
      @NonNull ShapeTextView tvGoodsDesc, @NonNull TextView tvGoodsKm,
      @NonNull TextView tvGoodsType, @NonNull TextView tvGoodsWeight,
      @NonNull TextView tvOrderState, @NonNull ImageView tvOrderType, @NonNull TextView tvPrice,
      @NonNull ShapeTextView tvSendGoodsKm, @NonNull TextView tvStartKm,
      @NonNull TextView tvStartPlace, @NonNull TextView tvTotalKm) {
    this.rootView = rootView;
    this.btnAcceptOrder = btnAcceptOrder;
    this.btnCancelOrder = btnCancelOrder;
    this.btnContact = btnContact;
    this.btnDeliveryOk = btnDeliveryOk;
    this.btnStartDelivery = btnStartDelivery;
    this.cardView = cardView;
    this.ivDelete = ivDelete;
    this.ivOrderState = ivOrderState;
    this.ivPreview = ivPreview;
    this.llBottomMenu = llBottomMenu;
    this.llCardView = llCardView;
    this.llLocation = llLocation;
    this.llOrderState = llOrderState;
    this.llPreview = llPreview;
    this.map = map;
    this.mapContainer = mapContainer;
    this.nsvContent = nsvContent;
    this.slLucheng = slLucheng;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvEndPlace = tvEndPlace;
    this.tvEstimatedPrice = tvEstimatedPrice;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsKm = tvGoodsKm;
    this.tvGoodsType = tvGoodsType;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvOrderState = tvOrderState;
    this.tvOrderType = tvOrderType;
    this.tvPrice = tvPrice;
    this.tvSendGoodsKm = tvSendGoodsKm;
    this.tvStartKm = tvStartKm;
    this.tvStartPlace = tvStartPlace;
    this.tvTotalKm = tvTotalKm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListQiShouDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListQiShouDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. The parent is
    // still passed so the layout's root can get layout params that fit that parent. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_list_qi_shou_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups below search the inflated subtree either
    // way.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListQiShouDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The label lets one shared error path handle all 32 checks without nested ifs or per-view
    // exceptions.
    missingId: {
      // Order matters only for which ID is reported. For example, if llOrderState is absent, the
      // checks for btnAcceptOrder through llLocation pass and the exception names llOrderState,
      // even if views later in the list are missing too.
      id = R.id.btnAcceptOrder;
      // findChildViewById searches the descendants of rootView and returns the match cast to the
      // variable's type, or null when nothing under rootView has this ID.
      ShapeTextView btnAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptOrder == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      ShapeTextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnDeliveryOk;
      ShapeTextView btnDeliveryOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryOk == null) {
        break missingId;
      }

      id = R.id.btnStartDelivery;
      ShapeTextView btnStartDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDelivery == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivOrderState;
      ImageView ivOrderState = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llCardView;
      ConstraintLayout llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.llLocation;
      ShapeLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llOrderState;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.llPreview;
      FrameLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.map;
      // The map view is found like any other child; finding it does not create or start the map.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapScrollContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.slLucheng;
      ShapeLinearLayout slLucheng = ViewBindings.findChildViewById(rootView, id);
      if (slLucheng == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvEndPlace;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tvEstimatedPrice;
      TextView tvEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      ShapeTextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsKm;
      TextView tvGoodsKm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsKm == null) {
        break missingId;
      }

      id = R.id.tvGoodsType;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvGoodsWeight;
      TextView tvGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      ImageView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSendGoodsKm;
      ShapeTextView tvSendGoodsKm = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGoodsKm == null) {
        break missingId;
      }

      id = R.id.tvStartKm;
      TextView tvStartKm = ViewBindings.findChildViewById(rootView, id);
      if (tvStartKm == null) {
        break missingId;
      }

      id = R.id.tvStartPlace;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tvTotalKm;
      // This is the last check, so reaching the return below means all 32 references are non-null.
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      // The root is cast without a check, so passing a view whose root is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-ID error.
      return new ActivityOrderListQiShouDetailBinding((ConstraintLayout) rootView, btnAcceptOrder,
          btnCancelOrder, btnContact, btnDeliveryOk, btnStartDelivery, cardView, ivDelete,
          ivOrderState, ivPreview, llBottomMenu, llCardView, llLocation, llOrderState, llPreview,
          map, mapContainer, nsvContent, slLucheng, tvDeliveryTime, tvEndPlace, tvEstimatedPrice,
          tvGoodsDesc, tvGoodsKm, tvGoodsType, tvGoodsWeight, tvOrderState, tvOrderType, tvPrice,
          tvSendGoodsKm, tvStartKm, tvStartPlace, tvTotalKm);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name
    // (package, type and entry), which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a missing required view fails at bind time, not later
    // when a caller dereferences a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
