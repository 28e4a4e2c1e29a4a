/*
 * Handles a tap on one popup entry. It dismisses the activity's popup, then copies that entry's
 * name into the percentage label and its type into the activity's sortType.
 */
package adapter;

import android.view.View;

import com.brivenor.zbqstcps.feature.KdcxActivity;
import com.brivenor.zbqstcps.model.KdcxClassBean;

public final class KdcxClickListener implements View.OnClickListener {
    public final KdcxPopupAdapter adapter;
    public final int position;

    public KdcxClickListener(KdcxPopupAdapter kdcxPopupAdapter, int i) {
        this.adapter = kdcxPopupAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KdcxActivity kdcxActivity = this.adapter.presenter.activity;
        kdcxActivity.popupWindow.dismiss();
        // The entry is read by position from the activity's classList rather than from the
        // adapter's items, so the index is taken to mean the same entry in both lists.
        kdcxActivity.binding.tvPercentageValue.setText(((KdcxClassBean.ResultDTO) kdcxActivity.classList.get(this.position)).getName());
        kdcxActivity.sortType = ((KdcxClassBean.ResultDTO) kdcxActivity.classList.get(this.position)).getType();
    }
}
