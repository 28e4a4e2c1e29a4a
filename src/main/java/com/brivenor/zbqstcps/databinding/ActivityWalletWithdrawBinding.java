/*
 * Declares the data-binding base for activity_wallet_withdraw. It holds two EditTexts, a TitleBar
 * and a TextView as final fields, plus page and viewModel variables. Both factories go through
 * ViewDataBinding, with the default component: inflate calls inflateInternal, and bind calls the
 * static bind. Each result is then treated as this abstract type.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawActivity;
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawViewModel;

/**
 * Data binding base for activity_wallet_withdraw; WalletWithdrawBinding is the class that binds it.
 */
public abstract class ActivityWalletWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TitleBar tbHead;

  @NonNull
  public final TextView tvLxkf;

  /**
   * These are the backing fields for getPage and getViewModel. They start null, and because they
   * are protected, only subclasses or classes in this package can assign them.
   */
  @Nullable
  protected WalletWithdrawActivity mPage;

  @Nullable
  protected WalletWithdrawViewModel mViewModel;

  /**
   * The first three arguments are passed unchanged to ViewDataBinding; the rest fill the final
   * view fields.
   */
  protected ActivityWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etMoney, TitleBar tbHead, TextView tvLxkf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etMoney = etMoney;
    this.tbHead = tbHead;
    this.tvLxkf = tvLxkf;
  }

  /**
   * This method is abstract, so the implementing subclass decides how the value reaches mPage,
   * which getPage returns.
   */
  public abstract void setPage(@Nullable WalletWithdrawActivity page);

  @Nullable
  public WalletWithdrawActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WalletWithdrawViewModel viewModel);

  @Nullable
  public WalletWithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWalletWithdrawBinding bind(@NonNull View view) {
    // The base bind result is cast to this type, and unlike inflate this method carries no
    // @NonNull annotation.
    return (ActivityWalletWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallet_withdraw);
  }
}
