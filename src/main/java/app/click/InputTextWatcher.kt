/*
 * One TextWatcher serves two screens, chosen by type. With type 0 on GoodsDetailActivity, each
 * finished edit parses the weight again and recomputes the fee label from the stored coordinates.
 * With any other type on SelectAddressActivity, each change to the trimmed keyword cancels the
 * pending search and schedules a new one after 350 ms, so only the last change in a quick burst
 * runs. A type that doesn't match the activity fails the cast.
 */
package app.click

import android.text.Editable
import android.text.TextWatcher
import app.ui.dispatch.RunnableDispatcher
import com.fentetix.common.base.AhfwBaseHeadActivity
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.feature.SelectAddressActivity

class InputTextWatcher(private val activity: AhfwBaseHeadActivity<*, *>, private val type: Int) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                activity as GoodsDetailActivity
                // Empty or non-numeric weight text leaves weight at 0.0.
                var weight = 0.0
                try {
                    weight = activity.mBinding.etGoodsWeight.text.toString().toDouble()
                } catch (ignored: Exception) {

                }
                // For delivery type 1 the fee is estimated only when all four coordinates are
                // non-zero; otherwise the label keeps its old text.
                if (activity.deliveryType == 1) {
                    if (activity.endLng != 0.0 && activity.endLat != 0.0 && activity.startLng != 0.0 && activity.startLat != 0.0) {
                        val estimateFee = activity.viewModel.estimateFee(
                            activity.endLng,
                            activity.endLat,
                            activity.startLng,
                            activity.startLat,
                            weight,
                            false
                        )
                        activity.mBinding.tvFeeAmount.text = "¥$estimateFee"
                    }
                } else {
                    // Other delivery types always get an estimate: a missing start uses fixed
                    // fallback coordinates, and a missing end is placed 0.01 below the start on
                    // both axes. The last argument tells estimateFee that the end point was
                    // missing.
                    val tempLng = if (activity.startLng != 0.0) activity.startLng else 120.00
                    val tempLat = if (activity.startLat != 0.0) activity.startLat else 30.0
                    val endLng = if (activity.endLng != 0.0) activity.endLng else tempLng - 0.01
                    val endLat = if (activity.endLat != 0.0) activity.endLat else tempLat - 0.01
                    val estimateFee = activity.viewModel.estimateFee(
                        endLng,
                        endLat,
                        tempLng,
                        tempLat,
                        weight,
                        activity.endLng == 0.0 && activity.endLat == 0.0
                    )
                    activity.mBinding.tvFeeAmount.text = "¥$estimateFee"
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {

            }

            else -> {
                activity as SelectAddressActivity
                val text = s?.toString() ?: ""
                val handler = activity.mainHandler
                val newKey = text.trim().toString()
                // Text whose trimmed form is unchanged, such as an added trailing space, schedules
                // nothing.
                if (newKey == activity.keyword) {
                    return
                }
                activity.keyword = newKey
                activity.pendingSearch?.let {
                    handler.removeCallbacks(it)
                }
                activity.pendingSearch = RunnableDispatcher(17, activity)
                handler.postDelayed(activity.pendingSearch!!, 350)
            }
        }
    }

}
