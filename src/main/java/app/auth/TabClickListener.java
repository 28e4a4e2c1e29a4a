/*
 * Click listener for the three tabs of the rider order list. Each click restyles the tabs for the
 * chosen index, sets the activity's status filter and reloads the orders with loadOrders(false).
 */
package app.auth;

import android.view.View;

import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int type;
    public final QiShouMyOrderListActivity activity;

    public TabClickListener(QiShouMyOrderListActivity qiShouMyOrderListActivity, int i) {
        this.type = i;
        this.activity = qiShouMyOrderListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        QiShouMyOrderListActivity activity = this.activity;
        // The status is the tab index plus 2: tab 0 gives 2 and tab 1 gives 3. Any other type
        // value is treated as tab 2, with status 4.
        switch (i) {
            case 0: {
                int tab = QiShouMyOrderListActivity.DEFAULT_TAB;
                activity.updateTabStyles(0);
                activity.status = 2;
                activity.loadOrders(false);
                break;
            }
            case 1: {
                int tab = QiShouMyOrderListActivity.DEFAULT_TAB;
                activity.updateTabStyles(1);
                activity.status = 3;
                activity.loadOrders(false);
                break;
            }
            default: {
                int tab = QiShouMyOrderListActivity.DEFAULT_TAB;
                activity.updateTabStyles(2);
                activity.status = 4;
                activity.loadOrders(false);
                break;
            }
        }
    }
}
