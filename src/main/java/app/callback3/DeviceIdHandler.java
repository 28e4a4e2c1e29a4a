/*
 * Turns one result of a device-id request into calls on a StringResultCallback: kind 0 handles a
 * ResultBean response, and any other kind handles a Throwable. Both branches return Unit, so the
 * object can serve as a Kotlin Function1.
 */
package app.callback3;

import kotlin.Unit;
import android.util.Log;

import app.core.AppLog;

import com.fentetix.common.model.AppDevices;
import com.fentetix.common.model.ResultBean;
import com.fentetix.common.ui.splash.AhfwSplashActivity$startEvent$1;

import kotlin.jvm.functions.Function1;

public final class DeviceIdHandler implements Function1 {
    public final int kind;
    public final AhfwSplashActivity$startEvent$1 callback;

    /**
     * The helper argument is not stored; kind alone decides which branch invoke runs.
     */
    public DeviceIdHandler(Object helper, AhfwSplashActivity$startEvent$1 stringResultCallback, int kind) {
        this.kind = kind;
        this.callback = stringResultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    StringResultCallback callback = this.callback;
                    ResultBean bean = (ResultBean) obj;
                    // Any code other than 200 is logged with the bean's message, and that same
                    // message is passed to onError.
                    if (bean.getCode() != 200) {
                        AppLog.INSTANCE.w("AppLog", "\u8bf7\u6c42\u5931\u8d25: " + bean.getMsg());
                        callback.onError(bean.getMsg());
                    } else if ((AppDevices) bean.getData() != null) {
                        callback.onSuccess(((AppDevices) bean.getData()).getDeviceId());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StringResultCallback callback = this.callback;
                    Throwable error = (Throwable) obj;
                    Log.d("AppLog", "device_error: " + error);
                    callback.onError(error.toString());
                    return Unit.INSTANCE;
                }
        }
    }
}
