/*
 * Data binding class for the withdraw record screen. It holds the title bar, content container,
 * list and empty-state layout that WithdrawRecordActivity toggles, all passed in already found. No
 * expressions are bound, so a rebind only clears the dirty flags.
 */
package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;

/**
 * Data binding of activity_withdraw_record, built by com.brivenor.zbqstcps.DataBinderMapperImpl.
 */
public class WithdrawRecordBinding extends ViewDataBinding {
  /**
   * Maps each of the four view ids to its slot, 1 to 4, in the array the layout's views are
   * collected into.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb_head, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.ll_empty, 4);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar tbHead;

  /**
   * Starts with every bit set; invalidateAll narrows it to bit 0 and requests a rebind, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public WithdrawRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
      ConstraintLayout clContent, LinearLayout llEmpty, RecyclerView recyclerView, TitleBar tbHead) {
    super(bindingComponent, root, localFieldCount);
    this.clContent = clContent;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tbHead = tbHead;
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
