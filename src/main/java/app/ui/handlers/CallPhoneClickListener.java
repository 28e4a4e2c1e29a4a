/*
 * Passes one of three phone numbers from a delivery order's detail data, together with the
 * context, to BookkeepHelper.INSTANCE.dial, then dismisses the dialog this listener was built
 * with. The action fixed at construction picks the number: 0 takes the user mobile, 1 takes the
 * driver mobile, and any other value takes the target mobile.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivenor.zbqstcps.model.DeliveryOrderDetailData;

public final class CallPhoneClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final DeliveryOrderDetailData data;
    public final int action;

    public CallPhoneClickListener(Context context, DeliveryOrderDetailData data, AlertDialog dialog, int action) {
        this.action = action;
        this.context = context;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every branch calls dismiss after dial, so the dialog closes only once dial has returned.
        switch (action) {
            case 0 -> {
                String userMobile = data.getUser_mobile();
                BookkeepHelper.INSTANCE.dial(context, userMobile);
                dialog.dismiss();
            }
            case 1 -> {
                String driverMobile = data.getDriver_mobile();
                BookkeepHelper.INSTANCE.dial(context, driverMobile);
                dialog.dismiss();
            }
            default -> {
                String targetMobile = data.getTarget_mobile();
                BookkeepHelper.INSTANCE.dial(context, targetMobile);
                dialog.dismiss();
            }
        }
    }
}
