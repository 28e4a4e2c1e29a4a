/*
 * Handles clicks on the order form of a HomeKehuFragment, with the branch fixed by the kind given
 * when the listener is built. Kind 3 opens a bottom dialog that writes a date label into tvTime
 * and a time range into tvEtaTimeRange. Kind 2 reads those two fields back, along with the address
 * codes, the goods type and the isSubmitting flag held on the fragment, then calls
 * viewModel.createOrder. The remaining kinds open the category picker, load delivery addresses
 * with a HomeCallback of a given kind, or request location permission with a PickerAction of a
 * given kind.
 */
package home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.order2.PermissionCheckFunction
import permission.PermissionRequester
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding
import app.ui.dialog.CategoryPickerDialog
import app.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One instance serves one view, and kind never changes. Any kind not matched below, 8 for example,
 * falls to the final else and requests location permission.
 */
class FormClickHandler(private val fragment: HomeKehuFragment, private val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind) {
            1 -> {
                val bottomSheetDialog = CategoryPickerDialog()
                bottomSheetDialog.callback = MediaPickCallback(fragment)
                bottomSheetDialog.show(fragment.childFragmentManager, "BottomMenuDialog")
            }
            2 -> {//创建订单
                // A pickup code is required unless cbDropAddress is checked and orderMode is 2.
                // That is the same condition under which the pickup code is sent blank to
                // createOrder. For example, orderMode 1 with the box checked still needs a pickup
                // code.
                if ((!fragment.mBinding.cbDropAddress.isChecked || fragment.orderMode != 2) && fragment.pickupAddressCode.isEmpty()) {
                    ToastUtils.show("请选择取货地址")
                    return
                }

                if (fragment.dropAddressCode.isEmpty()) {
                    ToastUtils.show("请选择送货地址")
                    return
                }
                // The checks run in this order and stop at the first failure, so only one toast
                // shows per tap. Weight and description are tested only for being empty and are
                // not parsed.
                if(fragment.mBinding.etGoodsWeight.text.toString().isEmpty()) {
                    ToastUtils.show("请输入物品重量")
                    return
                }
                if (fragment.mBinding.etGoodsDesc.text.toString().isEmpty()) {
                    ToastUtils.show("请输入物品描述")
                    return
                }
                if (fragment.selectedGoodsType == null) {
                    ToastUtils.show("请选择物品类型")
                    return
                }
                // A price is needed only in orderMode 2. In every other mode, 0.0 is sent whatever
                // the field holds.
                if (fragment.orderMode == 2 && fragment.mBinding.etGoodsPrice.text.toString().isEmpty()) {
                    ToastUtils.show("请输入物品价格")
                    return
                }
                // isSubmitting is the submit-in-progress flag. It is set before the request and
                // cleared here if createOrder throws synchronously, else by HomeCallback kind 5.
                if (fragment.isSubmitting) {
                    ToastUtils.show("正在提交订单，请稍候...")
                    return
                }
                fragment.isSubmitting = true
                // This cannot be null, because the check above returned when selectedGoodsType was
                // null.
                val goodsType1 = fragment.selectedGoodsType!!.name

                val authNo = fragment.mBinding.etGoodsWeight.text.toString()
                val mailRemark = fragment.mBinding.etGoodsDesc.text.toString()
                // Image entries are joined with commas. An empty list gives an empty string.
                val remarkImageUrls = fragment.imageAdapter.images.toList().joinToString(",")
                // tvTime holds the date label written by the kind 3 dialog, such as "周四 03.05".
                // The same text is also passed to createOrder as receiverTransportOrgCode.
                val receiverTransportOrgCode = fragment.mBinding.tvTime.text.toString()

                try {
                    val timeRange = fragment.mBinding.tvEtaTimeRange.text.toString()
                    // Expects "start~end" text. For example, "09:00~10:00" gives "<selected day as
                    // yyyy-MM-dd> 09:00". Empty text splits to one empty piece, so indexing does
                    // not throw.
                    val timeSlots = timeRange.trim().split("~")
                    val startTime = timeSlots[0]
                    val calendar = Calendar.getInstance()
                    // This takes the text after the last space, so "周四 03.05" becomes "03.05". A
                    // label with no space is kept whole.
                    val selectedDay = receiverTransportOrgCode.trim().substringAfterLast(" ")
                    val probe = Calendar.getInstance()
                    // This probes today, tomorrow and the day after, formatting each as MM.dd, and
                    // copies the first match into calendar. If nothing matches, calendar stays on
                    // today. Because probe is advanced with Calendar.add, a second-day label still
                    // matches on the last day of a year, and the year rolls over.
                    for (i in 0..2) {
                        val probeDay = "${String.format("%02d", probe.get(Calendar.MONTH) + 1)}.${String.format("%02d", probe.get(Calendar.DAY_OF_MONTH))}"
                        // On the second probe, the literal text "明天" is also accepted as a match.
                        if (probeDay == selectedDay || (i == 1 && selectedDay == "明天")) {
                            calendar.time = probe.time
                            break
                        }
                        probe.add(Calendar.DATE, 1)
                    }
                    // The date is formatted as yyyy-MM-dd in the default locale. Only the start of
                    // the time range is appended to it to make etaEndTime.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val currentDate = dateFormat.format(calendar.time)
                    val etaEndTime = "${currentDate} $startTime"
                    // The pickup code and the "1"/"0" flag both follow the checkbox-and-mode-2
                    // rule. mailRemark fills three arguments. The fee has "¥" stripped, so
                    // "¥12.50" becomes 12.5. A fee or price that does not parse becomes 0.0.
                    fragment.viewModel.createOrder(
                        fragment.requireContext(),
                        if (fragment.mBinding.cbDropAddress.isChecked && fragment.orderMode == 2) "" else fragment.pickupAddressCode,
                        fragment.dropAddressCode,
                        fragment.orderMode,
                        etaEndTime,
                        mailRemark,
                        goodsType1,
                        if(fragment.orderMode == 2) fragment.mBinding.etGoodsPrice.text.toString().toDoubleOrNull() ?: 0.0 else 0.0,
                        authNo,
                        fragment.mBinding.tvEtaTimeRange.text.toString(),
                        mailRemark,
                        if (fragment.mBinding.cbDropAddress.isChecked && fragment.orderMode == 2) "1" else "0",
                        receiverTransportOrgCode,
                        mailRemark,
                        remarkImageUrls,
                        fragment.mBinding.tvFeeAmount.text.toString().replace("¥","").toDoubleOrNull() ?: 0.0,
                        HomeCallback(fragment, 5)
                    )
                } catch (e: Exception) {
                    // Only exceptions thrown while building or calling the request land here.
                    // Clearing the flag lets the user tap submit again.
                    fragment.isSubmitting = false
                    e.printStackTrace()
                    ToastUtils.show("创建订单失败")
                }
            }

