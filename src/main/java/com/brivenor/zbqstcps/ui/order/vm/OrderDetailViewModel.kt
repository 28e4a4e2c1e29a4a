/*
 * Sends order, courier, payment, review and reward requests to the service API and returns each
 * outcome to a callback the caller supplies. Every request reads the stored "userId" from
 * MmkvStore. Most methods run an RxJava chain on the io scheduler, observe it on the main thread
 * and report through ResultObserver.onResult. orderGrab uses a coroutine in viewModelScope
 * instead. No state is kept between calls. createAlipayOrder always calls back, passing an empty
 * string on failure, while the other methods call back only when a result arrives.
 */
package com.brivenor.zbqstcps.ui.order.vm

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.config.AppConfig
import app.core.AppLog
import app.core.MmkvStore
import app.http.ResultObserver

import com.brivenor.zbqstcps.model.DeliveryOrderDetailData
import com.brivenor.zbqstcps.model.EmptyData
import com.brivenor.zbqstcps.model.GetDeUserInfoModel
import com.brivenor.zbqstcps.model.OrderBean
import com.brivenor.zbqstcps.net.RequestClient

import app.toast.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import utils.ViewUtils

import java.util.Locale
import java.util.UUID

/**
 * 订单详情ViewModel
 */
class OrderDetailViewModel : ViewModel() {

    companion object {
        /**
         * Log tag used by the createAlipayOrder and orderGrab log lines.
         */
        private const val TAG = "AlipayOrder"

        // doFinally actions of the requests below: they do nothing
        @JvmStatic fun emptyDeUserInfoAction() {}
        @JvmStatic fun emptyRefreshAction() {}
        @JvmStatic fun emptyLoadAction() {}
        @JvmStatic fun emptySubmitAction() {}
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(orderNo: String, callBack: (DeliveryOrderDetailData) -> Any?) {
        // The stored user id is turned into a string with toString and sent together with the
        // order number.
        RequestClient.serviceApi
            .getOrderDetail(MmkvStore.get("userId").toString(), orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
            }
            .subscribe(object : ResultObserver<DeliveryOrderDetailData?>(
            ) {
                override fun onResult(data: DeliveryOrderDetailData?) {
                    // A null payload is dropped without any callback, so the caller gets no signal
                    // in that case.
                    if (data != null) {
                        callBack.invoke(data)
                    }
                }
            })
    }

    /**
     * 订单状态变更
     */
    fun deOrderStatusChange(
        orderNo: String,
        status: String,
        imgList: String,
        pickCode: String = "",
        callBack: () -> Unit
    ) {
        // pickCode defaults to an empty string. The callback takes no data, so it fires whenever
        // onResult runs, whatever the EmptyData content is.
        RequestClient.serviceApi
            .deOrderStatusChange(MmkvStore.get("userId").toString(), orderNo, status, imgList, pickCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<EmptyData?>() {
                override fun onResult(data: EmptyData?) {
                    callBack.invoke()
                }
            })
    }

    /**
     * 获取配送员信息
     */
    fun getDeUserInfo(context: Context, callBack: (GetDeUserInfoModel) -> Any?) {
        // Sends the app's package name along with the user id.
        RequestClient.serviceApi
            .getDeUserInfo(MmkvStore.get("userId").toString(), context.packageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
            }
            .subscribe(object : ResultObserver<GetDeUserInfoModel?>(
            ) {
                override fun onResult(data: GetDeUserInfoModel?) {
                    if (data != null) {
                        callBack.invoke(data)
                    }
                }
            })
    }

    /**
     * 创建支付宝订单
     */
    fun createAlipayOrder(orderNo: String,  context: Context,amount: String, callBack: (String) -> Any?) {
        val oaid = MmkvStore.getString("OAID", "")
        // Builds a fresh 32-character value on each call by removing the dashes from a random UUID
        // and upper-casing it. For example, 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123E4567E89B12D3A456426614174000.
        val signOrderNo = UUID.randomUUID().toString().replace("-", "")
            .uppercase()
        val userId = MmkvStore.get("userId").toString()
        val pkgName = context.packageName
        val channel = AppConfig.getChannelName(context)
        // Formats with Locale.US so the decimal separator is always a dot. For example, "12.5"
        // becomes "12.50", and an unparsable "abc" falls back to 0.0 and becomes "0.00".
        val moneyAmount = String.format(Locale.US, "%.2f", amount.toDoubleOrNull() ?: 0.0)
        
        AppLog.d(TAG, "userId=$userId, pkgName=$pkgName, channel=$channel, oaid=$oaid, amount=$moneyAmount, sign=$signOrderNo")
        
        RequestClient.serviceApi
            .createAlipayOrder(
                userId,// 用户ID
                pkgName,// 包名
                channel,// 渠道值
                oaid,// OAID
                moneyAmount,// 订单金额
                "商品支付",   // 订单名称
                "APP_TCPTSS_PRODUCT",   // 产品码
                2,     // 商品类型
                orderNo,// 订单编号
                signOrderNo  // 签名
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    AppLog.d(TAG, "createAlipayOrder result: code=${result.code}, msg=${result.msg}, data=${result.data}")
                    // Success needs both code 200 and non-null data. If order_str is null or
                    // empty, the result is treated as a failure.
                    if (result.code == 200 && result.data != null) {
                        val orderStr = (result.data as OrderBean?)?.order_str ?: ""
                        if (orderStr.isNotEmpty()) {
                            callBack.invoke(orderStr)
                        } else {
                            ToastUtils.show("获取订单信息失败")
                            callBack.invoke("")
                        }
                    } else {
                        // The server message is shown only when it is not null, but the callback
                        // still receives an empty string.
                        result.msg?.let { ToastUtils.show(it) }
                        callBack.invoke("")
                    }
                },
                { error ->
                    AppLog.d(TAG, "createAlipayOrder error: ${error.message}")
                    // Network or parsing errors reach this branch and are reported the same way as
                    // an empty order string.
                    ToastUtils.show("获取订单信息失败")
                    callBack.invoke("")
                }
            )
    }

