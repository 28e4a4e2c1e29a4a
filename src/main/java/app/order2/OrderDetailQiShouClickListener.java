/*
 * Dispatches clicks on OrderDetailQiShouActivity by kind, and binds each kind to one action on the
 * shared activity. The actions are leaving the screen, grabbing the order through the view model,
 * location requests for navigation and for markers, reloading the detail, opening the photo-upload
 * and cancel dialogs, dialing the user, and going back to MainActivity. Several kinds pass their
 * follow-up work to QiShouActionCallback and PermissionCheckFunction instances whose kind numbers
 * choose the behaviour. Changing a number here therefore changes which branch of those classes
 * runs.
 */
package app.order2;

import permission.PermissionRequester;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.dialog.OrderDialog;
import app.ui.dispatch.ClickWrapperListener;
import app.ui.handlers.ClickHandler;
import com.brivenor.zbqstcps.databinding.DialogCancelOrderBinding;
import com.brivenor.zbqstcps.databinding.DialogUploadPhotoBinding;
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData;
import com.brivenor.zbqstcps.ui.main.MainActivity;
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity;
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel;
import kotlin.collections.ArraysKt;
import permission.PermissionUtils;

public final class OrderDetailQiShouClickListener implements View.OnClickListener {

    public final int kind;

    public final OrderDetailQiShouActivity activity;

    public OrderDetailQiShouClickListener(OrderDetailQiShouActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OrderDetailQiShouActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                activity.finish();
                return;
            }
            case 1: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ((OrderDetailViewModel) activity.getMViewModel()).orderGrab(activity.orderNo, new QiShouActionCallback(activity, 4));
                return;
            }
            case 2: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                activity.requestLocationForNavigation();
                return;
            }
            case 3: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                // Order matters here. The dialog is built first so its binding exists. The
                // take-photo button then gets a kind-0 CameraPermissionRequest wrapped in
                // ClickWrapperListener, and the save button gets ClickHandler kind 8 with callback
                // kind 5. Only after that is the dialog shown.
                OrderDialog photoDialog = new OrderDialog(activity, 1);
                CameraPermissionRequest request = new CameraPermissionRequest(activity, photoDialog, 0);
                DialogUploadPhotoBinding binding = (DialogUploadPhotoBinding) photoDialog.getBinding();
                binding.btnTakePhoto.setOnClickListener(new ClickWrapperListener(18, request));
                QiShouActionCallback cb = new QiShouActionCallback(activity, 5);
                ClickHandler cb2 = new ClickHandler(8, cb, photoDialog);
                binding.btnSave.setOnClickListener(cb2);
                photoDialog.show();
                return;
            }
            case 4: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                activity.loadOrderDetail();
                return;
            }
            case 5: {
                // Asks for the location permissions. PermissionCheckFunction kind 4 only shows the
                // navigation denial toast, kind 7 only returns TRUE, and QiShouActionCallback kind
                // 6 is the last argument.
                PermissionRequester.request(activity,
                        ArraysKt.toList(activity.locationPermissions),
                        "定位权限使用说明：用于跳转高德地图导航",
                        "未获取到权限",
                        new PermissionCheckFunction(4),
                        new PermissionCheckFunction(7),
                        new QiShouActionCallback(activity, 6));
                return;
            }
            case 6: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                // Cases 6, 7 and 8 each open MainActivity with extra index set to 1, then finish
                // this screen.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 7: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 8: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 9: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                // The confirm button of the cancel dialog gets ClickHandler kind 7 with
                // QiShouActionCallback kind 1.
                OrderDialog cancelDialog = new OrderDialog(activity, 0);
                QiShouActionCallback cb = new QiShouActionCallback(activity, 1);
                ClickHandler cb2 = new ClickHandler(7, cb, cancelDialog);
                ((DialogCancelOrderBinding) cancelDialog.getBinding()).btnConfirm.setOnClickListener(cb2);
                cancelDialog.show();
                return;
            }
            case 10: {
                DeliveryOrderDetailData data = activity.orderDetail;
                // If no detail has loaded yet, the click does nothing. Otherwise ACTION_DIAL opens
                // the dialer filled with "tel:" plus getUser_mobile, for example tel:5551234, and
                // does not place the call.
                if (data != null) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    StringBuilder sb = new StringBuilder();
                    sb.append("tel:");
                    sb.append(data.getUser_mobile());
                    intent.setData(Uri.parse(sb.toString()));
                    activity.startActivity(intent);
                }
                return;
            }
            case 11: {
                String[] cp = activity.cameraPermissions;
                // If the camera permissions are already held, images are picked with a LogCallback
                // of kind 16. Otherwise PermissionRequester gets QiShouActionCallback kind 0, and
                // PermissionCheckFunction kind 2 shows the generic denial toast.
                if (PermissionUtils.hasPermissions(activity, ArraysKt.toList(cp))) {
                    activity.pickImages(new androidx.savedstate.serialization.LogCallback(16));
                } else {
                    PermissionRequester.request(activity, ArraysKt.toList(cp),
                            "相机和相册权限使用说明：用于拍照和读取相册中的照片",
                            "未获取到权限",
                            new PermissionCheckFunction(2),
                            new PermissionCheckFunction(7),
                            new QiShouActionCallback(activity, 0));
                }
                return;
            }
            default: {
                // Every kind above 11, and any negative kind, lands here and requests location for
                // the map markers.
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                activity.requestLocationForMarkers();
            }
        }
    }
}
