package app.click;

import android.util.Log;

import com.brivenor.zbqstcps.feature.SelfInfoActivity;

import io.reactivex.functions.Consumer;

import app.toast.ToastUtils;

/**
 * Handles an error from the verification call. It toasts the message, logs the throwable and
 * always resets the image, whether or not the activity is active.
 */
public final class ErrorResultConsumer implements Consumer {

	public final SelfInfoActivity activity;

	public ErrorResultConsumer(SelfInfoActivity selfInfoActivity) {
		this.activity = selfInfoActivity;
	}

	@Override
	public void accept(Object value) {
		Throwable er = (Throwable) value;
		SelfInfoActivity activityInstance = activity;

		// The dialog is dismissed only while the activity is active.
		if (activityInstance.isAlive()) {
			if (activityInstance.loadingDialog != null && activityInstance.loadingDialog.isShowing()) {
				activityInstance.loadingDialog.dismiss();
			}
		}

		String message = "接口返回异常: " + (er.getMessage() != null ? er.getMessage() : "");
		if (message == null) message = "toast null";
		else if (message.length() == 0) message = "toast nothing";
		ToastUtils.show(message);

		Log.e("ssss", "接口返回异常", er);
		activityInstance.resetImage();
	}
}
