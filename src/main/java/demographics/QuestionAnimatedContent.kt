/*
 * AnimatedVisibility content that hands a required question state and the content callback to
 * zalmeZaQuestion; a null state throws at the !! assertion.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

public class QuestionAnimatedContent(
    private val state: CustomQuestionAnswerState?,
    private val content: (DemographicsQuestionsIds, Answer?) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        zalmeZaQuestion(state!!, content, p2, 0)
    }
}
