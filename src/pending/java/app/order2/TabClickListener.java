package app.order2;

import android.view.View;

/**
 * Tab click on the rider order list. Kind 0, 1 or anything else selects tab 0, 1 or 2, then
 * reloads.
 */
public final class TabClickListener implements View.OnClickListener {

    public final int kind;

    public final OrderListQiShouFragment holder;

    public TabClickListener(OrderListQiShouFragment holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OrderListQiShouFragment holder = this.holder;
        switch (kind) {
            case 0: {
                holder.selectTab(0);
                // loadOrders runs after selectTab, so it sees the new tab selection.
                holder.loadOrders();
                return;
            }
            case 1: {
                holder.selectTab(1);
                holder.loadOrders();
                return;
            }
            default: {
                holder.selectTab(2);
                holder.loadOrders();
            }
        }
    }
}
