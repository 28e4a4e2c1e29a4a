/*
 * Holds typed references to the root LinearLayout and 31 child views of the fragment_home_kehu
 * layout, so callers do not have to look views up by ID themselves. Callers either use inflate,
 * which inflates the layout and passes its root to bind, or call bind on a view tree that is
 * already inflated. bind resolves each required ID in a fixed order and then builds the binding,
 * or throws and names the first ID it could not find. Every field is final and is set once in the
 * private constructor, so a binding never changes after it is created.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.view.MapScrollContainer;

public final class FragmentHomeKehuBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is guaranteed non-null, because the constructor only runs after bind has
   * found every one of these views.
   */
  @NonNull
  public final ShapeTextView btnCreateOrder;

  @NonNull
  public final ShapeTextView btnDropCommon;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ShapeTextView btnPickCommon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbDropAddress;

  @NonNull
  public final ConstraintLayout clHomeTopPanel;

  /**
   * The three ShapeEditText fields come from snake_case resource IDs such as et_goods_desc, while
   * the Java names use camelCase.
   */
  @NonNull
  public final ShapeEditText etGoodsDesc;

  @NonNull
  public final ShapeEditText etGoodsPrice;

  @NonNull
  public final ShapeEditText etGoodsWeight;

  @NonNull
  public final ShapeLinearLayout llDropAddress;

  @NonNull
  public final LinearLayout llFeeAmount;

  @NonNull
  public final LinearLayout llGoodsPrice;

  @NonNull
  public final ShapeLinearLayout llHomeOrderPanel;

  @NonNull
  public final ShapeLinearLayout llLocation;

  @NonNull
  public final LinearLayout llPaymentHint;

  @NonNull
  public final ShapeLinearLayout llPickAddress;

  @NonNull
  public final ShapeLinearLayout llTime;

  @NonNull
  public final ShapeLinearLayout lltype;

  /**
   * The binding stores only the reference; nothing in this class makes any lifecycle call on the
   * map view.
   */
  @NonNull
  public final MapView map;

  /**
   * Typed as the app's own MapScrollContainer; if the view with this ID is of another class,
   * assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final MapScrollContainer mapContainer;

  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDropAddress;

  @NonNull
  public final TextView tvEtaTimeRange;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvPickAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to create an instance, and bind only calls this after all 31
   * lookups have succeeded.
   */
  private FragmentHomeKehuBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCreateOrder, @NonNull ShapeTextView btnDropCommon,
      @NonNull ImageView btnLocation, @NonNull ShapeTextView btnPickCommon,
      @NonNull CardView cardView, @NonNull CheckBox cbDropAddress,
      @NonNull ConstraintLayout clHomeTopPanel, @NonNull ShapeEditText etGoodsDesc,
      @NonNull ShapeEditText etGoodsPrice, @NonNull ShapeEditText etGoodsWeight,
      @NonNull ShapeLinearLayout llDropAddress, @NonNull LinearLayout llFeeAmount,
      @NonNull LinearLayout llGoodsPrice, @NonNull ShapeLinearLayout llHomeOrderPanel,
      @NonNull ShapeLinearLayout llLocation, @NonNull LinearLayout llPaymentHint,
      @NonNull ShapeLinearLayout llPickAddress, @NonNull ShapeLinearLayout llTime,
      @NonNull ShapeLinearLayout lltype, @NonNull MapView map,
      @NonNull MapScrollContainer mapContainer, @NonNull RecyclerView rvGoodsType,
      @NonNull RecyclerView rvImages, @NonNull ShapeView shapeView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDropAddress, @NonNull TextView tvEtaTimeRange,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvPickAddress, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.btnDropCommon = btnDropCommon;
    this.btnLocation = btnLocation;
    this.btnPickCommon = btnPickCommon;
    this.cardView = cardView;
    this.cbDropAddress = cbDropAddress;
    this.clHomeTopPanel = clHomeTopPanel;
    this.etGoodsDesc = etGoodsDesc;
    this.etGoodsPrice = etGoodsPrice;
    this.etGoodsWeight = etGoodsWeight;
    this.llDropAddress = llDropAddress;
    this.llFeeAmount = llFeeAmount;
    this.llGoodsPrice = llGoodsPrice;
    this.llHomeOrderPanel = llHomeOrderPanel;
    this.llLocation = llLocation;
    this.llPaymentHint = llPaymentHint;
    this.llPickAddress = llPickAddress;
    this.llTime = llTime;
    this.lltype = lltype;
    this.map = map;
    this.mapContainer = mapContainer;
    this.rvGoodsType = rvGoodsType;
    this.rvImages = rvImages;
    this.shapeView = shapeView;
    this.tabLayout = tabLayout;
    this.tvDropAddress = tvDropAddress;
    this.tvEtaTimeRange = tvEtaTimeRange;
    this.tvFeeAmount = tvFeeAmount;
    this.tvPickAddress = tvPickAddress;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the same view that was passed to bind, as a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element cannot be resolved
   * against a container, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeKehuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeKehuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; the parent is still passed so that suitable LayoutParams are generated for the root.
    View root = inflater.inflate(R.layout.fragment_home_kehu, parent, false);
    // parent is only dereferenced in this branch, so a caller that passes attachToParent as true
    // must also pass a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so even if bind then throws, the inflated root is already
    // a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeKehuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each failed lookup breaks out of this block, and the success path returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both btnLocation and tvType
      // were absent, only btnLocation would be reported.
      id = R.id.btnCreateOrder;
      // findChildViewById searches the views below rootView, and its generic return type is
      // checked by the cast on assignment, so a view of the wrong class fails here with
      // ClassCastException.
      ShapeTextView btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btnDropCommon;
      ShapeTextView btnDropCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnDropCommon == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnPickCommon;
      ShapeTextView btnPickCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnPickCommon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbDropAddress;
      CheckBox cbDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbDropAddress == null) {
        break missingId;
      }

      id = R.id.clHomeTopPanel;
      ConstraintLayout clHomeTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (clHomeTopPanel == null) {
        break missingId;
      }

      // The resource ID uses snake_case (et_goods_desc), and this is the name that would appear in
      // the exception message if the view were missing.
      id = R.id.et_goods_desc;
      ShapeEditText etGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsDesc == null) {
        break missingId;
      }

      id = R.id.et_goods_price;
      ShapeEditText etGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsPrice == null) {
        break missingId;
      }

      id = R.id.et_goods_weight;
      ShapeEditText etGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsWeight == null) {
        break missingId;
      }

      id = R.id.llDropAddress;
      ShapeLinearLayout llDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDropAddress == null) {
        break missingId;
      }

      id = R.id.llFeeAmount;
      LinearLayout llFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFeeAmount == null) {
        break missingId;
      }

      id = R.id.llGoodsPrice;
      LinearLayout llGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsPrice == null) {
        break missingId;
      }

      id = R.id.llHomeOrderPanel;
      ShapeLinearLayout llHomeOrderPanel = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOrderPanel == null) {
        break missingId;
      }

      id = R.id.llLocation;
      ShapeLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // Another snake_case ID, ll_payment_hint, mapped onto the camelCase field llPaymentHint.
      id = R.id.ll_payment_hint;
      LinearLayout llPaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHint == null) {
        break missingId;
      }

      id = R.id.llPickAddress;
      ShapeLinearLayout llPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPickAddress == null) {
        break missingId;
      }

      id = R.id.llTime;
      ShapeLinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.lltype;
      ShapeLinearLayout lltype = ViewBindings.findChildViewById(rootView, id);
      if (lltype == null) {
        break missingId;
      }

      // The lookup uses the plain ID map; the view it finds must be the map SDK's MapView class,
      // otherwise the assignment fails.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapScrollContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rv_goods_type;
      RecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDropAddress;
      TextView tvDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropAddress == null) {
        break missingId;
      }

      id = R.id.tvEtaTimeRange;
      TextView tvEtaTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvEtaTimeRange == null) {
        break missingId;
      }

      id = R.id.tvFeeAmount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvPickAddress;
      TextView tvPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickAddress == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is known to be non-null, which is what the
      // constructor's NonNull parameters require.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException, even when every child was found.
      return new FragmentHomeKehuBinding((LinearLayout) rootView, btnCreateOrder, btnDropCommon,
          btnLocation, btnPickCommon, cardView, cbDropAddress, clHomeTopPanel, etGoodsDesc,
          etGoodsPrice, etGoodsWeight, llDropAddress, llFeeAmount, llGoodsPrice, llHomeOrderPanel,
          llLocation, llPaymentHint, llPickAddress, llTime, lltype, map, mapContainer, rvGoodsType,
          rvImages, shapeView, tabLayout, tvDropAddress, tvEtaTimeRange, tvFeeAmount, tvPickAddress,
          tvTime, tvType);
    }
    // Reached only after a break, with id set to the failed lookup's ID; getResourceName returns
    // the full package:type/entry form, for example ending in :id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is a NullPointerException, code that calls bind on an incomplete
    // layout fails immediately, and the message points to the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
