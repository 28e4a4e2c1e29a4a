/*
 * RxJava consumer for an ID card verification response on the self-info screen. It closes the
 * loading dialog and logs the response data as JSON. A passing result stores the bitmap and uri it
 * was built with on the activity, while a failing msg shows a toast and calls resetImage.
 */
package app.click;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.fentetix.common.model.ResultBean;
import com.google.gson.Gson;
import com.brivenor.zbqstcps.feature.SelfInfoActivity;
import com.brivenor.zbqstcps.model.JisuApiResponse;

import io.reactivex.functions.Consumer;

import app.toast.ToastUtils;

/**
 * Applies a verification result. A code of 0 with msg "ok" stores the bitmap and uri on the
 * activity. Any other msg toasts a failure and resets the image.
 */
public final class IdCardVerifyConsumer implements Consumer {

	public final SelfInfoActivity activity;
	public final Bitmap bitmap;
	public final Uri uri;

	public IdCardVerifyConsumer(SelfInfoActivity selfInfoActivity, Bitmap bitmap, Uri uri) {
		this.activity = selfInfoActivity;
		this.bitmap = bitmap;
		this.uri = uri;
	}

	@Override
	public void accept(Object value) {
		ResultBean resultBean = (ResultBean) value;
		// Code 0 only means the call went through; msg then decides between a passed and a failed
		// check.
		if (resultBean != null && resultBean.getCode() == 0) {
			SelfInfoActivity activityInstance = activity;
			// If the activity is no longer active, the dialog is closed and the result is dropped.
			// Nothing is set on the activity.
			if (!activityInstance.isAlive()) {
				if (activityInstance.loadingDialog != null && activityInstance.loadingDialog.isShowing()) {
					activityInstance.loadingDialog.dismiss();
				}
				return;
			}

			if (activityInstance.loadingDialog != null && activityInstance.loadingDialog.isShowing()) {
				activityInstance.loadingDialog.dismiss();
			}

			// data is cast to JisuApiResponse, so data of another type throws ClassCastException;
			// it is used only for the log line.
			JisuApiResponse data = (JisuApiResponse) resultBean.getData();
			Gson gson = new Gson();
			Log.d("SelfInfoActivity", activityInstance.getLabel() + "校验响应：\n" + gson.toJson(data));

			// msg 为 "ok" 表示校验通过
			if ("ok".equals(resultBean.getMsg())) {
				ToastUtils.show(activityInstance.getLabel().concat("验证通过"));
				activityInstance.setBitmap(bitmap);
				activityInstance.setUri(uri);
			} else {
				// A null msg falls back to the default failure text.
				String msg = resultBean.getMsg() != null ? resultBean.getMsg() : "验证失败";
				ToastUtils.show(activityInstance.getLabel() + "验证失败：" + msg);
				activityInstance.resetImage();
			}

		} else {
			// A code other than 0 shows the code in a toast and leaves the image as it was.
			String msg = "接口调用失败，状态码: " + resultBean.getCode();
			if (msg == null) msg = "toast null";
			else if (msg.length() == 0) msg = "toast nothing";
			ToastUtils.show(msg);
		}
	}
}
