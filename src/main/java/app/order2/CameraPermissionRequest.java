/*
 * Supplies the take-photo action for the upload dialog on OrderDetailQiShouActivity, and picks its
 * path by kind. Kind 0 first checks the activity's camera permissions. If they are already held it
 * calls pickImages at once; otherwise it passes them to PermissionRequester along with a new
 * kind-1 instance of this class. Kind 1 calls pickImages with no check. In each path the picked
 * images go to an ImageUrlConsumer bound to the same dialog, kind 0 or kind 1 to match.
 */
package app.order2;

import kotlin.Unit;
import permission.PermissionRequester;
import app.ui.dialog.OrderDialog;
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity;
import kotlin.collections.ArraysKt;
import permission.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class CameraPermissionRequest implements Function0 {

    public final int kind;

    public final OrderDetailQiShouActivity activity;

    public final OrderDialog photoDialog;

    public CameraPermissionRequest(OrderDetailQiShouActivity activity, OrderDialog photoDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.photoDialog = photoDialog;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        OrderDialog dialog = this.photoDialog;
        switch (kind) {
            case 0: {
                OrderDetailQiShouActivity activity = this.activity;
                String[] cp = activity.cameraPermissions;
                if (PermissionUtils.hasPermissions(activity, ArraysKt.toList(cp))) {
                    activity.pickImages(new ImageUrlConsumer(dialog, 0));
                } else {
                    // PermissionCheckFunction kind 5 only shows the generic denial toast and kind
                    // 7 only returns TRUE. The kind-1 instance reuses this activity and dialog, so
                    // it feeds images to the same dialog.
                    PermissionRequester.request(activity, ArraysKt.toList(cp),
                            "相机和相册权限使用说明：用于拍照和读取相册中的照片",
                            "未获取到权限",
                            new PermissionCheckFunction(5),
                            new PermissionCheckFunction(7),
                            new CameraPermissionRequest(activity, dialog, 1));
                }
                return unit;
            }
            default: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ImageUrlConsumer consumer = new ImageUrlConsumer(dialog, 1);
                this.activity.pickImages(consumer);
                return unit;
            }
        }
    }
}
