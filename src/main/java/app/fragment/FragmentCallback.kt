/*
 * Implements PaymentCallback for one order, whose orderNo is fixed at construction. Success shows
 * a toast and then asks the server to change the order's status. The server's reply is handled by
 * ResultCallback on the main thread. Cancel and result info only show toasts.
 */
package app.fragment

import app.click.ResultCallback
import app.core.MmkvStore
import app.toast.ToastUtils
import com.brivenor.zbqstcps.net.RequestClient
import home.HomeKehuFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import payment.PaymentCallback

/**
 * Payment outcome of an order placed from the customer home form: once paid, the order moves to
 * status "1" and ResultCallback kind 4 clears the form and shows the order-placed dialog.
 */
class FragmentCallback(val kind: Int, val fragment: HomeKehuFragment, val orderNo: String) : PaymentCallback {
    override fun onPaySuccess(string: String) {
        ToastUtils.show("支付成功")
        // The stored user id is sent as text. The request runs on the io scheduler, and its last
        // argument is always sent empty here.
        RequestClient.serviceApi
            .deOrderStatusChange(MmkvStore.getInt("userId").toString(), orderNo, "1", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultCallback(4, fragment))
    }

    override fun onPayCancel() {
        ToastUtils.show("已取消支付")
    }

    override fun onResultInfo(resultInfo: String) {
        ToastUtils.show(resultInfo)
    }
}
