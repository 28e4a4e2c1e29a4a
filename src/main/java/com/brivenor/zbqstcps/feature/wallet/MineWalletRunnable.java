/*
 * Holds a wallet activity and a fixed action code, and on run changes which of two views in that
 * activity's binding is shown. The binding is read only when run executes, so it must exist by
 * then, not at construction.
 */
package com.brivenor.zbqstcps.feature.wallet;

import android.view.View;

/**
 * The two visibility switches of MineWalletActivity.loadBalanceExpandListSuccess: action 0 shows
 * the balance list, any other value the empty placeholder.
 */
public final class MineWalletRunnable implements Runnable {
    public final int action;
    public final MineWalletActivity activity;

    /**
     * The action is fixed at construction; showing the other view needs a second instance.
     */
    public MineWalletRunnable(MineWalletActivity mineWalletActivity, int i) {
        this.action = i;
        this.activity = mineWalletActivity;
    }

    @Override
    public final void run() {
        // Each branch sets both views, so after run exactly one of the two is visible, whatever
        // the state was before.
        switch (this.action) {
            case 0:
                this.activity.binding.recyclerView.setVisibility(View.VISIBLE);
                this.activity.binding.llBalanceEmpty.setVisibility(View.GONE);
                return;
            default:
                this.activity.binding.recyclerView.setVisibility(View.GONE);
                this.activity.binding.llBalanceEmpty.setVisibility(View.VISIBLE);
                return;
        }
    }
}
