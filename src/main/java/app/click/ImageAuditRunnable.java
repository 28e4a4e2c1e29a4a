/*
 * A Runnable that, depending on its action number, does nothing (0), shows an under-review toast
 * (1) or shows an upload-failed toast (any other value) through ToastUtils.
 */
package app.click;

import com.brivenor.zbqstcps.feature.SelfInfoActivity;

import app.toast.ToastUtils;

public final class ImageAuditRunnable implements Runnable {
    public final int action;

    public ImageAuditRunnable(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = SelfInfoActivity.DEFAULT_CODE;
                break;
            case 1:
                ToastUtils.show("图片审核中...");
                break;
            default:
                ToastUtils.show("图片上传失败");
                break;
        }
    }
}
