/*
 * Adapts the outcome of a feedback-config request to a ResultCallback. The kind set by the chosen
 * constructor picks between reading a ResultBean (kind 0) and reporting a Throwable (kind 1). Each
 * call of invoke ends in exactly one call to onFinish or onError and returns Unit.
 */
package app.callback3;

import kotlin.Unit;
import android.util.Log;


import com.fentetix.common.model.FeedbackConfigBean;
import com.fentetix.common.model.ResultBean;

import kotlin.jvm.functions.Function1;

public final class FeedbackConfigHandler implements Function1 {
    public final int kind;
    public final ResultCallback callback;

    // this overload builds the error handler
    public FeedbackConfigHandler(ResultCallback resultCallback) {
        this.kind = 1;
        this.callback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ResultBean bean = (ResultBean) obj;
                    ResultCallback callback = this.callback;
                    // The null check comes first, so a null bean goes to the else branch and
                    // onError receives null.
                    if (bean != null && bean.getCode() == 200) {
                        // The data is cast to FeedbackConfigBean and may itself be null.
                        callback.onFinish((FeedbackConfigBean) bean.getData());
                    } else {
                        String msg = bean != null ? bean.getMsg() : null;
                        Log.i("PreConfigFactory", "\u8bf7\u6c42\u5931\u8d25: " + msg);
                        callback.onError(msg);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unlike kind 0, this branch logs nothing before reporting.
                    String message = ((Throwable) obj).toString();
                    this.callback.onError(message);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the response handler (kind 0). The second argument is not stored; it only selects
     * this overload.
     */
    public FeedbackConfigHandler(ResultCallback resultCallback, Object marker) {
        this.kind = 0;
        this.callback = resultCallback;
    }
}
