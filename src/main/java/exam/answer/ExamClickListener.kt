/*
 * Click handler for the exam screen: it either moves currentIndex itself and redraws through
 * showCurrentQuestion, or opens a confirm dialog whose kind picks its content.
 */
package exam.answer

import android.view.View
import app.dialog.BindingDialog
import com.brivenor.zbqstcps.databinding.DialogQuestionsBinding
import com.brivenor.zbqstcps.model.QuestionsBean
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity

/**
 * Buttons of the exam screen: 0 back and 1 close ask whether to give up, 2 and 3 step to the
 * previous and next question, 4 submits (confirmed only once every question has an answer).
 */
class ExamClickListener(private val activity: AnswerQuestionsActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type other than 0 to 3 takes the submit path: kind 3 while any choiceResult is null,
        // otherwise kind 1; every element is cast to QuestionsBean.
        when (type) {
            0, 1 -> showDialog(2)
            // Moves stay in range: with 5 questions, previous does nothing at index 0 and next
            // does nothing at index 4.
            2 -> if (activity.currentIndex > 0) {
                activity.currentIndex--
                activity.showCurrentQuestion()
            }
            3 -> if (activity.currentIndex < activity.questions.size - 1) {
                activity.currentIndex++
                activity.showCurrentQuestion()
            }
            else -> showDialog(if (activity.questions.any { (it as QuestionsBean).choiceResult == null }) 3 else 1)
        }
    }

    // The dialog's text and buttons come from AnswerDialogAction of that kind.
    private fun showDialog(kind: Int) {
        val dialog = BindingDialog(DialogQuestionsBinding::class.java)
        dialog.onBindingReady = AnswerDialogAction(activity, kind)
        dialog.show(activity)
    }
}
