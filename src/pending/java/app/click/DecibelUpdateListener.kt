package app.click

import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity
import kotlin.jvm.internal.s_2

class DecibelUpdateListener(
    private val activity: AcDecibelMeterActivity,
    private val maxRef: s_2,
    private val minRef: s_2,
    private val sumRef: s_2,
    private val countRef: s_2,
    private val lastRef: s_2
) : (Float) -> Unit {
    override fun invoke(db: Float) {
        AcDecibelMeterActivity.DEFAULT_STATE
        activity.runOnUiThread(
            DecibelUpdater(db, activity, maxRef, minRef, sumRef, countRef, lastRef)
        )
    }
}
