package app.click;

import android.app.Dialog;
import android.view.View;

import com.brivenor.zbqstcps.feature.GoodsDetailActivity;
import com.brivenor.zbqstcps.feature.TravelBillActivity;

/**
 * Every action behaves the same way: the click simply dismisses the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogDismissListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i0 = GoodsDetailActivity.DEFAULT_CODE;
                this.dialog.dismiss();
                break;
            case 1:
                int i = TravelBillActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            case 2:
                int i2 = TravelBillActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