            4 -> {
                // Kinds 4 and 5 do nothing while the box is checked in orderMode 2. They differ
                // only in the HomeCallback kind passed.
                if (fragment.mBinding.cbDropAddress.isChecked && fragment.orderMode == 2) return
                fragment.loadDeliveryAddresses(HomeCallback(fragment,3))
            }
            5 -> {
                if (fragment.mBinding.cbDropAddress.isChecked && fragment.orderMode == 2) return
                fragment.loadDeliveryAddresses(HomeCallback(fragment,2))
            }
            6 -> {
                // Kinds 6 and 7 always load addresses, with HomeCallback kinds 0 and 1.
                fragment.loadDeliveryAddresses(HomeCallback(fragment,0))
            }
            7 -> {
                fragment.loadDeliveryAddresses(HomeCallback(fragment,1))
            }
            3 -> {
                // A new dialog and binding are built on every tap, so llDates starts empty each
                // time.
                val bottomDialog =
                    Dialog(fragment.requireContext(), R.style.BottomDialog)
                val dialogBinding = DialogTimeSelectBinding.inflate(fragment.layoutInflater)
                bottomDialog.setContentView(dialogBinding.root)

                val dialogWindow = bottomDialog.window
                dialogWindow?.setGravity(Gravity.BOTTOM)
                dialogWindow?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                // 选中的日期标签和时间段
                var selectedDate = ""

                var selectedTimeSlot = ""

                var selectedDateIndex = 0

                val calendar = Calendar.getInstance()

                // 动态生成日期标签 (从今天开始)
                val dateLabels = mutableListOf<String>()

                // 生成日期标签
                for (i in 0..2) {
                    // The else branch covers Saturday.
                    val day = when(calendar.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.SUNDAY -> "周日"
                        Calendar.MONDAY -> "周一"
                        Calendar.TUESDAY -> "周二"
                        Calendar.WEDNESDAY -> "周三"
                        Calendar.THURSDAY -> "周四"
                        Calendar.FRIDAY -> "周五"
                        else -> "周六"
                    }

                    val month = calendar.get(Calendar.MONTH) + 1
                    val day2 = calendar.get(Calendar.DAY_OF_MONTH)
                    // The label is the weekday name, then a space, then MM.dd zero-padded. Month 3
                    // and day 5 give "… 03.05". Kind 2 matches on this MM.dd part.
                    val label = "$day ${String.format("%02d", month)}.${String.format("%02d", day2)}"
                    dateLabels.add(label)
                    calendar.add(Calendar.DATE, 1)
                }

                // 添加日期标签到容器
                for ((index, label) in dateLabels.withIndex()) {
                    val dateView = TextView(fragment.requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.dp_44))
                        gravity = Gravity.CENTER
                        text = label
                        textSize = 14f

                        // The first label is styled as selected, to match the default selection of
                        // today set further down.
                        if (index == 0) {
                            setTextColor(resources.getColor(R.color.color_025DFA))
                            background = context?.getDrawable(R.color.white)
                        } else {
                            setTextColor(resources.getColor(R.color.color_333333))
                            background = context?.getDrawable(R.color.color_f1f1f1)
                        }

                        // A tap resets every label to the unselected style and then highlights
                        // this one. It clears the chosen slot so the previous day's slot is not
                        // kept, then reloads the time picker for this day's index.
                        setOnClickListener {
                            // 切换选中的日期标签
                            for (i in 0 until dialogBinding.llDates.childCount) {
                                // Children that are not TextViews are skipped.
                                val child = dialogBinding.llDates.getChildAt(i) as? TextView ?: continue
                                child.setTextColor(child.resources.getColor(R.color.color_333333))
                                child.background = child.context?.getDrawable(R.color.color_f1f1f1)
                            }
                            setTextColor(resources.getColor(R.color.color_025DFA))
                            background = context?.getDrawable(R.color.white)
                            selectedDateIndex = index
                            selectedDate = label
                            selectedTimeSlot = ""
                            fragment.showTimePicker(dialogBinding, index) { time: String, _ ->
                                selectedTimeSlot = time
                            }
                        }

                    }

