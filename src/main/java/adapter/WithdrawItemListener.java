/*
 * Callback for a tapped withdrawal record, given an int and the record.
 */
package adapter;

import com.brivenor.zbqstcps.model.WithdrawRecordBean;

public interface WithdrawItemListener {
    void onItemClick(int i, WithdrawRecordBean withdrawRecordBean);
}
