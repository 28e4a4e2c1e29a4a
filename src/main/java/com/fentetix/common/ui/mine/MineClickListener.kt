/*
 * Handles clicks for several unrelated screens, choosing the behaviour from the integer action and
 * casting the three untyped arguments to the types that branch expects. Action 0 forwards to
 * AboutUsActivity.onItemClick, 1 joins a four-field verification code, 2 deletes a bookkeeping
 * entry and rewrites the stored list, and any other value saves a phone number typed into a
 * dialog. A mismatched argument type fails with ClassCastException only when the view is clicked,
 * not when the listener is built.
 */
package com.fentetix.common.ui.mine

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.callback.CallbackDispatcher
import app.core.MmkvStore
import app.text.StringUtils2
import com.google.gson.Gson
import com.brivenor.zbqstcps.databinding.DialogMessageCodeBinding
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.model.AccountkeepModel
import app.ui.handlers.BookkeepHelper
import home.HomeQishouFragment

class MineClickListener(
    action: Int,
    target: Any,
    payload: Any,
    extra: Any
) : View.OnClickListener {

    val action = action
    val target = target
    val payload = payload
    val extra = extra

    override fun onClick(view: View) {
        when (action) {
            0 -> AboutUsActivity.onItemClick(
                target as AboutUsActivity,
                payload as String,
                extra as String,
                view
            )

            1 -> {
                // 四位验证码输入完整后回调并关闭弹窗
                val binding = target as DialogMessageCodeBinding
                // Function types are erased at runtime, so this cast only checks that payload is
                // some function; a wrong parameter type would surface only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val onCodeEntered = payload as (String) -> Unit
                val dialog = extra as AlertDialog
                val code =
                    "${binding.etCode1.text}${binding.etCode2.text}${binding.etCode3.text}${binding.etCode4.text}"
                // The callback fires and the dialog closes only when the joined text is exactly
                // four characters; fields "1", "2", "3" and "" give "123", length 3, so nothing
                // happens and the dialog stays open.
                if (code.length == 4) {
                    onCodeEntered(code)
                    dialog.dismiss()
                }
            }

            2 -> {
                // 删除记账记录并写回缓存
                val activity = target as TravelBillActivity
                val model = payload as AccountkeepModel
                val dialog = extra as AlertDialog
                val collection = BookkeepHelper.getBookkeepList(activity)
                val matchesModel = CallbackDispatcher(4, model)
                // The dispatcher serves as the removal predicate, so every entry it reports true
                // for is dropped; removeIf needs the returned list to be mutable.
                collection.removeIf { matchesModel.invoke(it) as Boolean }
                // The whole remaining list is serialized and stored under "bookkeep" before the
                // screen is refreshed.
                val json = Gson().toJson(collection)
                val editor = BookkeepHelper.getPreferences(activity).edit()
                editor.putString("bookkeep", json)
                editor.apply()
                activity.refreshBookkeepList()
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }

            else -> {
                val input = target as EditText
                val homeFragment = payload as HomeQishouFragment
                val dialog = extra as AlertDialog
                val inputTextStr = StringUtils2.trim(input.text.toString()).toString()
                // Whitespace-only input trims to empty, so nothing is stored or shown, but the
                // dialog is still dismissed below.
                if (inputTextStr.isNotEmpty()) {
                    //完成从键盘写入到界面和缓存
                    MmkvStore.putNonEmpty("jjlxr_phone", inputTextStr)//手机号保存
                    homeFragment.showPhone(inputTextStr)
                }
                dialog.dismiss()
            }
        }
    }

}
