/*
 * Implements one two-argument callback whose behaviour is chosen by kind, with captured holding
 * the object each branch needs. Kinds 0 and 1 search a CharSequence from a start index for char or
 * string delimiters and return the hit position with the delimiter length. Kinds 2, 3 and 6 wire
 * up dialog buttons and fields, passing the dialog to the handlers. Kinds 4, 7 and any other value
 * react to an image upload result. Kind 5 updates a province selection.
 */
package app.text

import androidx.camera.video.internal.DispatchRunnable
import androidx.appcompat.app.AlertDialog
import app.core.AppLog
import app.ui.handlers.DialogInvoker
import app.ui.handlers.BackspaceKeyListener
import app.ui.handlers.ClickHandler
import app.ui.handlers.FocusNextTextWatcher
import app.ui.handlers.VerifyCodeActionListener
import app.toast.ToastUtils
import com.fentetix.common.ui.mine.MineClickListener
import com.brivenor.zbqstcps.databinding.DialogCancelOrderBinding
import com.brivenor.zbqstcps.databinding.DialogMessageCodeBinding
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.feature.ProvinceSelectActivity
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.model.AccountkeepModel
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity
import home.HomeKehuFragment

/**
 * 按 kind 分派的双参数回调；captured 是构造时捕获的对象。
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts captured, p1 and p2 to the types it expects, so a mismatched kind or
     * argument throws ClassCastException; the casts to List<String> and to a function type cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // 按字符查找分隔符，返回 (位置, 1)
            val delimiters = captured as CharArray
            val cs = p1 as CharSequence
            val index = p2 as Int
            // indexOfAny scans from index for any char in delimiters, so the length is always 1;
            // for example, ',' and ';' on "a;b" from 0 give (1, 1).
            val i = cs.indexOfAny(delimiters, index, ignoreCase = false)
            if (i < 0) null else kotlin.Pair(i, 1)
        }
        1 -> {
            // 按字符串查找分隔符，返回 (位置, 分隔符长度)
            val delimitersList = captured as List<String>
            val cs = p1 as CharSequence
            val startIndex = p2 as Int
            // A single delimiter goes straight to indexOf; otherwise each position is tried in
            // turn and, at each position, the delimiters in list order, so an earlier list entry
            // wins at the same position.
            val match: kotlin.Pair<Int, String>? = if (delimitersList.size == 1) {
                val delimiter = delimitersList.single()
                val index = cs.indexOf(delimiter, startIndex, ignoreCase = false)
                if (index < 0) null else kotlin.Pair(index, delimiter)
            } else {
                // A negative start is clamped to 0, and the range includes cs.length, so an empty
                // delimiter can still match at the end.
                val indices = startIndex.coerceAtLeast(0)..cs.length
                var result: kotlin.Pair<Int, String>? = null
                if (cs is String) {
                    loop@ for (index in indices) {
                        for (delimiter in delimitersList) {
                            if (delimiter.regionMatches(0, cs, index, delimiter.length, ignoreCase = false)) {
                                result = kotlin.Pair(index, delimiter)
                                break@loop
                            }
                        }
                    }
                } else {
                    loop@ for (index in indices) {
                        for (delimiter in delimitersList) {
                            if (delimiter.regionMatches(0, cs, index, delimiter.length, ignoreCase = false)) {
                                result = kotlin.Pair(index, delimiter)
                                break@loop
                            }
                        }
                    }
                }
                result
            }
            // Only the delimiter's length is kept; for example, "ab" and "a" on "xab" from 0 give
            // (1, 2).
            match?.let { kotlin.Pair(it.first, it.second.length) }
        }
        2 -> {
            val context = captured as android.content.Context
            val binding = p1 as DialogCancelOrderBinding
            val dialog = p2 as AlertDialog
            // Clears the window background so only the layout draws; cancel just dismisses, while
            // the confirm handler receives the context and the dialog.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // 取消按钮
            binding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            // 确认按钮
            binding.btnConfirm.setOnClickListener(ClickHandler(0, context, dialog))
            Unit
        }
        3 -> {
            val onSubmit = captured as (String) -> Unit
            val binding = p1 as DialogMessageCodeBinding
            val dialog = p2 as AlertDialog
            val codeEditTexts = listOf(
                binding.etCode1,
                binding.etCode2,
                binding.etCode3,
                binding.etCode4
            )
            // Each of the four code fields gets its own index plus the whole list, so its watcher
            // and key listener can reach neighbouring fields; each field also gets an
            // editor-action listener built on the binding.
            codeEditTexts.forEachIndexed { index, editText ->
                editText.addTextChangedListener(
                    FocusNextTextWatcher(index, codeEditTexts)
                )
                editText.setOnKeyListener(
                    BackspaceKeyListener(editText, index, codeEditTexts)
                )
                editText.setOnEditorActionListener(
                    VerifyCodeActionListener(binding)
                )
            }
            // 取消按钮（关闭）
            binding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            // 提交按钮
            binding.btnSubmit.setOnClickListener(MineClickListener(1, binding, onSubmit, dialog))
            Unit
        }
        4 -> {
            val activity = captured as GoodsDetailActivity
            val isUploadSuccess = p1 as Boolean
            val remoteUrl = p2 as String
            // On success, the toast appears before the work starts; the DispatchRunnable runs on a
            // new Thread, so this call returns without waiting, and DialogInvoker kind 2 receives
            // the activity and the URL.
            if (isUploadSuccess) {
                AppLog.debug("上传成功: $remoteUrl")
                ToastUtils.show("图片审核中...")
                val callback = DialogInvoker(2, activity, remoteUrl)
                val td = Thread(DispatchRunnable(11, remoteUrl, callback))
                td.start()
            } else {
                ToastUtils.show("图片上传失败")
            }
            Unit
        }
        5 -> {
            val activity = captured as ProvinceSelectActivity
            val province = p1 as String
            val isChecked = p2 as Boolean
            val selected = activity.selectedCities
            // Multi-select only edits the list and keeps the screen open; single mode replaces the
            // list with this province and finishes at once.
            if (activity.multiSelect) {
                // 多选模式
                if (isChecked) {
                    selected.add(province)
                } else {
                    selected.remove(province)
                }
            } else {
                // 单选模式，直接返回
                selected.clear()
                selected.add(province)
                // The extra holds a new ArrayList copy of the selection, not the activity's own
                // list.
                val data = android.content.Intent().apply {
                    putStringArrayListExtra(
                        "selected_provinces",
                        java.util.ArrayList(selected)
                    )
                }
                activity.setResult(android.app.Activity.RESULT_OK, data)
                activity.finish()
            }
            Unit
        }
        6 -> {
            val activity = captured as TravelBillActivity
            val item = p1 as AccountkeepModel
            p2 as Int
            // Not cancelable, so back presses and outside taps do not close it; only the button
            // handlers can.
            val dialog = AlertDialog.Builder(activity)
                .setView(com.brivenor.zbqstcps.R.layout.dialog_delete_confirm)
                .setCancelable(false)
                .create()
            // Shown before sizing and view lookup, because the AlertDialog installs its content
            // view on show, and findViewById before that would find nothing.
            dialog.show()
            dialog.window?.let { window ->
                // 设置宽度 80%
                val attributes = window.attributes
                // 80% of the screen width, truncated by toInt; for example, 1080 px gives 864 px.
                attributes.width = (activity.resources.displayMetrics.widthPixels * 0.8).toInt()
                window.attributes = attributes
                // 透明背景
                window.setBackgroundDrawableResource(com.brivenor.zbqstcps.R.color.transparent)
            }
            dialog.findViewById<android.widget.TextView>(com.brivenor.zbqstcps.R.id.btn_cancel)?.apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }
            // The confirm handler receives the activity, the tapped AccountkeepModel and the
            // dialog.
            dialog.findViewById<android.widget.TextView>(com.brivenor.zbqstcps.R.id.btn_confirm)?.apply {
                setOnClickListener(MineClickListener(2, activity, item, dialog))
            }
            Unit
        }
        7 -> {
            val fragment = captured as HomeKehuFragment
            val isUploadSuccess = p1 as Boolean
            val remoteUrl = p2 as String
            if (isUploadSuccess) {
                AppLog.debug("上传成功: $remoteUrl")
                // Unlike kind 4, toasts are posted to the activity's UI thread; requireActivity
                // throws IllegalStateException if the fragment is detached.
                fragment.requireActivity().runOnUiThread {
                    ToastUtils.show("图片审核中...")
                }
                val callback = DialogInvoker(3, fragment, remoteUrl)
                val td = Thread(DispatchRunnable(11, remoteUrl, callback))
                td.start()
            } else {
                fragment.requireActivity().runOnUiThread {
                    ToastUtils.show("图片上传失败")
                }
            }
            Unit
        }
        else -> {
            // Reached for every kind outside 0 to 7; a failed upload shows nothing here, and
            // success uses DialogInvoker kind 5.
            val activity = captured as AuthenticationActivity
            val isUploadSuccess = p1 as Boolean
            val remoteUrl = p2 as String
            if (isUploadSuccess) {
                ToastUtils.show("图片审核中...")
                val callback = DialogInvoker(5, activity, remoteUrl)
                val td = Thread(DispatchRunnable(11, remoteUrl, callback))
                td.start()
            }
            Unit
        }
    }
}
