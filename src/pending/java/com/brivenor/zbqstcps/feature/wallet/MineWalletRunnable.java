package com.brivenor.zbqstcps.feature.wallet;

/**
 * Runs one of two wallet actions on the given activity. Action 0 shows the balance list, and any
 * other value refreshes the wallet.
 */
public final class MineWalletRunnable implements Runnable {
    public final int action;
    public final MineWalletActivity activity;

    public MineWalletRunnable(MineWalletActivity mineWalletActivity, int i) {
        this.action = i;
        this.activity = mineWalletActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MineWalletActivity.showBalanceList(this.activity);
                return;
            default:
                MineWalletActivity.refreshWallet(this.activity);
                return;
        }
    }
}
