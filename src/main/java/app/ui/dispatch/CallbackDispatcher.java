/*
 * One class implements two callback interfaces, and kind, fixed at construction, picks the branch.
 * callback is cast to the screen type that kind names, so a wrong pairing throws
 * ClassCastException when the callback fires. Each method has a default branch: onRefresh treats
 * every kind other than 20 and 21 as the rider order list activity. onActivityResult treats every
 * kind other than 14 as the camera tools fragment.
 */
package app.ui.dispatch;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity;
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity;

import java.util.Map;

import app.order2.OrderListQiShouFragment;
import app.order2.OrderListStatusFragment;
import home.CameraUtilsFragment;

/**
 * Pull-to-refresh and activity-result callback of several screens. kind picks the screen that
 * callback is: 20, 21 and 22 reload a list from page 1, 14 and 18 handle a result.
 */
public final class CallbackDispatcher<T> implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<T> {
    public final int kind;
    public final Object callback;

    public CallbackDispatcher(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 20: {
                OrderListQiShouFragment fragment = (OrderListQiShouFragment) callback;
                // The page is reset before loading so that the request starts again from the first
                // page.
                fragment.setPageNum(1);
                fragment.loadOrders();
                return;
            }
            case 21: {
                OrderListStatusFragment fragment = (OrderListStatusFragment) callback;
                fragment.setPage(1);
                fragment.fetchOrders(true);
                return;
            }
            // Kind 22, and any other kind not listed above, lands here.
            default: {
                QiShouMyOrderListActivity activity = (QiShouMyOrderListActivity) callback;
                activity.pageNum = 1;
                activity.loadOrders(true);
            }
        }
    }

    @Override
    public void onActivityResult(T result) {
        if (kind == 14) {
            // Microphone permission: the banner shown with the request goes, and recording starts
            // only when every permission was granted.
            AcDecibelMeterActivity activity = (AcDecibelMeterActivity) callback;
            if (activity.getPermissionBanner() != null) {
                activity.getPermissionBanner().dismiss();
            }
            // result is the permission map from name to granted. A single false value is enough to
            // show the toast instead of recording; for example, one granted and one denied
            // permission still refuses.
            if (((Map<?, ?>) result).containsValue(Boolean.FALSE)) {
                Toast.makeText(activity, "需要麦克风权限才能测量分贝", Toast.LENGTH_SHORT).show();
            } else {
                activity.startRecording();
            }
        } else {
            // The Tools tab's launcher opens the documents (the camera returns through its own
            // request code): their result takes onActivityResult's back-ad path.
            CameraUtilsFragment fragment = (CameraUtilsFragment) callback;
            ActivityResult activityResult = (ActivityResult) result;
            // The ActivityResult is unpacked into the three-argument form, with 0 as the request
            // code, together with the launcher's result code and data.
            fragment.onActivityResult(0, activityResult.getResultCode(), activityResult.getData());
        }
    }
}
