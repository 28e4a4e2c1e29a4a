/*
 * Handles callbacks from the answer-questions screen, picking behaviour by the id given at
 * construction. Id 0 treats the two arguments as a question and an option and refreshes progress.
 * Every other id expects a dialog binding plus its AlertDialog, clears the window background, sets
 * the prompt text, and wires the buttons to dismiss or to DialogActionListener with a type: 1 to
 * confirm submission, 0 to abandon the test, 2 for the unfinished notice. The casts throw
 * ClassCastException when arguments of another type arrive.
 */
package exam.answer

import androidx.appcompat.app.AlertDialog
import app.ui.handlers.DismissDialogClickListener
import com.brivenor.zbqstcps.databinding.DialogQuestionsBinding
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity
import utils.ViewUtils

class AnswerDialogAction(
    val activity: AnswerQuestionsActivity,
    val id: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?) {
        val activity = activity
        when (id) {
            0 -> {
                // Both values are cast but unused; only updateProgress acts.
                val questionId = param1 as String
                val option = param2 as String
                activity.updateProgress()
            }
            1 -> {
                val binding = param1 as DialogQuestionsBinding
                val dialog = param2 as AlertDialog
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.tvContent.text = "确认提交吗?"
                binding.ivCancel.setOnClickListener(DismissDialogClickListener(dialog, 10))
                binding.ivOk.setOnClickListener(
                    DialogActionListener(
                        dialog,
                        activity,
                        type = 1
                    )
                )
            }
            2 -> {
                val binding = param1 as DialogQuestionsBinding
                val dialog = param2 as AlertDialog
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.tvContent.text = "是否放弃测试？"
                binding.ivCancel.setOnClickListener(DismissDialogClickListener(dialog, 9))
                binding.ivOk.setOnClickListener(
                    DialogActionListener(
                        dialog,
                        activity,
                        type = 0
                    )
                )
            }
            else -> {
                val binding = param1 as DialogQuestionsBinding
                val dialog = param2 as AlertDialog
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.tvContent.text = "很遗憾未完成答题?"
                // With cancel hidden, the OK button is the only way to leave this notice.
                ViewUtils.hide(binding.ivCancel)
                binding.ivOk.setOnClickListener(
                    DialogActionListener(
                        dialog,
                        activity,
                        type = 2
                    )
                )
            }
        }
    }
}
