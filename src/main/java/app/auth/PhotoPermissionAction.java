/*
 * A Kotlin callback, used by the upload-photo dialog, that obtains a picture for that dialog. Type
 * 0 checks the activity's camera permissions. It either opens the picker at once or requests the
 * permissions, passing a new instance of this class with type 1 as the final callback. Any other
 * type opens the picker directly. Both paths give the chosen image to an ImageUrlConsumer bound to
 * the dialog, with type 2 on the first path and type 3 on the second.
 */
package app.auth;

import permission.PermissionRequester;
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity;

import app.order2.ImageUrlConsumer;
import app.order2.PermissionCheckFunction;
import app.ui.dialog.OrderDialog;
import permission.PermissionUtils;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

public final class PhotoPermissionAction implements Function0 {
    public final int type;
    public final OrderListQiShouDetailActivity activity;
    public final OrderDialog dialog;

    public PhotoPermissionAction(OrderListQiShouDetailActivity orderListQiShouDetailActivity, OrderDialog orderDialog, int i) {
        this.type = i;
        this.activity = orderListQiShouDetailActivity;
        this.dialog = orderDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Unit it = Unit.INSTANCE;
        OrderDialog dialog = this.dialog;
        // Only 0 has its own case; every other value runs the default branch. Unit is returned
        // either way.
        switch (i) {
            case 0: {
                OrderListQiShouDetailActivity activity = this.activity;
                String[] permissions = activity.cameraPermissions;
                if (PermissionUtils.hasPermissions(activity, ArraysKt.toList(permissions))) {
                    activity.pickImage(new ImageUrlConsumer(dialog, 2));
                } else {
                    PermissionRequester.request(activity, ArraysKt.toList(permissions), "相机和相册权限使用说明：用于拍照和读取相册中的照片", "未获取到权限", new PermissionCheckFunction(14), new PermissionCheckFunction(16), new PhotoPermissionAction(activity, dialog, 1));
                }
                break;
            }
            default: {
                int tag = OrderListQiShouDetailActivity.defaultTag;
                ImageUrlConsumer consumer = new ImageUrlConsumer(dialog, 3);
                this.activity.pickImage(consumer);
                break;
            }
        }
        return it;
    }
}
