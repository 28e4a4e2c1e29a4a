/*
 * Dials a listed number. The tapped index picks a phone from the state's phoneList, which becomes
 * a tel: URI on a DIAL intent started from the state's activity.
 */
package adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivenor.zbqstcps.feature.ExpressActivity;
import com.brivenor.zbqstcps.model.PhoneBean;

import app.express.ExpressState;

public final class PhoneClickListener implements View.OnClickListener {
    public final PhoneAdapter adapter;
    public final int position;

    public PhoneClickListener(PhoneAdapter phoneAdapter, int i) {
        this.adapter = phoneAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExpressState expressState = this.adapter.presenter;
        // The number comes from the state's phoneList, not the adapter's items, so the index has
        // to mean the same entry in both.
        String phone = ((PhoneBean) expressState.phoneList.get(this.position)).getPhone();
        expressState.getClass();
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        ExpressActivity activity = (ExpressActivity) expressState.activity;
        // The intent starts only when some activity resolves it, so a device with no dialer
        // ignores the tap instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
