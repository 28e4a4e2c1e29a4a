/*
 * Suspend function object run as a coroutine body: it makes the pay call, then switches to the
 * main dispatcher for the result handler.
 */
package payment

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body that pays payInfo through Alipay (a blocking call, so it runs off the main
 * thread) and reports the outcome to callback on the main thread.
 */
class PaymentBlock(
    private val activity: Activity,
    private val payInfo: String,
    private val callback: PaymentCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke doesn't change dispatcher itself, so the caller must launch it off the main
        // thread.
        val result = PayTask(activity).payV2(payInfo, true)
        withContext(Dispatchers.Main) {
            PaymentResultHandler(result, callback).handleResult()
        }
    }
}
