/*
 * Sends a review record and three cash-related requests to the backend through RequestClient,
 * running each on the RxJava io scheduler and delivering the result on the Android main thread.
 * submit collects the app_alias_name string, the UMENG_CHANNEL manifest meta-data and an
 * identifier from UmengHelper, then builds a Review2 and only logs the outcome. cashExpand,
 * balanceExpandList and getWithdrawRecordList read the stored userId from MmkvStore and send it
 * with the package name. They hand the response to a ResultCallback through the private handlers
 * below the class: code 200 leads to onFinish, while any other code or an emitted error leads to
 * onError with a message string.
 */
package com.brivenor.zbqstcps.net

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import app.callback3.ResultCallback
import com.fentetix.common.model.ResultBean
import com.brivenor.zbqstcps.model.BalanceExpandResp
import com.brivenor.zbqstcps.model.CashExpandReq
import com.brivenor.zbqstcps.model.Review2
import com.brivenor.zbqstcps.model.WithdrawRecordListBean
import app.runtime.UmengHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.MmkvStore
import java.util.concurrent.CountDownLatch

/**
 * Holds only the Context, which supplies resources, the package manager and the package name for
 * each request.
 */
class ReviewFactory(var context: Context) {
    /**
     * Only the companion handlers log under this tag; the extension handlers below log under the
     * literal "TAG".
     */
    private val TAG = "RequestFactory"
    /**
     * The outcome is only logged, so callers get no callback and learn nothing about success or
     * failure.
     */
    fun submit(mobile: String, userName: String) {
        val pkgAppName =
            context.getString(context.resources.getIdentifier("app_alias_name", "string", context.packageName))
        var channelName = ""
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo.metaData
                Log.d("ToolUtils", "metaData：$metaData")
                if (metaData != null) {
                    channelName = metaData.getString("UMENG_CHANNEL").toString()

                    Log.d("ToolUtils", "channelName：$channelName")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // An empty name, for example when metaData is null or getApplicationInfo threw
        // NameNotFoundException, is sent as "Unknown".
        var channel=if(TextUtils.isEmpty(channelName)) "Unknown" else channelName
        // Wait until the provider has delivered the identifier
        val latch = CountDownLatch(1)
        // A one-element array lets the callback lambda hand its value back to this method; the
        // latch countDown before await returns makes the written value visible to this thread.
        val identifier = arrayOfNulls<String>(1)
        UmengHelper.requestOaid(context) { value ->
            identifier[0] = value
            latch.countDown()
        }
        try {
            // This blocks the calling thread until the UmengHelper callback counts the
            // latch down. If the wait is interrupted, identifier[0] is still null and the review
            // is sent with a null identifier.
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Arguments are positional: alias, channel, identifier (possibly null), mobile, userName.
        val review =
            Review2(pkgAppName, channel, identifier[0], mobile, userName)

        RequestClient.instance.submitReview(review)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                submitSuccess(this, result)
            }) { error ->
                submitError(this, error)
            }
    }

    companion object {

        /**
         * A response with code 200 is dropped without a log; any other code logs the server's msg
         * at info level.
         */
        private fun submitSuccess(factory: ReviewFactory, result: ResultBean<String>) {
            if (result != null && result.code != 200) {
                val errorMessage = result.msg
                Log.i(factory.TAG, "请求失败: $errorMessage")
            }
        }

        /**
         * Network, HTTP or parsing failures emitted by the Observable end here and are logged at
         * debug level only.
         */
        private fun submitError(factory: ReviewFactory, error: Throwable) {
            Log.d(factory.TAG, "error: $error")
        }
    }

    /**
     * The amount string is sent unchanged inside the CashExpandReq body together with the user id,
     * while the package name travels as the pkg_name query parameter.
     */
    fun cashExpand(amount: String, requestCallback: ResultCallback) {
        val user_id = MmkvStore.get("userId").toString()
        RequestClient.serviceApi.cashExpand(CashExpandReq(user_id.toString(), amount),context.packageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                cashExpandSuccess(requestCallback, result)
            }) { error ->
                cashExpandError(requestCallback, error)
            }
    }

    /**
     * Same flow as cashExpand, but the user id goes in the query string and a BalanceExpandResp is
     * expected.
     */
    fun balanceExpandList(requestCallback: ResultCallback) {
        val user_id = MmkvStore.get("userId").toString()
        RequestClient.serviceApi.balanceExpandList(user_id.toString(),context.packageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                balanceExpandListSuccess(requestCallback, result)
            }) { error ->
                balanceExpandListError(requestCallback, error)
            }

    }

    /**
     * Uses the cashList endpoint; the response is decoded into a WithdrawRecordListBean.
     */
    fun  getWithdrawRecordList(requestCallback: ResultCallback){
        val user_id = MmkvStore.get("userId").toString()
        RequestClient.serviceApi.cashList(user_id.toString(),context.packageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                getWithdrawRecordListSuccess(requestCallback, result)
            }) { error ->
                getWithdrawRecordListError(requestCallback, error)
            }

    }


}

private fun ReviewFactory.getWithdrawRecordListError(
    requestCallback: ResultCallback,
    error: Throwable
) {
    // Throwable.toString gives the class name followed by the message, so a timeout arrives as
    // "java.net.SocketTimeoutException: timeout".
    requestCallback.onError(error.toString())
}

private fun ReviewFactory.getWithdrawRecordListSuccess(
    requestCallback: ResultCallback,
    result: ResultBean<WithdrawRecordListBean>
) {
    // Only code 200 counts as success, and result.data is forwarded as is, even when it is null.
    if (result != null && result.code == 200) {
        requestCallback.onFinish(result.data)
    } else {
        val errorMessage = result.msg
        // 处理请求失败的情况
        requestCallback.onError(errorMessage)
    }
}

private fun ReviewFactory.balanceExpandListSuccess(
    requestCallback: ResultCallback,
    result: ResultBean<BalanceExpandResp>
) {
    // Same rule as the withdraw-record handler: code 200 forwards data, any other code forwards
    // msg to onError.
    if (result != null && result.code == 200) {
        requestCallback.onFinish(result.data)
    } else {
        val errorMessage = result.msg
        // 处理请求失败的情况
        requestCallback.onError(errorMessage)
    }
}

private fun ReviewFactory.balanceExpandListError(requestCallback: ResultCallback, error: Throwable) {
    requestCallback.onError(error.toString())
}

private fun ReviewFactory.cashExpandSuccess(
    requestCallback: ResultCallback,
    result: ResultBean<List<String>>
) {
    // A 200 response whose data is null calls neither onFinish nor onError, so the callback
    // receives no signal at all.
    if (result != null && result.code == 200) {
        Log.e("TAG", "提现成功")
        val data = result.data
        if (data != null) {
            requestCallback.onFinish(data)
        }
    } else {
        val errorMessage = result.msg
        Log.e("TAG", "提现失败：$errorMessage")
        requestCallback.onError(errorMessage)
    }
}

private fun ReviewFactory.cashExpandError(requestCallback: ResultCallback, error: Throwable) {
    // The log shows only the message, which may print as "null", while the callback receives the
    // full toString text.
    Log.e("TAG", "提现失败：${error.message}")
    requestCallback.onError(error.toString())
}
