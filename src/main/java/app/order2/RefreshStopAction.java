/*
 * Supplies an RxJava Action that turns off the pull-to-refresh indicator on one of three order
 * list screens when it runs. The kind decides how target is cast: 0 to OrderListQiShouFragment, 1
 * to OrderListStatusFragment, and anything else to QiShouMyOrderListActivity. Each then reaches
 * its swipeRefreshLayout through getMBinding.
 */
package app.order2;

import com.brivenor.zbqstcps.databinding.ActivityQiShouMyOrderListBinding;
import com.brivenor.zbqstcps.databinding.FragmentOrderListQiShouBinding;
import com.brivenor.zbqstcps.databinding.FragmentOrderListStatusBinding;
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity;

import io.reactivex.functions.Action;

public final class RefreshStopAction implements Action {

    public final int kind;

    /**
     * Must be the screen type that matches kind, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public RefreshStopAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            {
                OrderListQiShouFragment fragment = (OrderListQiShouFragment) target;
                ((FragmentOrderListQiShouBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                return;
            }
            case 1:
            {
                OrderListStatusFragment fragment = (OrderListStatusFragment) target;
                ((FragmentOrderListStatusBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                return;
            }
            default:
            {
                QiShouMyOrderListActivity activity = (QiShouMyOrderListActivity) target;
                int i = QiShouMyOrderListActivity.DEFAULT_TAB;
                ((ActivityQiShouMyOrderListBinding) activity.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
