package app.callback3;

import kotlin.Unit;
import app.core.AppLog;

import com.fentetix.common.model.ResultBean;

import kotlin.jvm.functions.Function1;

public final class FeedbackResultHandler implements Function1 {
    public final int kind;
    public final VoidResultCallback callback;

    /**
     * This constructor builds the response handler (kind 0).
     */
    public FeedbackResultHandler(VoidResultCallback voidResultCallback) {
        this.kind = 0;
        this.callback = voidResultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    VoidResultCallback callback = this.callback;
                    ResultBean bean = (ResultBean) obj;
                    // A null bean or any code other than 200 is reported through onError,
                    // like the error branch.
                    if (bean != null && bean.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(bean == null ? "null response" : "code: " + bean.getCode());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    VoidResultCallback callback = this.callback;
                    Throwable error = (Throwable) obj;
                    AppLog.INSTANCE.errorTagged("data: " + error, "FeedbackFactory");
                    callback.onError(error.toString());
                    return Unit.INSTANCE;
                }
        }
    }

    // this overload builds the error handler
    public FeedbackResultHandler(Object marker, VoidResultCallback voidResultCallback) {
        // The first argument is not stored; it only selects this overload.
        this.kind = 1;
        this.callback = voidResultCallback;
    }
}
