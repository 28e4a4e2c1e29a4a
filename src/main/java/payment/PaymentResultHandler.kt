/*
 * Turns the "resultStatus" entry of a payment result map into one call on the callback: success
 * passes the "result" entry, cancel takes no argument, and every other status sends a Chinese
 * message through onResultInfo. No state is kept between calls.
 */
package payment

class PaymentResultHandler(
    private val resultMap: Map<String, String>,
    private val callback: PaymentCallback
) {
    fun handleResult() {
        // A missing status is treated as empty and lands in the else branch, so the message ends
        // with no code after it.
        val resultStatus = resultMap["resultStatus"] ?: ""
        when (resultStatus) {
            "9000" -> {
                // 支付成功
                val result = resultMap["result"] ?: ""
                callback.onPaySuccess(result)
            }

            "8000" -> {
                // 支付结果未知
                callback.onResultInfo("支付结果未知，请查询订单状态")
            }

            "4000" -> {
                // 订单支付失败
                callback.onResultInfo("支付失败")
            }

            "6001" -> {
                // 用户中途取消
                callback.onPayCancel()
            }

            "6002" -> {
                // 网络连接出错
                callback.onResultInfo("网络连接出错")
            }

            else -> {
                // 其他错误
                callback.onResultInfo("支付出错，错误码: $resultStatus")
            }
        }
    }
}
