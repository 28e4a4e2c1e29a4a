/*
 * Builds the order-detail screen's view tree from R.layout.activity_order_detail and gives typed,
 * non-null handles to its child views: the map, the address, goods, rider and contact rows, and
 * the cancel, pay and contact buttons. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each child by id, stopping at the first one it cannot find, and
 * passes all of them to the private constructor. Because bind is the only path to that
 * constructor, an instance exists only when every lookup succeeded. The object stores only view
 * references and adds no behaviour beyond the lookups.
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
 * Callers reach views through the public final fields rather than calling findViewById, so a
 * renamed or deleted id in the layout fails once, inside bind, instead of at each use.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout, so the layout's root element
   * must be a LinearLayout or bind throws ClassCastException before building anything.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCallRider;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeLinearLayout btnContact;

  @NonNull
  public final ShapeTextView btnPay;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivGoodsImage;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRiderAvatar;

  @NonNull
  public final ImageView ivType;

  /**
   * Despite the ll prefix, this is a NestedScrollView, so content goes into its child rather than
   * being added to it directly.
   */
  @NonNull
  public final NestedScrollView llAddress;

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
  public final LinearLayout llQhImages;

  @NonNull
  public final LinearLayout llRiderInfo;

  /**
   * The map widget from the com.amap.api.maps package, held here only as a reference; this class
   * does not forward any lifecycle calls to it.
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
   * Typed as ImageView even though the name starts with tv, so it takes drawables, not text;
   * calling setText would not compile.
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
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvStartAddress;

  /**
   * Like tvEndTag, this is an ImageView despite its tv prefix.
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
   * Parameter order must match the call at the end of bind exactly; swapping two parameters of the
   * same type, such as two TextViews, would still compile but bind the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCallRider,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeLinearLayout btnContact,
      @NonNull ShapeTextView btnPay, @NonNull CardView cardMap, @NonNull ConstraintLayout clMap,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivGoodsImage,
      @NonNull ImageView ivOrderType, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRiderAvatar, @NonNull ImageView ivType, @NonNull NestedScrollView llAddress,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llGoodsCost,
      @NonNull LinearLayout llGoodsImages, @NonNull LinearLayout llImagesContainer,
      @NonNull LinearLayout llImagesContainerQh, @NonNull ShapeLinearLayout llLocation,
      @NonNull LinearLayout llPickCode, @NonNull LinearLayout llQhImages,
      @NonNull LinearLayout llRiderInfo, @NonNull MapView map, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvCreateTime, @NonNull TextView tvDistance,
      @NonNull TextView tvDjs, @NonNull TextView tvEndAddress, @NonNull ImageView tvEndTag,
      @NonNull TextView tvFee, @NonNull TextView tvGoodsCost, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsType, @NonNull TextView tvOrderNo, @NonNull TextView tvPayType,
      @NonNull TextView tvPickCode, @NonNull TextView tvRiderName, @NonNull TextView tvStartAddress,
      @NonNull ImageView tvStartTag, @NonNull TextView tvTitle, @NonNull TextView tvTs,
      @NonNull TextView tvWpzl) {
    this.rootView = rootView;
    this.btnCallRider = btnCallRider;
    this.btnCancel = btnCancel;
    this.btnContact = btnContact;
    this.btnPay = btnPay;
    this.cardMap = cardMap;
    this.clMap = clMap;
    this.ivBack = ivBack;
    this.ivGoodsImage = ivGoodsImage;
    this.ivOrderType = ivOrderType;
    this.ivRefresh = ivRefresh;
    this.ivRiderAvatar = ivRiderAvatar;
    this.ivType = ivType;
    this.llAddress = llAddress;
    this.llCountdown = llCountdown;
    this.llGoodsCost = llGoodsCost;
    this.llGoodsImages = llGoodsImages;
    this.llImagesContainer = llImagesContainer;
    this.llImagesContainerQh = llImagesContainerQh;
    this.llLocation = llLocation;
    this.llPickCode = llPickCode;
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
    this.tvPickCode = tvPickCode;
    this.tvRiderName = tvRiderName;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTag = tvStartTag;
    this.tvTitle = tvTitle;
    this.tvTs = tvTs;
    this.tvWpzl = tvWpzl;
  }

  /**
   * Returns the same LinearLayout that was passed to bind or inflated, typically the view handed
   * to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and nothing is
   * attached; suited to an activity that calls setContentView(getRoot()).
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView runs unguarded.
   * When parent is null and attachToParent is false, this behaves like the single-argument
   * overload.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the inflater can
    // build layout params for the root from it. Attaching happens separately below, so that
    // inflate returns the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // With parent P and true, the root is added as P's last child, and the binding still wraps the
    // layout root, not P.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_order_detail, such as a root produced
   * elsewhere. It throws NullPointerException naming the first absent id, or ClassCastException if
   * the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies exactly which view
    // was missing.
    int id;
    // A labeled block lets every failed lookup jump to the single error path after the block. The
    // String variable of the same name further down does not clash, because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. Example: if
      // btnCallRider and btnCancel are found but btnContact is not, id is left as R.id.btnContact,
      // the block is exited, and later views are never searched.
      id = R.id.btnCallRider;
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

      // Resource ids can be snake_case, here iv_back, while the field is camelCase ivBack;
      // renaming the id in the layout means updating this line, not the field.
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

      // The resource name llImagesContainer_qh maps to the field llImagesContainerQh, which is
      // distinct from llQhImages, looked up further down under its own id.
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

      id = R.id.tvPickCode;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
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

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold. The cast is the only check on the root's type.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCallRider, btnCancel,
          btnContact, btnPay, cardMap, clMap, ivBack, ivGoodsImage, ivOrderType, ivRefresh,
          ivRiderAvatar, ivType, llAddress, llCountdown, llGoodsCost, llGoodsImages, llImagesContainer,
          llImagesContainerQh, llLocation, llPickCode, llQhImages, llRiderInfo, map, tvContactName,
          tvContactPhone, tvCreateTime, tvDistance, tvDjs, tvEndAddress, tvEndTag, tvFee,
          tvGoodsCost, tvGoodsDesc, tvGoodsType, tvOrderNo, tvPayType, tvPickCode, tvRiderName,
          tvStartAddress, tvStartTag, tvTitle, tvTs, tvWpzl);
    }
    // Turns the numeric id left by the failed lookup into its full resource name,
    // package:id/entry, so the message names the view. In the earlier example it ends in
    // id/btnContact.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract the fields would otherwise
    // break. It carries the resource name rather than the numeric id, which can change from one
    // build to the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
