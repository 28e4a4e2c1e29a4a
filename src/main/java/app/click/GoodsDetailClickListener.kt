/*
 * Handles clicks on the goods detail screen by type. Types 0 and 1 return RESULT_OK with a "pick"
 * or "drop" extra and close the screen. Type 2 opens a bottom sheet for picking a date and a time
 * slot; the choice lives in Ref holders shared with TimeSlotClickListener, SlotSelectFunction and
 * ActionClickListener. Any other type checks the form in a fixed order, reopens an existing order,
 * or sets isSubmitting and calls viewModel.createOrder with GoodsDetailCallback.
 */
package app.click

import adapter.GoodsTypeAdapter
import adapter.GoodsTypeItem
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref
import app.toast.ToastUtils

class GoodsDetailClickListener(private val activity: GoodsDetailActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // -1 equals Activity.RESULT_OK, and the "type" extra is the only data returned.
                activity.setResult(-1, Intent().putExtra("type", "pick"))
                activity.finish()
            }

            1 -> {
                activity.setResult(-1, Intent().putExtra("type", "drop"))
                activity.finish()
            }

            2 -> {
                val dialog = Dialog(activity, R.style.BottomDialog)
                val binding = DialogTimeSelectBinding.inflate(activity.layoutInflater)
                dialog.setContentView(binding.root)
                // Bottom gravity and a MATCH_PARENT width make the dialog window a full-width
                // sheet pinned to the screen bottom.
                dialog.window?.setGravity(Gravity.BOTTOM)
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // Ref holders let the listeners created below read and change the chosen date,
                // time and index after this block returns.
                val selectedDate = Ref.ObjectRef<String>()
                selectedDate.element = ""
                val selectedTime = Ref.ObjectRef<String>()
                selectedTime.element = ""
                // selectedIndex starts at 0, matching the first row, which is drawn as selected.
                val selectedIndex = Ref.IntRef()
                val date = Calendar.getInstance()
                val dates = mutableListOf<String>()
                // Builds labels for today and the next two days; a Monday on 5 March gives "周一
                // 03.05". Calendar.add then moves one day forward, rolling over month and year
                // ends.
                for (i in 0 until 3) {
                    // The else branch covers Saturday, the only DAY_OF_WEEK value left.
                    val weekDay = when (date[Calendar.DAY_OF_WEEK]) {
                        Calendar.SUNDAY -> "周日"
                        Calendar.MONDAY -> "周一"
                        Calendar.TUESDAY -> "周二"
                        Calendar.WEDNESDAY -> "周三"
                        Calendar.THURSDAY -> "周四"
                        Calendar.FRIDAY -> "周五"
                        else -> "周六"
                    }
                    // Calendar.MONTH is zero-based, so 1 is added before zero-padding to two
                    // digits.
                    val month =date.get(Calendar.MONTH)+1
                    val day = date[Calendar.DAY_OF_MONTH]
                    dates.add(
                        "$weekDay ${
                            String.format(
                                "%02d", month
                            )
                        }.${
                            String.format(
                                "%02d", day
                            )
                        }"
                    )
                    date.add(Calendar.DAY_OF_MONTH, 1)
                }

                dates.forEachIndexed { index, s ->
                    val view = TextView(activity).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dp_44)
                        ).apply {
                            // Only rows after the first get a top margin, so there is no gap above
                            // the first row.
                            if (index > 0) {
                                topMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                            }
                        }
                        gravity = Gravity.CENTER
                        text = s
                        setTextSize(14f)

                        // The first row starts in the selected style, consistent with selectedDate
                        // being set to dates[0] and slots for index 0 being shown below.
                        if (index == 0) {
                            setTextColor(resources.getColor(R.color.color_FD6902))
                            background = activity.getDrawable(R.drawable.bg_time_selected)
                        } else {
                            setTextColor(resources.getColor(R.color.color_333333))
                            background = activity.getDrawable(R.drawable.bg_time_unselected)
                        }
                        // Each row gets its own listener carrying its index, its label and its
                        // TextView, plus the shared holders, so a tap can update the selection.
                        setOnClickListener(
                            TimeSlotClickListener(
                                binding,
                                index,
                                this,
                                activity,
                                selectedDate,
                                s,
                                selectedIndex,
                                selectedTime
                            )
                        )
                    }
                    binding.llDates.addView(view)
                }
                // Defaults the date to today, so confirming without tapping a row still sends a
                // date; selectedTime stays empty unless a slot callback fills it.
                selectedDate.element = dates[0]

                // Fills the slot list for day index 0 up front, because no date row has been
                // tapped yet.
                activity.showTimeSlots(binding, 0, SlotSelectFunction(selectedTime, activity, 0))

                // The confirm listener gets the holders themselves, so it sees whatever date and
                // time they hold when it is tapped.
                binding.tvConfirm.setOnClickListener(
                    ActionClickListener(selectedDate,selectedTime,activity,dialog,0)
                )
                dialog.show()
            }

            else -> {
                // Lazy holder for the goods type adapter; its value is cast to GoodsTypeAdapter
                // wherever it is used.
                val goodsTypes = activity.typeAdapterLazy
                // Conditions are tested top to bottom and stop at the first match. An empty weight
                // is reported before an empty description, and an existing orderId is reopened
                // only when all three fields are filled.
                when {
                    activity.mBinding.etGoodsWeight.text.toString().isEmpty() -> {
                        ToastUtils.showToast("请输入预估重量")
                    }

                    activity.mBinding.etGoodsDesc.text.toString().isEmpty() -> {
                        ToastUtils.showToast("请输入商品描述")
                    }

                    (goodsTypes.value as GoodsTypeAdapter).let { it.items.getOrNull(it.selectedPosition) } == null -> {
                        ToastUtils.showToast("请选择物品类型")
                    }

                    // When an order id already exists, that order is opened instead of creating a
                    // second one.
                    activity.orderId.isNotEmpty() -> {
                        activity.openOrder(activity.orderId)
                    }

                    // Blocks repeat taps while a create request is pending; the flag is set in the
                    // branch below.
                    activity.isSubmitting -> {
                        ToastUtils.showToast("正在提交订单，请稍候...")
                    }

                    else -> {
                        // Set before the request so a second tap falls into the isSubmitting
                        // branch; nothing in this listener clears it.
                        activity.isSubmitting = true
                        val adapter = goodsTypes.value as GoodsTypeAdapter
                        // The null check in the when above is what lets the next line use a
                        // non-null assertion.
                        val goodsType = adapter.items.getOrNull(adapter.selectedPosition) as GoodsTypeItem?
                        val typeName = goodsType!!.name
                        val weight = activity.mBinding.etGoodsWeight.text.toString()
                        val desc = activity.mBinding.etGoodsDesc.text.toString()
                        // Image URLs are joined into one string, for example two images give
                        // "a,b".
                        val imagesUrl = activity.imageAdapter.images.toList().joinToString(",")
                        val expectedTime = activity.mBinding.tvTime.text.toString()
                        val viewModel = activity.viewModel
                        val startAddress = activity.startAddressId
                        val endAddress = activity.endAddressId
                        val serviceType = activity.deliveryType
                        val specialRequest = activity.orderEndTime
                        // The goods price is read only when deliveryType is 2; other types, or
                        // text that is not a number, send 0.0.
                        val goodsPrice =
                            if (serviceType == 2) activity.mBinding.etGoodsPrice.text.toString().toDoubleOrNull() ?: 0.0 else 0.0
                        val etaTimeRange = activity.mBinding.tvEtaTimeRange.text.toString()
                        // The fee is parsed back from the shown label after removing the currency
                        // sign: "¥12.5" gives 12.5, and unparseable text gives 0.0.
                        val fee =
                            activity.mBinding.tvFeeAmount.text.toString().replace("¥", "").toDoubleOrNull() ?: 0.0
                        // desc fills three of the argument positions, and GoodsDetailCallback with
                        // type 1 receives the outcome.
                        viewModel.createOrder(
                            activity,
                            startAddress,
                            endAddress,
                            serviceType,
                            specialRequest,
                            desc,
                            typeName,
                            goodsPrice,
                            weight,
                            etaTimeRange,
                            desc,
                            "0",
                            expectedTime,
                            desc,
                            imagesUrl,
                            fee,
                            GoodsDetailCallback(activity, 1))

                    }
                }
            }
        }
    }
}
