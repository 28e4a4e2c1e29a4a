/*
 * Callback for taps on a balance row, given an int and that row's bean.
 */
package adapter;

import com.brivenor.zbqstcps.model.BalanceExpandBean;

public interface BalanceItemListener {
    void onItemClick(int i, BalanceExpandBean balanceExpandBean);
}
