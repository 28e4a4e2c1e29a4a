/*
 * Maps the outcome of a pre-config request onto AppServices: kind 0 reads a ResultBean and kind 1
 * reports a Throwable. Each branch ends in one onSuccess or onError call and returns Unit. The
 * constructor is chosen by argument order, since both constructors take the same two types.
 */
package app.callback3;

import kotlin.Unit;
import app.ads2.AdSdkHelper;
import app.core.AppLog;
import app.support.AppServices;

import com.fentetix.common.model.ResultBean;

import kotlin.jvm.functions.Function1;

public final class PreConfigHandler implements Function1 {
    public final int kind;
    public final AppServices callback;

    // this overload builds the error handler
    public PreConfigHandler(AdSdkHelper helper, AppServices appServices) {
        this.kind = 1;
        this.callback = appServices;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    AppServices callback = this.callback;
                    ResultBean bean = (ResultBean) obj;
                    // A null bean or any code other than 200 is logged and reported; onError
                    // receives null when the bean itself is null.
                    if (bean != null && bean.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        String msg = bean != null ? bean.getMsg() : null;
                        AppLog.INSTANCE.w("PreConfigFactory", "\u8bf7\u6c42\u5931\u8d25: " + msg);
                        callback.onError(msg);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AppServices callback = this.callback;
                    Throwable error = (Throwable) obj;
                    AppLog.INSTANCE.errorTagged("data: " + error, "PreConfigFactory");
                    callback.onError(error.toString());
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the response handler (kind 0); the helper argument is not stored.
     */
    public PreConfigHandler(AppServices appServices, AdSdkHelper helper) {
        this.kind = 0;
        this.callback = appServices;
    }
}
