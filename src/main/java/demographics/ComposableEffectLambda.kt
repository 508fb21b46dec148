/*
 * A composable lambda that shows the question screen for the captured model when the composer runs
 * it, and otherwise skips the group. The answer callback is a QuestionItem built from model,
 * secondModel and onSubmit and held in the composer's remembered slot. The p1 argument is not
 * read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.runtime.Composer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import question.QuestionItem
import app.triage.model.Answer

class ComposableEffectLambda(val showDialog: Boolean, val model: CustomQuestionAnswerState?, val secondModel: CustomQuestionAnswerState, val onSubmit: (DemographicsQuestionsIds, Answer) -> Unit) : (CustomQuestionAnswerState, Composer, Int) -> Unit {
    override fun invoke(
        p1: CustomQuestionAnswerState,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        if (composer.r(p3 and 1, (p3 and 17) != 16)) {
            // model must be non-null here, or the !! throws.
            val model = this.model!!
            // The answer callback is remembered and rebuilt only when one of its captured values changes
            val changed = composer.changed(model) or composer.changed(this.secondModel) or composer.changed(this.onSubmit)
            var onAnswer = composer.rememberedValue()
            // Composer.Empty marks a slot with no stored value yet, as on the first composition,
            // so the callback is created then even if nothing changed.
            if (changed || onAnswer == Composer.Empty) {
                onAnswer = QuestionItem(model, this.secondModel, this.onSubmit)
                composer.updateRememberedValue(onAnswer)
            }
            // The remembered value is stored untyped, so it is cast back to an answer callback; it
            // always holds a QuestionItem from the branch above.
            @Suppress("UNCHECKED_CAST")
            QuestionScreen(this.showDialog, model, onAnswer as (Answer) -> Unit, composer, 0)
        } else {
            // Skipping keeps the previous output in place of calling QuestionScreen again.
            composer.skipToGroupEnd()
        }
    }
}
