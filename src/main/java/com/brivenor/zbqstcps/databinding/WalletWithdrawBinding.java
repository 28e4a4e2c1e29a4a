/*
 * Binds the withdraw page. mapBindings collects the layout's views into eight slots: the id table
 * fills slots 1 to 4 for the parent's fields, and slots 5 to 7 are the text views bound here.
 * Setting the page or the view model requests a rebind. executeBindings then wires the two buttons
 * to the page and, once a lifecycle owner exists, observes the balance LiveData.
 */
package com.brivenor.zbqstcps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.model.BalanceExpandResp;
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawActivity;
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawViewModel;

/**
 * Binds activity_wallet_withdraw; the balance text follows viewModel.oBalanceExpandResp and the buttons call the page.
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

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final TextView mboundView7;

  @Nullable
  private LiveData<BalanceExpandResp> mObserved;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public WalletWithdrawBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private WalletWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (et_account) is passed before slot 3 (et_money), so the casts follow the parent
    // constructor's parameter order, not the table order.
    super(bindingComponent, root, 0, (EditText) bindings[4], (EditText) bindings[3], (TitleBar) bindings[1], (TextView) bindings[2]);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView7 = (TextView) bindings[7];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so executeBindings runs even before a page or view model is
    // set.
    invalidateAll();
  }

  @Override
  public void setPage(@Nullable WalletWithdrawActivity page) {
    this.mPage = page;
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable WalletWithdrawViewModel viewModel) {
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
    WalletWithdrawActivity page = mPage;
    // A null page clears both click listeners, so the buttons do nothing until setPage is called.
    mboundView6.setOnClickListener(page == null ? null : page::onClickAllWithdraw);
    mboundView7.setOnClickListener(page == null ? null : page::onClickSureWithdraw);
    observeBalance(mboundView5);
  }

  /**
   * Observes the view model's balance once an owner is set, showing it with two decimals.
   */
  private void observeBalance(TextView view) {
    LifecycleOwner owner = getLifecycleOwner();
    // Returns while there is no view model or owner, or when this LiveData is already observed, so
    // repeated rebinds do not stack observers on the same LiveData.
    if (mViewModel == null || owner == null || mObserved == mViewModel.getOBalanceExpandResp()) {
      return;
    }
    mObserved = mViewModel.getOBalanceExpandResp();
    // Two decimals in the default locale; for example, a total of 12.5 shows as 12.50.
    mObserved.observe(owner, resp -> view.setText(String.format("%.2f", resp.getTotalBalance())));
  }
}
