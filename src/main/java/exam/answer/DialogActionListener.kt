/*
 * The dialog is closed first for every type. Type 1 then opens the result screen and ends the exam
 * screen, type 0 only ends it, and any other type does nothing more.
 */
package exam.answer

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brivenor.zbqstcps.feature.TestResultActivity
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity

/**
 * OK button of the exam dialogs: type 1 submits and opens the result, type 0 gives up the exam,
 * type 2 closes the dialog so answering goes on.
 */
class DialogActionListener(
    private val dialog: AlertDialog,
    private val activity: AnswerQuestionsActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (type) {
            1 -> {
                activity.startActivity(Intent(activity, TestResultActivity::class.java))
                activity.finish()
            }
            0 -> activity.finish()
        }
    }
}
