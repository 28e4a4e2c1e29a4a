/*
 * Data binding for a row with a RelativeLayout and four child views as final fields. A static
 * SparseIntArray lists the child ids with small numbers. invalidateAll sets one flag bit and
 * requests a rebind, and executeBindings clears all bits under the lock.
 */
package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivenor.zbqstcps.R;

/**
 * Data binding of item_blance_expand, built by com.brivenor.zbqstcps.DataBinderMapperImpl.
 */
public class BlanceExpandItemBinding extends ViewDataBinding {
  /**
   * The static initializer fills this once, mapping iv_type, tv_title, tv_date and tv_money to 1
   * through 4; itemMain has no entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_type, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_date, 3);
    sViewsWithIds.put(R.id.tv_money, 4);
  }

  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * All bits are set at construction. invalidateAll narrows the flags to 0x1, and executeBindings
   * resets them to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public BlanceExpandItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
      RelativeLayout itemMain, ImageView ivType, TextView tvDate, TextView tvMoney, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.itemMain = itemMain;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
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
