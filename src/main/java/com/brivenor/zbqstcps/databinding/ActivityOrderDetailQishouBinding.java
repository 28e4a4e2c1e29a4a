/*
 * Holds typed references to every view that the activity_order_detail_qishou layout must contain,
 * so callers read fields instead of repeating findViewById lookups. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each required id under the root and builds an instance only when
 * every one is present. The first absent id stops construction with a NullPointerException that
 * names it. Once built, the instance keeps no state beyond the view objects it points to and never
 * replaces them.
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

/**
 * Binding for activity_order_detail_qishou.
 */
public final class ActivityOrderDetailQishouBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's root element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCallRider;

  @NonNull
  public final ShapeTextView btnCancel;

  /**
   * Typed as a ShapeLinearLayout view group rather than a text or button view, even though its
   * name starts with btn, so anything set on it applies to the container.
   */
  @NonNull
  public final ShapeLinearLayout btnContact;

  @NonNull
  public final ShapeTextView btnNavigation;

  @NonNull
  public final ShapeTextView btnPay;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RoundedImageView, an ImageView subclass from a third-party library, so any corner
   * rounding comes from that class and not from this binding.
   */
  @NonNull
  public final RoundedImageView ivGoodsImage;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivPickupIcon;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRiderAvatar;

  @NonNull
  public final ImageView ivType;

  /**
   * Despite the ll prefix this is a NestedScrollView, so it scrolls its content and accepts only
   * one direct child.
   */
  @NonNull
  public final NestedScrollView llAddress;

  @NonNull
  public final LinearLayout llBuyHint;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llGoodsCost;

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

  @NonNull
  public final LinearLayout llRiderInfo;

  /**
   * The AMap MapView. The binding only stores the reference and forwards no lifecycle calls, so
   * the owning screen must pass onCreate, onResume, onPause, onDestroy and onSaveInstanceState to
   * it itself.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDjs;

  @NonNull
  public final TextView tvEndAddress;

  /**
   * Named like a text view but typed as ImageView, so only ImageView methods are available;
   * setText will not compile against this field.
   */
  @NonNull
  public final ImageView tvEndTag;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGoodsCost;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayType2;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupTitle;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvStartAddress;

  /**
   * Like tvEndTag, this is an ImageView despite the tv prefix, which matches the ImageView lookup
   * for R.id.tvStartTag in bind.
   */
  @NonNull
  public final ImageView tvStartTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvWpzl;

  /**
   * Private so that bind is the only way to create an instance, which is what makes every NonNull
   * field hold: bind calls this only after each lookup has returned a view. Arguments must keep
   * this exact order, because many share the TextView or ImageView type and a swap would still
   * compile.
   */
  private ActivityOrderDetailQishouBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCallRider, @NonNull ShapeTextView btnCancel, @NonNull ShapeLinearLayout btnContact, @NonNull ShapeTextView btnNavigation, @NonNull ShapeTextView btnPay, @NonNull CardView cardMap, @NonNull ConstraintLayout clMap, @NonNull ImageView ivBack, @NonNull RoundedImageView ivGoodsImage, @NonNull ImageView ivOrderType, @NonNull ImageView ivPickupIcon, @NonNull ImageView ivRefresh, @NonNull ImageView ivRiderAvatar, @NonNull ImageView ivType, @NonNull NestedScrollView llAddress, @NonNull LinearLayout llBuyHint, @NonNull LinearLayout llCountdown, @NonNull LinearLayout llGoodsCost, @NonNull LinearLayout llGoodsImages, @NonNull LinearLayout llImagesContainer, @NonNull LinearLayout llImagesContainerQh, @NonNull ShapeLinearLayout llLocation, @NonNull LinearLayout llPickCode, @NonNull LinearLayout llPickupAddress, @NonNull LinearLayout llQhImages, @NonNull LinearLayout llRiderInfo, @NonNull MapView map, @NonNull TextView tvContactName, @NonNull TextView tvContactPhone, @NonNull TextView tvCreateTime, @NonNull TextView tvDistance, @NonNull TextView tvDjs, @NonNull TextView tvEndAddress, @NonNull ImageView tvEndTag, @NonNull TextView tvFee, @NonNull TextView tvGoodsCost, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsType, @NonNull TextView tvOrderNo, @NonNull TextView tvPayType, @NonNull TextView tvPayType2, @NonNull TextView tvPickCode, @NonNull TextView tvPickupAddress, @NonNull TextView tvPickupTitle, @NonNull TextView tvRiderName, @NonNull TextView tvStartAddress, @NonNull ImageView tvStartTag, @NonNull TextView tvTitle, @NonNull TextView tvTs, @NonNull TextView tvWpzl) {
    this.rootView = rootView;
    this.btnCallRider = btnCallRider;
    this.btnCancel = btnCancel;
    this.btnContact = btnContact;
    this.btnNavigation = btnNavigation;
    this.btnPay = btnPay;
    this.cardMap = cardMap;
    this.clMap = clMap;
    this.ivBack = ivBack;
    this.ivGoodsImage = ivGoodsImage;
    this.ivOrderType = ivOrderType;
    this.ivPickupIcon = ivPickupIcon;
    this.ivRefresh = ivRefresh;
    this.ivRiderAvatar = ivRiderAvatar;
    this.ivType = ivType;
    this.llAddress = llAddress;
    this.llBuyHint = llBuyHint;
    this.llCountdown = llCountdown;
    this.llGoodsCost = llGoodsCost;
    this.llGoodsImages = llGoodsImages;
    this.llImagesContainer = llImagesContainer;
    this.llImagesContainerQh = llImagesContainerQh;
    this.llLocation = llLocation;
    this.llPickCode = llPickCode;
    this.llPickupAddress = llPickupAddress;
    this.llQhImages = llQhImages;
    this.llRiderInfo = llRiderInfo;
    this.map = map;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCreateTime = tvCreateTime;
    this.tvDistance = tvDistance;
    this.tvDjs = tvDjs;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTag = tvEndTag;
    this.tvFee = tvFee;
    this.tvGoodsCost = tvGoodsCost;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsType = tvGoodsType;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvPayType2 = tvPayType2;
    this.tvPickCode = tvPickCode;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupTitle = tvPickupTitle;
    this.tvRiderName = tvRiderName;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTag = tvStartTag;
    this.tvTitle = tvTitle;
    this.tvTs = tvTs;
    this.tvWpzl = tvWpzl;
  }

  /**
   * Returns the same LinearLayout that bind received, typically handed to setContentView after
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from until the view is added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailQishouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's LayoutParams, and
   * attachToParent decides whether the root is also added. Passing true with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityOrderDetailQishouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // inflated root, and bind needs the layout's own root to search and cast.
    View root = inflater.inflate(R.layout.activity_order_detail_qishou, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so it keeps the LayoutParams built from parent and is
      // appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated. It must be this layout's LinearLayout root, or the
   * final cast throws ClassCastException, and every id below must exist under it, or a
   * NullPointerException names the first one missing.
   */
  @NonNull
  public static ActivityOrderDetailQishouBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails the code after the labeled block still
    // knows which id was missing.
    int id;
    // A labeled block used as a forward jump: any break leaves it for the error path, while
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If R.id.btnCallRider and
      // R.id.btnPay were both absent, only btnCallRider would be reported.
      id = R.id.btnCallRider;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-id path.
      ImageView btnCallRider = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRider == null) {
        break missingId;
      }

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

      // The id is btn_navigation while the field is btnNavigation, so searching the layout for the
      // field name will not find the element.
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

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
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

      id = R.id.ivGoodsImage;
      RoundedImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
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

      id = R.id.ivRiderAvatar;
      ImageView ivRiderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRiderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llAddress;
      NestedScrollView llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_buy_hint;
      LinearLayout llBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (llBuyHint == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.llGoodsCost;
      LinearLayout llGoodsCost = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCost == null) {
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

      id = R.id.llRiderInfo;
      LinearLayout llRiderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRiderInfo == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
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

      id = R.id.tv_djs;
      TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjs == null) {
        break missingId;
      }

      id = R.id.tvEndAddress;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tvEndTag;
      ImageView tvEndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTag == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvGoodsCost;
      TextView tvGoodsCost = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCost == null) {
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

      id = R.id.tv_pay_type2;
      TextView tvPayType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType2 == null) {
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

      id = R.id.tvRiderName;
      TextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tvStartTag;
      ImageView tvStartTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_wpzl;
      TextView tvWpzl = ViewBindings.findChildViewById(rootView, id);
      if (tvWpzl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter list exactly.
      return new ActivityOrderDetailQishouBinding((LinearLayout) rootView, btnCallRider, btnCancel, btnContact, btnNavigation, btnPay, cardMap, clMap, ivBack, ivGoodsImage, ivOrderType, ivPickupIcon, ivRefresh, ivRiderAvatar, ivType, llAddress, llBuyHint, llCountdown, llGoodsCost, llGoodsImages, llImagesContainer, llImagesContainerQh, llLocation, llPickCode, llPickupAddress, llQhImages, llRiderInfo, map, tvContactName, tvContactPhone, tvCreateTime, tvDistance, tvDjs, tvEndAddress, tvEndTag, tvFee, tvGoodsCost, tvGoodsDesc, tvGoodsType, tvOrderNo, tvPayType, tvPayType2, tvPickCode, tvPickupAddress, tvPickupTitle, tvRiderName, tvStartAddress, tvStartTag, tvTitle, tvTs, tvWpzl);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into the package:type/entry form, giving a message such as package:id/btnCallRider.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that does
    // not match this binding rather than bad runtime data.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
