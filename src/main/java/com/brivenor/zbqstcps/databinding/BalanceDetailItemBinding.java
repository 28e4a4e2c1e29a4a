/*
 * Holds the itemMain RelativeLayout of a row and tracks a word of dirty flags. invalidateAll marks
 * the flags and requests a rebind; executeBindings only clears them and changes no view.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivenor.zbqstcps.R;

/**
 * Data binding of item_balance_detail, built by com.brivenor.zbqstcps.DataBinderMapperImpl.
 */
public class BalanceDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemMain;

  /**
   * The flags start with all 64 bits set; both methods change them only inside synchronized(this).
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public BalanceDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
      RelativeLayout itemMain) {
    super(bindingComponent, root, localFieldCount);
    this.itemMain = itemMain;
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
