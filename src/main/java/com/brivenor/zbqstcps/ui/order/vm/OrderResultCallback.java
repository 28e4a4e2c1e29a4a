/*
 * Single Function1 that serves as both the result handler and the error handler for an
 * order-creation request. It logs the outcome, shows a toast on failure, and then hands the order
 * string, or an empty string on any failure, to the wrapped callback. The id given at construction
 * decides how the argument is read.
 */
package com.brivenor.zbqstcps.ui.order.vm;

import app.core.AppLog;

import com.fentetix.common.model.ResultBean;
import com.brivenor.zbqstcps.model.OrderBean;

import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.ViewUtils;

/** Handles order request results and errors, chosen by id, and passes the order string on. */
public final class OrderResultCallback implements Function1 {
    public final int callbackId;
    public final Function1 callback;

    public OrderResultCallback(int callbackId, Function1 callback) {
        this.callbackId = callbackId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // Id 2 handles a result and every other id handles an error. In both, callback is invoked
        // exactly once with a non-null string.
        switch (this.callbackId) {
            case 2:
                {
                    Function1 callback = this.callback;
                    // The argument must be a ResultBean here; any other type throws
                    // ClassCastException before the callback runs.
                    ResultBean bean = (ResultBean) o;
                    boolean debug = AppLog.enabled;
                    AppLog.log("AlipayOrder",
                            "createAlipayOrder result: code=" + bean.getCode() + ", msg=" + bean.getMsg() + ", data="
                            + bean.getData());
                    // Success needs both code 200 and non-null data; code 200 with null data takes
                    // the else branch and shows the server message or the fallback text.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        OrderBean data = (OrderBean) bean.getData();
                        String orderStr;
                        // A missing OrderBean and a null order string both become empty, so the
                        // length test below treats missing and empty the same.
                        if (data == null || (orderStr = data.getOrder_str()) == null) {
                            orderStr = "";
                        }
                        if (orderStr.length() > 0) {
                            callback.invoke(orderStr);
                        } else {
                            ToastUtils.show("\u83b7\u53d6\u8ba2\u5355\u4fe1\u606f\u5931\u8d25");
                            callback.invoke("");
                        }
                    } else {
                        // An empty server message is replaced by a fixed fallback text.
                        ViewUtils.showToast(bean.getMsg().length() > 0 ? bean.getMsg() : "\u521b\u5efa\u8ba2\u5355\u5931\u8d25");
                        callback.invoke("");
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 callback = this.callback;
                    Throwable e = (Throwable) o;
                    boolean debug = AppLog.enabled;
                    AppLog.log("AlipayOrder", "createAlipayOrder error: " + e.getMessage());
                    // The toast appends the exception's message; a null message appears as the
                    // text null through string concatenation.
                    ViewUtils.showToast("\u83b7\u53d6\u652f\u4ed8\u4fe1\u606f\u5931\u8d25: " + e.getMessage());
                    callback.invoke("");
                    return Unit.INSTANCE;
                }
        }
    }
}
