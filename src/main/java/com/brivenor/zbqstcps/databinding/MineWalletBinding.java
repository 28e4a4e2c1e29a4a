/*
 * Data binding for the wallet screen. The constructor maps seven views from the root, passes four
 * of them up to ActivityMineWalletBinding and keeps two TextViews itself. setPage and setViewModel
 * store their argument and request a rebind. executeBindings then wires the second TextView's
 * click to the page's onClickWithdraw and subscribes the first TextView to the view model's
 * balance LiveData, shown with two decimals once a lifecycle owner is set.
 */
package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.model.BalanceExpandResp;
import com.brivenor.zbqstcps.feature.wallet.MineWalletActivity;
import com.brivenor.zbqstcps.feature.wallet.MineWalletViewModel;

/**
 * Binds activity_mine_wallet; the balance text follows viewModel.oBalanceExpandResp and the buttons call the page.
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

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  /**
   * Holds the LiveData currently subscribed to; comparing against it stops repeated rebinds from
   * adding a second observer to the same source.
   */
  @Nullable
  private LiveData<BalanceExpandResp> mObserved;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public MineWalletBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MineWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RecyclerView) bindings[3], (TitleBar) bindings[1], (TextView) bindings[2]);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView6 = (TextView) bindings[6];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPage(@Nullable MineWalletActivity page) {
    this.mPage = page;
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MineWalletViewModel viewModel) {
    this.mViewModel = viewModel;
    requestRebind();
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
    MineWalletActivity page = mPage;
    // A null page clears the click listener instead of leaving an old one in place; the method
    // reference is rebuilt on every binding pass.
    mboundView6.setOnClickListener(page == null ? null : page::onClickWithdraw);
    observeBalance(mboundView5);
  }

  /**
   * Observes the view model's balance once an owner is set, showing it with two decimals.
   */
  private void observeBalance(TextView view) {
    LifecycleOwner owner = getLifecycleOwner();
    // Returns without subscribing while the view model or lifecycle owner is missing, or when this
    // same LiveData is already observed. A later rebind tries again, so the subscription happens
    // once both are set.
    if (mViewModel == null || owner == null || mObserved == mViewModel.getOBalanceExpandResp()) {
      return;
    }
    mObserved = mViewModel.getOBalanceExpandResp();
    mObserved.observe(owner, resp -> view.setText(String.format("%.2f", resp.getTotalBalance())));
  }
}
