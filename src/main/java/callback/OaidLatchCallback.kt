/*
 * Passes one string from a callback to a waiting thread; the slot is written before countDown, so
 * any thread returning from await() sees the stored value.
 */
package callback

import java.util.concurrent.CountDownLatch

/**
 * 取 OAID 的回调：把结果放进 slot[0] 后放开 latch，等在 latch 上的提交随即读取。
 */
class OaidLatchCallback(private val slot: Array<String?>, private val latch: CountDownLatch) : (String) -> Any? {
    override fun invoke(value: String): Any? {
        slot[0] = value
        latch.countDown()
        return Unit
    }
}
