/*
 * Handles clicks for several dialogs, picking the behaviour by kind and casting the three untyped
 * fields to whatever that kind expects. Kinds 0 and 3 copy a picked date and time into a tvTime
 * view. Kind 2 appends a bookkeeping entry to shared preferences. Kind 1 and any other kind read
 * an amount from a payment binding and call createAlipayOrder. The two secondary constructors fill
 * kinds 1 and 4 but put their arguments in different slots, so each branch's casts must match its
 * constructor's order; a wrong kind or type fails with ClassCastException on click.
 */
package app.click

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.toast.ToastUtils
import com.fentetix.common.ui.login.CallbackDispatcher
import com.google.gson.Gson
import com.brivenor.zbqstcps.databinding.DialogPaymentBinding
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.model.AccountkeepModel
import app.ui.handlers.BookkeepHelper
import home.HomeKehuFragment
import kotlin.jvm.internal.Ref

/**
 * The meaning of data, extra and target depends entirely on kind. Every branch dismisses dialog,
 * except kind 2 when the amount is empty.
 */
class ActionClickListener(
    private val data: Any,
    private val extra: Any,
    private val target: Any,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    constructor(
        dialog: Dialog,
        activity: GoodsDetailActivity,
        goodsId: String,
        binding: DialogPaymentBinding
    ) : this(goodsId, binding, activity, dialog, 1)

    /**
     * Builds kind 4, which has no branch of its own and is handled by else. Here fragment goes in
     * data, goodsId in extra and binding in target, a different order from the kind 1 constructor.
     */
    constructor(
        dialog: Dialog,
        fragment: HomeKehuFragment,
        goodsId: String,
        binding: DialogPaymentBinding
    ) : this(fragment, goodsId, binding, dialog, 4)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dateRef = data as Ref.ObjectRef<*>
                val timeRef = extra as Ref.ObjectRef<*>
                val activity = target as GoodsDetailActivity
                // If both parts are filled, they are joined by one space, so "A" and "B" show "A
                // B". If only one is filled, only that one is shown. If both are empty, tvTime is
                // left unchanged but the dialog is still dismissed.
                if ((dateRef.element as CharSequence).isNotEmpty() && (timeRef.element as CharSequence).isNotEmpty()) {
                    activity.mBinding.tvTime.text = "${dateRef.element} ${timeRef.element}"
                } else if ((dateRef.element as CharSequence).isNotEmpty()) {
                    activity.mBinding.tvTime.text = dateRef.element as CharSequence
                } else if ((timeRef.element as CharSequence).isNotEmpty()) {
                    activity.mBinding.tvTime.text = timeRef.element as CharSequence
                }
                dialog.dismiss()
            }
            1 -> {
                val activity = target as GoodsDetailActivity
                val goodsId = data as String
                val binding = extra as DialogPaymentBinding
                dialog.dismiss()
                // Only the ¥ sign is stripped, so "¥12.50" is sent as "12.50"; any other
                // formatting in the text reaches createAlipayOrder unchanged.
                val cleanAmount = binding.tvAmount.text.toString().replace("¥", "")
                ToastUtils.show("正在发起支付...")
                activity.viewModel.createAlipayOrder(
                    goodsId,
                    activity,
                    cleanAmount,
                    CallbackDispatcher(3, activity, goodsId)
                )
            }
            2 -> {
                val v = data as EditText
                val s = extra as TextView
                val t = target as TravelBillActivity
                val inputText = v.text.toString().trim()
                val time = s.text.toString().trim()
                // An amount that is empty after trimming only shows a toast and leaves the dialog
                // open so it can be corrected.
                if (inputText.isEmpty()) {
                    Toast.makeText(t, "请输入金额", Toast.LENGTH_SHORT).show()
                } else {
                    // The whole stored list is read, extended and rewritten as one JSON string
                    // under "bookkeep", so the new entry is saved before refreshBookkeepList is
                    // called.
                    val list = BookkeepHelper.getBookkeepList(t)
                    list.add(AccountkeepModel(time, inputText))
                    val json = Gson().toJson(list)
                    val mData = BookkeepHelper.getPreferences(t)
                    val editor = mData.edit()
                    editor.putString("bookkeep", json)
                    editor.apply()
                    Toast.makeText(t, "记账成功：${time} - ${inputText}元", Toast.LENGTH_SHORT).show()
                    t.refreshBookkeepList()
                    dialog.dismiss()
                }
            }
            3 -> {
                val dateRef = data as Ref.ObjectRef<*>
                val timeRef = extra as Ref.ObjectRef<*>
                val fragment = target as HomeKehuFragment
                if ((dateRef.element as CharSequence).isNotEmpty() && (timeRef.element as CharSequence).isNotEmpty()) {
                    fragment.mBinding.tvTime.text = "${dateRef.element} ${timeRef.element}"
                } else if ((dateRef.element as CharSequence).isNotEmpty()) {
                    fragment.mBinding.tvTime.text = dateRef.element as CharSequence
                } else if ((timeRef.element as CharSequence).isNotEmpty()) {
                    fragment.mBinding.tvTime.text = timeRef.element as CharSequence
                }
                dialog.dismiss()
            }
            else -> {
                val fragment = data as HomeKehuFragment
                val goodsId = extra as String
                val binding = target as DialogPaymentBinding
                dialog.dismiss()
                val cleanAmount = binding.tvAmount.text.toString().replace("¥", "")
                ToastUtils.show("正在发起支付...")
                fragment.viewModel.createAlipayOrder(
                    goodsId,
                    fragment.requireContext(),
                    cleanAmount,
                    CallbackDispatcher(4, fragment, goodsId)
                )
            }
        }
    }
}
