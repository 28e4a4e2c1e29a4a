/*
 * Handles the query screen's back button (action 0) and its search button (any other action). The
 * search checks, in order, that a number was typed, that a company was picked and that any entered
 * phone matches the mobile pattern, and the first failure shows a toast. When all checks pass it
 * calls getKdcxdetail on RequestClient's second service API with the activity's sortType, the
 * number and the phone. The call runs on the io scheduler, and a KdcxDetailObserver receives the
 * result on the main thread.
 */
package app.click;

import android.view.View;
import android.widget.Toast;

import com.brivenor.zbqstcps.feature.KdcxActivity;
import com.brivenor.zbqstcps.net.RequestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class KdcxQueryClickListener implements View.OnClickListener {
    public final KdcxActivity activity;
    public final int action;

    public KdcxQueryClickListener(KdcxActivity kdcxActivity, int i) {
        this.action = i;
        this.activity = kdcxActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default:
                String obj = this.activity.binding.edNumber.getText().toString().trim();
                String obj2 = this.activity.binding.tvPercentageValue.getText().toString();
                if (!obj.isEmpty()) {
                    // If the label still holds its prompt text, no company has been chosen yet.
                    if (!obj2.equals("请选择快递公司")) {
                        String obj3 = this.activity.binding.edPhone.getText().toString().trim();
                        // an entered phone number must be a valid 11-digit mobile number
                        if (!obj3.isEmpty() && (obj3.length() != 11 || !obj3.matches("^1[3-9]\\d{9}$"))) {
                            Toast.makeText(this.activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            RequestClient.INSTANCE.getServiceApi2().getKdcxdetail("YOUR_APP_KEY", this.activity.sortType, obj, obj3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KdcxDetailObserver(this));
                            break;
                        }
                    } else {
                        Toast.makeText(this.activity, "请选择快递公司", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    Toast.makeText(this.activity, "请输入快递编号", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
