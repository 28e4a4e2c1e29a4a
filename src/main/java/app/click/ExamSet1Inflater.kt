/*
 * Singleton function object that inflates ActivityExamSet1Binding from the LayoutInflater it is
 * given.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityExamSet1Binding

object ExamSet1Inflater : (LayoutInflater) -> ActivityExamSet1Binding {
    override fun invoke(inflater: LayoutInflater): ActivityExamSet1Binding {
        return ActivityExamSet1Binding.inflate(inflater)
    }
}
