/*
 * Handles the angle-measuring camera screen's back button (action 0) and its camera start button
 * (any other action). When the camera permission is already granted, the activity starts its
 * camera directly. Otherwise, once a day has passed since the time stored under
 * cameraPermissionShowTime, it shows a PermissionBanner with the reason and requests the
 * permission with code 100. Within that day it only shows a denied toast.
 */
package app.click;

import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.MmkvStore;
import data.PermissionBanner;

import com.brivenor.zbqstcps.feature.ProtractorCameraActivity2;

public final class ProtractorCamera2ClickListener implements View.OnClickListener {
    public final ProtractorCameraActivity2 activity;
    public final int action;

    public ProtractorCamera2ClickListener(ProtractorCameraActivity2 protractorCameraActivity2, int i) {
        this.action = i;
        this.activity = protractorCameraActivity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = ProtractorCameraActivity2.DEFAULT_CODE;
                this.activity.finish();
                break;
            default:
                int i2 = ProtractorCameraActivity2.DEFAULT_CODE;
                // checkSelfPermission returns 0 when the permission is granted, so any other value
                // means the camera may not be used yet.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // ask again only after one day (in milliseconds) has passed
                    if (currentTimeMillis > MmkvStore.getLong("cameraPermissionShowTime") + 86400000L) {
                        ProtractorCameraActivity2 protractorCameraActivity22 = this.activity;
                        PermissionBanner banner = new PermissionBanner(protractorCameraActivity22, protractorCameraActivity22.findViewById(android.R.id.content));
                        protractorCameraActivity22.permissionBanner = banner;
                        banner.show("申请相机权限，用于测量角度");
                        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 100);
                        break;
                    } else {
                        Toast.makeText(this.activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    this.activity.startCamera();
                    break;
                }
        }
    }
}
