package app.click

import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity
import kotlin.jvm.internal.Ref

/**
 * Runnable that applies one meter reading to the activity's needle, value text, max and average.
 * The five history refs hold the last readings in order, history1 oldest and history5 newest.
 */
class DecibelUpdater(
    val level: Float,
    val activity: AcDecibelMeterActivity,
    val history1: Ref.FloatRef,
    val history2: Ref.FloatRef,
    val history3: Ref.FloatRef,
    val history4: Ref.FloatRef,
    val history5: Ref.FloatRef
) : Runnable {
    public override fun run() {
        val decibel: Float = level.coerceIn(0.0f, activity.maxDecibel)
        // The needle angle runs on from 220 at 0 to 360 at 70, then wraps to 0 and keeps rising,
        // e.g. 80 -> 20.
        val angle: Float = if (decibel <= 70.0f) decibel * 2 + 220 else 2 * (decibel - 70)
        activity.binding.needle.animate().rotation(angle).setDuration(180L).start()
        activity.binding.dbValueText.setText(String.format("%.1f", decibel))
        // Taken only when the clamped reading is above zero and below the current lowestDecibel.
        if (decibel < activity.lowestDecibel && decibel > 0.0f) activity.lowestDecibel =
            level
        if (decibel > activity.highestDecibel) {
            activity.highestDecibel = decibel
            activity.binding.tvMax.setText("最大：" + String.format("%.1f", decibel))
        }
        // Shift left so the oldest reading falls out and the clamped current reading becomes
        // history5.
        history1.element = history2.element
        history2.element = history3.element
        history3.element = history4.element
        history4.element = history5.element
        history5.element = decibel
        // Shown only once lowestDecibel differs from 140 and highestDecibel from 0. Example:
        // highest 60, lowest 40, four history values of 50 and a reading of 50 give (50 + 200 + 50) / 6 = 50.0.
        if (activity.lowestDecibel != 140.0f && activity.highestDecibel != 0.0f) activity.binding.tvAverage.setText(
            "平均：" + String.format(
                "%.1f",
                ((activity.highestDecibel + activity.lowestDecibel) / 2 + history1.element + history2.element + history3.element + history4.element + decibel) / 6
            )
        )
    }
}
