/*
 * Function object inflating the exam screen's view binding from a LayoutInflater.
 */
package exam.answer

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityExamBinding

object ExamBindingInflater : (LayoutInflater) -> ActivityExamBinding {
    override fun invoke(inflater: LayoutInflater): ActivityExamBinding = ActivityExamBinding.inflate(inflater)
}
