/*
 * Data binding class for one withdraw record row: date, amount and status text views under a
 * RelativeLayout root. The views arrive already found through the constructor, and no expressions
 * are bound, so a rebind only clears the dirty flags.
 */
package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivenor.zbqstcps.R;

/**
 * Data binding of item_withdraw_record, built by com.brivenor.zbqstcps.DataBinderMapperImpl.
 */
public class WithdrawRecordItemBinding extends ViewDataBinding {
  /**
   * Slots 1 to 3 go to tv_date, tv_amount and tv_status, in that order, when the row's views are
   * collected into an array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_date, 1);
    sViewsWithIds.put(R.id.tv_amount, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
  }

  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * All bits stay set until invalidateAll leaves bit 0; executeBindings clears it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public WithdrawRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
      RelativeLayout itemMain, TextView tvAmount, TextView tvDate, TextView tvStatus) {
    super(bindingComponent, root, localFieldCount);
    this.itemMain = itemMain;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
