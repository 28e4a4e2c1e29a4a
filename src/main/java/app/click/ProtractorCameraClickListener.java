/*
 * Handles the length-measuring camera screen's back button (action 0) and its camera start button
 * (any other action). Unlike the angle screen's listener, it has no once-a-day limit: every tap
 * without the permission shows the banner and requests the permission again.
 */
package app.click;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import data.PermissionBanner;

import com.brivenor.zbqstcps.feature.ProtractorCameraActivity;

public final class ProtractorCameraClickListener implements View.OnClickListener {
    public final ProtractorCameraActivity activity;
    public final int action;

    public ProtractorCameraClickListener(ProtractorCameraActivity protractorCameraActivity, int i) {
        this.action = i;
        this.activity = protractorCameraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = ProtractorCameraActivity.DEFAULT_CODE;
                this.activity.finish();
                break;
            default:
                int i2 = ProtractorCameraActivity.DEFAULT_CODE;
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0) {
                    ProtractorCameraActivity protractorCameraActivity = this.activity;
                    PermissionBanner banner = new PermissionBanner(protractorCameraActivity, protractorCameraActivity.findViewById(android.R.id.content));
                    // The banner is kept in the activity's permissionBanner field, so the activity
                    // still holds it after this call returns.
                    protractorCameraActivity.permissionBanner = banner;
                    banner.show("申请相机权限，用于测量长度");
                    // Request code 100 is the value that the activity's permission result callback
                    // receives for this request.
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 100);
                    break;
                } else {
                    this.activity.startCamera();
                    break;
                }
        }
    }
}