    /**
     * 申请审核提交
     * @param name 真实姓名
     * @param idCard 身份证识别号
     * @param oaid OAID
     * @param otherImg 其他图片地址列表
     */
    fun reviewSubmit(
        context: Context,
        name: String,
        idCard: String,
        oaid: String,
        otherImg: String,
        callBack: () -> Any?
    ) {
        // 使用HashMap构建参数
        try {
            // The request body is a map keyed by the names the server expects. The try block only
            // covers building the map and subscribing, so errors that arrive later go to the
            // observer instead.
            val param = HashMap<String, Any>()
            param["user_id"] = MmkvStore.get("userId").toString()
            param["name"] = name
            param["id_card"] = idCard
            param["oaid"] = oaid
            param["channel"] = AppConfig.getChannelName(context)
            param["pkg_name"] = context.packageName
            param["other_img"] = otherImg
            
            RequestClient.serviceApi
                .reviewSubmit(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {}
                .subscribe(object : ResultObserver<Any?>() {
                    override fun onResult(data: Any?) {
                        callBack.invoke()
                    }
                })
        } catch (ex: Exception) {
            // After an exception is caught here, the callback is not invoked.
            ex.printStackTrace()
        }
    }

    /**
     * 领取任务奖励
     */
    fun receiveTaskReward(topicId: Int, callBack: () -> Unit) {
        // The topic id is passed first and the user id second.
        RequestClient.serviceApi
            .receiveTaskReward(topicId,MmkvStore.get("userId").toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
            }
            .subscribe(object : ResultObserver<Any?>() {
                // The callback fires whenever onResult runs and ignores the data.
                override fun onResult(data: Any?) {
                    callBack.invoke()
                }
            })
    }

    /**
     * 配送员抢订单
     */
    fun orderGrab(orderNo: String, callBack: () -> Unit) {
        // The coroutine is bound to the ViewModel and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = try {
                // The request runs on the IO dispatcher. The code after it resumes on
                // viewModelScope's main dispatcher, so the callback and the toast run on the main
                // thread.
                withContext(Dispatchers.IO) {
                    RequestClient.serviceApi.orderGrab(MmkvStore.get("userId").toString(), orderNo)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the scope still stops the coroutine
                // instead of being logged as an ordinary error.
                if (e is CancellationException) throw e
                AppLog.d(TAG, "orderGrab error: ${e.message}")
                // A failed request is only logged: no toast is shown and no callback is made.
                return@launch
            }
            // Any code other than 200 shows the server message and skips the callback.
            if (result.code == 200) {
                callBack.invoke()
            } else {
                ViewUtils.showToast(result.msg)
            }
        }
    }

    /**
     * 订单取消
     */
    fun orderCancel(orderNo: String, callBack: () -> Unit) {
        RequestClient.serviceApi
            .orderCancel(MmkvStore.get("userId").toString(), orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String?>() {
                // The callback fires whenever onResult runs, whatever string comes back.
                override fun onResult(data: String?) {
                    callBack.invoke()
                }
            })
    }

}
