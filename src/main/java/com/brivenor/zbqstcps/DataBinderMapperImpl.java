/*
 * Maps inflated layout roots to their generated binding classes for seven wallet and withdrawal
 * layouts. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * index. The root view's tag string is then checked against the expected tag before the matching
 * binding is built. Ids outside the table yield null, leaving those layouts to the mappers
 * returned by collectDependencies. Tag and BR-id lookups go through the shared LayoutIdLookup and
 * BrLookup tables.
 */
package com.brivenor.zbqstcps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.brivenor.zbqstcps.databinding.BalanceDetailItemBinding;
import com.brivenor.zbqstcps.databinding.BlanceExpandItemBinding;
import com.brivenor.zbqstcps.databinding.MineWalletBinding;
import com.brivenor.zbqstcps.databinding.WalletRecordItemBinding;
import com.brivenor.zbqstcps.databinding.WalletWithdrawBinding;
import com.brivenor.zbqstcps.databinding.WithdrawRecordBinding;
import com.brivenor.zbqstcps.databinding.WithdrawRecordItemBinding;

import java.util.ArrayList;
import java.util.List;

import lookup.BrLookup;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMINEWALLET = 1;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAW = 2;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 3;

  private static final int LAYOUT_ITEMBALANCEDETAIL = 4;

  private static final int LAYOUT_ITEMBLANCEEXPAND = 5;

  private static final int LAYOUT_ITEMWALLETRECORD = 6;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 7;

  /**
   * Sized for the seven entries put in by the static block below; keys are R.layout ids, values
   * the local indices above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_wallet, LAYOUT_ACTIVITYMINEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdraw, LAYOUT_ACTIVITYWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_detail, LAYOUT_ITEMBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blance_expand, LAYOUT_ITEMBLANCEEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_record, LAYOUT_ITEMWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_wallet_record maps to 6,
   * the tag must read layout/item_wallet_record_0, and two view slots are mapped: slot 0 is the
   * root RelativeLayout and slot 1 the ImageView.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A non-positive index means the id was not in the table, which skips straight to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged root view is rejected by throwing rather than by
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMINEWALLET: {
          // Only this exact tag is accepted; any other value for a known id throws below instead
          // of falling through.
          if("layout/activity_mine_wallet_0".equals(tag)) {
            return new MineWalletBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_mine_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETWITHDRAW: {
          if("layout/activity_wallet_withdraw_0".equals(tag)) {
            return new WalletWithdrawBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if("layout/activity_withdraw_record_0".equals(tag)) {
            // mapBindings walks the view tree into an array of 5 slots, using sViewsWithIds to
            // place views that have ids; the casts below depend on that slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, WithdrawRecordBinding.sViewsWithIds);
            WithdrawRecordBinding binding = new WithdrawRecordBinding(component, view, 0,
                (ConstraintLayout) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (TitleBar) bindings[1]);
            // every flag dirty, so the first pass binds everything
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Stores this binding on the root view so it can be found from that view later.
            binding.setRootTag(view);
            // Requests a binding pass for the newly created binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCEDETAIL: {
          if("layout/item_balance_detail_0".equals(tag)) {
            // This layout needs only one slot, the root, and no id table, so the mapBindings
            // result is indexed inline.
            BalanceDetailItemBinding binding = new BalanceDetailItemBinding(component, view, 0,
                (RelativeLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.itemMain.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLANCEEXPAND: {
          if("layout/item_blance_expand_0".equals(tag)) {
            // Five slots, passed to the constructor as root, ImageView, then the TextViews in
            // slots 3, 4 and 2, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, BlanceExpandItemBinding.sViewsWithIds);
            BlanceExpandItemBinding binding = new BlanceExpandItemBinding(component, view, 0,
                (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.itemMain.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_blance_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETRECORD: {
          if("layout/item_wallet_record_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, WalletRecordItemBinding.sViewsWithIds);
            WalletRecordItemBinding binding = new WalletRecordItemBinding(component, view, 0,
                (RelativeLayout) bindings[0], (ImageView) bindings[1]);
            binding.mDirtyFlags = -1L;
            binding.itemMain.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if("layout/item_withdraw_record_0".equals(tag)) {
            // Four slots: the root and three TextViews, passed in the slot order 2, 1, 3.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, WithdrawRecordItemBinding.sViewsWithIds);
            WithdrawRecordItemBinding binding = new WithdrawRecordItemBinding(component, view, 0,
                (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            binding.itemMain.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from the table; returning null leaves the layout to other mappers.
    return null;
  }

  /**
   * Multi-root variant: null or empty input returns null, and a known id with an untagged first
   * view throws. Every other path returns null, so no binding is built from several roots here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // They handle layouts not listed here; the aliyun module's mapper (no binding layouts) is not built.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fentetix.common.DataBinderMapperImpl());
    result.add(new com.fentetix.gdmap.DataBinderMapperImpl());
    result.add(new com.fentetix.permission.DataBinderMapperImpl());
    return result;
  }
}
