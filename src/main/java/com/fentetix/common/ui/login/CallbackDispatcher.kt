/*
 * Routes one callback result to one of several handlers chosen by kind, casting payload and target
 * to the types that branch expects and o to the value the caller delivers. Login responses go back
 * to LoginActivity, and non-empty payment strings start a PaymentBlock on the IO dispatcher.
 * App-info responses fill a shared reference and notify a ResultCallback, and entered pick codes
 * are compared before a view model is asked to change order status. Every kind without its own
 * branch falls to the last one, and a wrong pairing of kind and types throws ClassCastException.
 */
package com.fentetix.common.ui.login

import app.auth.QiShouDetailAction
import app.callback2.AppCallbackHolder
import app.callback3.ResultCallback
import app.fragment.FragmentCallback
import home.HomeKehuFragment
import app.order2.QiShouActionCallback
import app.thread.EventInfo
import app.toast.ToastUtils
import com.fentetix.common.model.AppInfoBean
import com.fentetix.common.model.ResultBean
import com.fentetix.common.model.ResultResBean
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payment.PaymentBlock

// 按 kind 分发各处的回调，payload 与 target 为回调所需的捕获值
class CallbackDispatcher(
    val kind: Int,
    val payload: Any?,
    val target: Any?
) : (Any?) -> Any? {

    // 目标在前、字符串参数在后的构造方式
    constructor(kind: Int, target: Any?, payload: String) : this(kind, payload, target)

    /**
     * Always returns Unit, so all of a branch's work happens through side effects.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // LoginActivity.submit builds CallbackDispatcher(0, phoneNum, this), which resolves to
            // the primary constructor because the activity is not a String, so payload is the
            // phone number and o the possibly null response.
            0 -> (target as LoginActivity).handleLoginResult(payload as String, o as ResultResBean?)
            1 -> {
                val eventInfo = payload as EventInfo
                val runnable = target as Runnable
                // o is ignored; only the pending runnable is removed from the EventInfo's handler.
                eventInfo.handler.removeCallbacks(runnable)
            }
            3 -> {
                val activity = target as GoodsDetailActivity
                val orderNumber = payload as String
                val payInfo = o as String
                // An empty string means no payment info came back, so the user is asked to tap pay
                // again instead of starting payment.
                if (payInfo.isNotEmpty()) {
                    val callback = AppCallbackHolder(11, activity, orderNumber)
                    GlobalScope.launch(Dispatchers.IO, block = PaymentBlock(activity, payInfo, callback))
                } else {
                    ToastUtils.show("获取支付信息失败，请点击支付按钮重试")
                }
            }
            4 -> {
                val fragment = target as HomeKehuFragment
                val orderNumber = payload as String
                val payInfo = o as String
                if (payInfo.isNotEmpty()) {
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the payment string arrives.
                    val activity = fragment.requireActivity()
                    val callback = FragmentCallback(11, fragment, orderNumber)
                    GlobalScope.launch(Dispatchers.IO, block = PaymentBlock(activity, payInfo, callback))
                } else {
                    ToastUtils.show("获取支付信息失败，请点击支付按钮重试")
                }
            }
            5 -> {
                val handler = payload as ResultCallback
                @Suppress("UNCHECKED_CAST")
                val appInfoBean = target as Ref.ObjectRef<AppInfoBean?>
                @Suppress("UNCHECKED_CAST")
                val response = o as ResultBean<AppInfoBean>?
                if (response?.code == 200) {
                    response.data?.let {
                        // The shared ObjectRef is set before onFinish, so the handler can read the
                        // new bean through it.
                        appInfoBean.element = it
                        handler.onFinish(it)
                    }
                } else {
                    handler.onError(response?.msg ?: "")
                }
            }
            6 -> {
                val activity = target as OrderDetailKeHuActivity
                val orderNumber = payload as String
                val payInfo = o as String
                if (payInfo.isNotEmpty()) {
                    val callback = AppCallbackHolder(15, activity, orderNumber)
                    GlobalScope.launch(Dispatchers.IO, block = PaymentBlock(activity, payInfo, callback))
                } else {
                    ToastUtils.show("获取支付信息失败，请点击支付按钮重试")
                }
            }
            7 -> {
                val orderDetail = payload as DeliveryOrderDetailData
                val qiShouActivity = target as OrderDetailQiShouActivity
                val inputCode = o as String
                // Exact string match with no trimming; only then is status "4" requested with the
                // order's image list and the typed code.
                if (inputCode == orderDetail.pick_code) {
                    qiShouActivity.mViewModel.deOrderStatusChange(qiShouActivity.orderNo, "4", orderDetail.img_list, inputCode, QiShouActionCallback(qiShouActivity, 7))
                } else {
                    ToastUtils.show("验证码错误")
                }
            }
            else -> {
                // Same pick-code check as kind 7, but for OrderListQiShouDetailActivity with a
                // QiShouDetailAction callback.
                val orderDetail = payload as DeliveryOrderDetailData
                val qiShouDetailActivity = target as OrderListQiShouDetailActivity
                val inputCode = o as String
                if (inputCode == orderDetail.pick_code) {
                    qiShouDetailActivity.mViewModel.deOrderStatusChange(qiShouDetailActivity.orderNo, "4", orderDetail.img_list, inputCode, QiShouDetailAction(qiShouDetailActivity, 7))
                } else {
                    ToastUtils.show("验证码错误")
                }
            }
        }
        return Unit
    }
}
