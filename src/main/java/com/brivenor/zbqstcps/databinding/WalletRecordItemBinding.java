/*
 * Data binding class for one wallet record row. The constructor receives the row's RelativeLayout
 * root and icon view already found. No expressions are bound, so invalidateAll and executeBindings
 * only set and clear the dirty flags.
 */
package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivenor.zbqstcps.R;

/**
 * Data binding of item_wallet_record, built by com.brivenor.zbqstcps.DataBinderMapperImpl.
 */
public class WalletRecordItemBinding extends ViewDataBinding {
  /**
   * Maps the iv_icon id to slot 1 of the array the row's views are collected into.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_icon, 1);
  }

  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Starts with every bit set; invalidateAll leaves only bit 0, and executeBindings resets it to
   * 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public WalletRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
      RelativeLayout itemMain, ImageView ivIcon) {
    super(bindingComponent, root, localFieldCount);
    this.itemMain = itemMain;
    this.ivIcon = ivIcon;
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
