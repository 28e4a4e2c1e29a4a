/*
 * Singleton function object that inflates ActivityAnswerQuestionsListBinding from the given
 * LayoutInflater, usable wherever a (LayoutInflater) -> binding factory is expected.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityAnswerQuestionsListBinding

object AnswerQuestionsListInflater : (LayoutInflater) -> ActivityAnswerQuestionsListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAnswerQuestionsListBinding {
        return ActivityAnswerQuestionsListBinding.inflate(inflater)
    }
}
