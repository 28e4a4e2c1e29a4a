/*
 * Kind 3 re-enables a view. Kind 4 drives the order detail countdown once a second, and kind 5
 * ticks every countdown in an order list page. Kinds 4 and 5 post this same instance again after
 * 1000 ms. Kind 5 keeps running until its handler's callbacks are removed. Kind 4 stops at timeout
 * or when countdownHandler is null. Any other kind does nothing.
 */
package app.toast

import android.view.View
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailBinding
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import adapter.OrderListAdapter
import app.order2.OrderListStatusFragment

/**
 * One Runnable serves several deferred jobs. kind selects the job and payload is cast to the type
 * that job expects, so a mismatched pair throws ClassCastException.
 */
class CountdownTask(val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            3 -> (payload as View).isEnabled = true
            4 -> {
                val activity = payload as OrderDetailKeHuActivity
                // Pre-decrement: with 1 second left the count reaches 0 and the timeout text is
                // shown instead of rescheduling, so the loop stops there.
                if (--activity.countdownSeconds > 0) {
                    activity.updateCountdown()
                    // When countdownHandler is null, this tick still updates the text but no
                    // further tick is scheduled.
                    activity.countdownHandler?.postDelayed(this, 1000L)
                } else {
                    (activity.mBinding as ActivityOrderDetailBinding).tvDjs.text = "已超时"
                }
            }
            5 -> {
                val fragment = payload as OrderListStatusFragment
                // 每秒把所有倒计时减一，到期的条目移除
                val iterator = fragment.countdowns.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // An entry at 1 expires on this tick. Removing it through the iterator avoids
                    // ConcurrentModificationException.
                    val remaining = (entry.value as Number).toInt() - 1
                    // Worked case: a value of 3 becomes 2 and is stored back, while a value of 1
                    // becomes 0 and its entry is removed.
                    if (remaining <= 0) {
                        iterator.remove()
                        continue
                    }
                    // Putting to an existing key only replaces its value, so the iteration stays
                    // valid.
                    fragment.countdowns.put(entry.key, remaining)
                }
                // The adapter gets the updated map before the redraw, so the rows read this tick's
                // values.
                val adapter: OrderListAdapter = fragment.adapter
                adapter.countdownMap = fragment.countdowns
                // A full redraw is used because every visible countdown changes on each tick.
                adapter.notifyDataSetChanged()
                // Reschedules on every run, even when the map is empty.
                fragment.handler.postDelayed(this, 1000L)
            }
        }
    }
}
