/*
 * Plain interface with no defaults, so every implementer must handle all three outcomes.
 */
package payment

/**
 * Outcome of an Alipay payment: paid (with the SDK's result text), cancelled, or any other status
 * as a message to show.
 */
interface PaymentCallback {
    fun onPaySuccess(string: String)

    fun onPayCancel()

    fun onResultInfo(resultInfo: String)
}
