package payment

/**
 * Outcome of an Alipay payment, as PaymentResultHandler reports it.
 */
interface PaymentCallback {
    fun onSuccess(result: String)

    fun onError(message: String)

    fun onCancel()
}
