/*
 * Forwards each decibel reading to the UI thread as a DecibelUpdater, handing over the reading and
 * the shared max, min, sum, count and last holders.
 */
package app.click

import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity
import kotlin.jvm.internal.Ref

class DecibelUpdateListener(
    private val activity: AcDecibelMeterActivity,
    private val maxRef: Ref.FloatRef,
    private val minRef: Ref.FloatRef,
    private val sumRef: Ref.FloatRef,
    private val countRef: Ref.FloatRef,
    private val lastRef: Ref.FloatRef
) : (Float) -> Unit {
    override fun invoke(db: Float) {
        AcDecibelMeterActivity.DEFAULT_STATE
        // The same Ref holders go to every updater, so each one sees the running values left by
        // the previous reading.
        activity.runOnUiThread(
            DecibelUpdater(db, activity, maxRef, minRef, sumRef, countRef, lastRef)
        )
    }
}
