/*
 * Defines the data-binding base for the wallet layout, with four view fields plus a page and a
 * view model variable. Unlike the view-only bindings, inflate and bind delegate to the
 * data-binding runtime with its default component. The setters are left abstract for the concrete
 * binding, and the getters return whatever those setters stored, which is null until then.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.wallet.MineWalletActivity;
import com.brivenor.zbqstcps.feature.wallet.MineWalletViewModel;

/**
 * Data binding base for activity_mine_wallet; MineWalletBinding is the class that binds it.
 */
public abstract class ActivityMineWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBalanceEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar tbHead;

  @NonNull
  public final TextView tvLxkf;

  /**
   * Written only by subclass setters. getPage returns it as is, so it is null before setPage is
   * called.
   */
  @Nullable
  protected MineWalletActivity mPage;

  @Nullable
  protected MineWalletViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are supplied by the concrete
   * binding, not looked up here.
   */
  protected ActivityMineWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBalanceEmpty, RecyclerView recyclerView, TitleBar tbHead, TextView tvLxkf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBalanceEmpty = llBalanceEmpty;
    this.recyclerView = recyclerView;
    this.tbHead = tbHead;
    this.tvLxkf = tvLxkf;
  }

  public abstract void setPage(@Nullable MineWalletActivity page);

  @Nullable
  public MineWalletActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineWalletViewModel viewModel);

  @Nullable
  public MineWalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is handed to the data-binding inflation as is, instead of the view being added
    // separately as the view-only bindings do.
    return ViewDataBinding.<ActivityMineWalletBinding>inflateInternal(inflater, R.layout.activity_mine_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineWalletBinding bind(@NonNull View view) {
    return (ActivityMineWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mine_wallet);
  }
}
