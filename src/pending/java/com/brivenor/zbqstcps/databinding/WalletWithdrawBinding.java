package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawActivity;
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawViewModel;

/**
 * Binds activity_wallet_withdraw; the variables are held for the layout, which has no binding expressions.
 */
public class WalletWithdrawBinding extends ActivityWalletWithdrawBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb_head, 1);
    sViewsWithIds.put(R.id.tv_lxkf, 2);
    sViewsWithIds.put(R.id.et_money, 3);
    sViewsWithIds.put(R.id.et_account, 4);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public WalletWithdrawBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private WalletWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[4], (EditText) bindings[3], (TitleBar) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPage(@Nullable WalletWithdrawActivity page) {
    this.mPage = page;
  }

  @Override
  public void setViewModel(@Nullable WalletWithdrawViewModel viewModel) {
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
