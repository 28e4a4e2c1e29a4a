/*
 * One click listener class serves many buttons of the rider order detail screen, with the action
 * chosen by the integer type fixed at construction. Several cases call the activity's own methods
 * for route location, reloading the detail or asking for location permission. Others open dialogs
 * whose buttons are wired to QiShouDetailAction or PhotoPermissionAction callbacks, or return to
 * MainActivity with index 1. Camera use first checks permissions and requests them with a
 * follow-up callback when they are missing.
 */
package app.auth;

import permission.PermissionRequester;
import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.databinding.DialogBottomCallPhoneBinding;
import com.brivenor.zbqstcps.databinding.DialogCancelOrderBinding;
import com.brivenor.zbqstcps.databinding.DialogUploadPhotoBinding;
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData;
import com.brivenor.zbqstcps.ui.main.MainActivity;
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel;
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity;

import app.state.RiderStateHolder;
import app.dialog.BindingDialog;
import app.dialog.DialogGravity;
import app.order2.PermissionCheckFunction;
import app.ui.dialog.OrderDialog;
import app.ui.dispatch.ClickWrapperListener;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.DialogInvoker;
import kotlin.collections.ArraysKt;
import permission.PermissionUtils;
import app.toast.ToastUtils;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final int type;
    public final OrderListQiShouDetailActivity activity;

    public OrderDetailClickListener(OrderListQiShouDetailActivity orderListQiShouDetailActivity, int i) {
        this.type = i;
        this.activity = orderListQiShouDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OrderListQiShouDetailActivity activity = this.activity;
        // Types 0 to 11 each have a case. Any other value runs the default branch, which asks the
        // activity for the location permission.
        switch (i) {
            case 0: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                activity.finish();
                break;
            }
            case 1: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                // A grab request is sent only when RiderStateHolder reports the rider as verified.
                // Otherwise a toast says orders can be taken once review passes, and nothing is
                // sent.
                if (RiderStateHolder.isVerified()) {
                    ((OrderDetailViewModel) activity.getMViewModel()).orderGrab(activity.orderNo, new QiShouDetailAction(activity, 5));
                } else {
                    ToastUtils.show("审核通过后才能接单");
                }
                break;
            }
            case 2: {
                String[] permissions = activity.cameraPermissions;
                // The check and the request both use the full cameraPermissions list. If every
                // permission is held, the picker opens at once. If not, PermissionRequester shows
                // a rationale (camera and album access for taking and reading photos) and a denial
                // message, with QiShouDetailAction type 2 as the final callback.
                if (PermissionUtils.hasPermissions(activity, ArraysKt.toList(permissions))) {
                    activity.pickImage(new androidx.savedstate.serialization.LogCallback(20));
                } else {
                    PermissionRequester.request(activity, ArraysKt.toList(permissions), "相机和相册权限使用说明：用于拍照和读取相册中的照片", "未获取到权限", new PermissionCheckFunction(12), new PermissionCheckFunction(16), new QiShouDetailAction(activity, 2));
                }
                break;
            }
            case 3: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                activity.requestRouteLocation();
                break;
            }
            case 4: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                activity.requestRouteLocationRetry();
                break;
            }
            case 5: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                // OrderDialog type 1 carries a DialogUploadPhotoBinding. Its take-photo button
                // runs PhotoPermissionAction type 0, and its save button runs QiShouDetailAction
                // type 4 through a ClickHandler that also holds the dialog. Both buttons are wired
                // before show().
                OrderDialog orderDialog = new OrderDialog(activity, 1);
                PhotoPermissionAction takePhotoAction = new PhotoPermissionAction(activity, orderDialog, 0);
                ((DialogUploadPhotoBinding) orderDialog.getBinding()).btnTakePhoto.setOnClickListener(new ClickWrapperListener(18, takePhotoAction));
                QiShouDetailAction saveAction = new QiShouDetailAction(activity, 4);
                ((DialogUploadPhotoBinding) orderDialog.getBinding()).btnSave.setOnClickListener(new ClickHandler(8, saveAction, orderDialog));
                orderDialog.show();
                break;
            }
            // Case 6 repeats case 3 by calling requestRouteLocation, while case 4 calls the retry
            // variant.
            case 6: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                activity.requestRouteLocation();
                break;
            }
            case 7: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                activity.loadOrderDetail();
                break;
            }
            case 8: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                // Cases 8 and 9 behave the same: they open MainActivity with extra "index" 1, then
                // finish this screen so it leaves the back stack.
                Intent intent = new Intent(activity, (Class<?>) MainActivity.class);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 9: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                Intent intent = new Intent(activity, (Class<?>) MainActivity.class);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 10: {
                DeliveryOrderDetailData mDeliveryOrderDetailData = activity.orderDetail;
                // If no order detail has loaded, the click does nothing. Otherwise a
                // bottom-anchored BindingDialog with a transparent background is shown, and
                // DialogInvoker type 0 gets the activity and the order data once the binding is
                // ready.
                if (mDeliveryOrderDetailData != null) {
                    BindingDialog bindingDialog = new BindingDialog(DialogBottomCallPhoneBinding.class);
                    bindingDialog.transparentBackground = true;
                    bindingDialog.gravity = DialogGravity.BOTTOM;
                    bindingDialog.onBindingReady = new DialogInvoker(0, activity, mDeliveryOrderDetailData);
                    bindingDialog.show(activity);
                }
                break;
            }
            case 11: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                // OrderDialog type 0 carries a DialogCancelOrderBinding. Only its confirm button
                // is wired, to QiShouDetailAction type 1 together with the dialog.
                OrderDialog orderDialog = new OrderDialog(activity, 0);
                QiShouDetailAction confirmAction = new QiShouDetailAction(activity, 1);
                ((DialogCancelOrderBinding) orderDialog.getBinding()).btnConfirm.setOnClickListener(new ClickHandler(7, confirmAction, orderDialog));
                orderDialog.show();
                break;
            }
            default: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                activity.requestMyLocationPermission();
                break;
            }
        }
    }
}