                    dialogBinding.llDates.addView(dateView)
                }

                // 默认选中今天
                selectedDate = dateLabels[0]
                // The picker starts on day 0. selectedTimeSlot stays empty until its callback
                // reports a time.
                fragment.showTimePicker(dialogBinding, 0) { time: String, _ ->
                    selectedTimeSlot = time
                }

                // 确定
                dialogBinding.tvConfirm.setOnClickListener {
                    // Confirm writes both fields even if no slot was picked. In that case
                    // tvEtaTimeRange becomes empty, and kind 2 then appends an empty start time.
                    fragment.mBinding.tvTime.text = selectedDate
                    fragment.mBinding.tvEtaTimeRange.text = selectedTimeSlot
                    bottomDialog.dismiss()
                }
                bottomDialog.show()
            }

            0 -> {
                // Kind 0 and the else branch request the same permissions with the same rationale.
                // They differ only in the PickerAction kind, 3 here and 1 there.
                PermissionRequester.request(
                    fragment,
                    fragment.locationPermissions.toList(),
                    "定位权限使用说明：用于选择取货地",
                    PermissionCheckFunction(6),
                    PermissionCheckFunction(7),
                    PickerAction(fragment,3)
                )
            }

            else -> {
                PermissionRequester.request(
                    fragment,
                    fragment.locationPermissions.toList(),
                    "定位权限使用说明：用于选择取货地",
                    PermissionCheckFunction(6),
                    PermissionCheckFunction(7),
                    PickerAction(fragment,1)
                )
            }
        }
    }
}
