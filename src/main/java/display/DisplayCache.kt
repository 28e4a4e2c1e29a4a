/*
 * Shared map of measured metrics, concurrent so that several threads can read and fill it at once.
 */
package display

import android.util.DisplayMetrics
import java.util.concurrent.ConcurrentHashMap

/**
 * Display metrics measured once for each context and thread (key "contextHash_threadId").
 */
object DisplayCache {
    val metricsByKey: MutableMap<String, DisplayMetrics> = ConcurrentHashMap()
}
