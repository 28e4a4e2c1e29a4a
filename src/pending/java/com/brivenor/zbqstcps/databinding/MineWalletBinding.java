package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.wallet.MineWalletActivity;
import com.brivenor.zbqstcps.feature.wallet.MineWalletViewModel;

/**
 * Binds activity_mine_wallet; the variables are held for the layout, which has no binding expressions.
 */
public class MineWalletBinding extends ActivityMineWalletBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb_head, 1);
    sViewsWithIds.put(R.id.tv_lxkf, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.ll_balance_empty, 4);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public MineWalletBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MineWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RecyclerView) bindings[3], (TitleBar) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPage(@Nullable MineWalletActivity page) {
    this.mPage = page;
  }

  @Override
  public void setViewModel(@Nullable MineWalletViewModel viewModel) {
    this.mViewModel = viewModel;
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
