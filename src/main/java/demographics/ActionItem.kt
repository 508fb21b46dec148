/*
 * Composes one question item in a lazy list. It keeps a SubmitAnswersAction in the composer's
 * remembered slot and passes it, with the title and input, to
 * DemographicsQuestions.QuestionSection as the click callback. The action is built from the focus
 * manager, the answer callback and the gender, race and ethnicity answer and selection pairs. It
 * is rebuilt only on first composition or when one of those eight values changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import fields.AnswerField
import inputs.InputState
import selection.SelectionState

class ActionItem(
    val title: String,
    val input: InputState,
    val focusManager: FocusManager,
    val onAnswered: Function2<*, *, *>,
    val genderAnswer: AnswerField,
    val genderSelection: SelectionState,
    val raceAnswer: AnswerField,
    val raceSelection: SelectionState,
    val ethnicityAnswer: AnswerField,
    val ethnicitySelection: SelectionState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // This uses the non-short-circuit or so that every changed call runs on every pass.
            // Each call checks and records its value in its own positional slot, so stopping early
            // would misalign the later comparisons.
            val invalid = composer.changedInstance(focusManager) or
                composer.changed(onAnswered) or
                composer.changed(genderAnswer) or
                composer.changed(genderSelection) or
                composer.changed(raceAnswer) or
                composer.changed(raceSelection) or
                composer.changed(ethnicityAnswer) or
                composer.changed(ethnicitySelection)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                val action = SubmitAnswersAction(
                    focusManager, onAnswered, genderAnswer, genderSelection,
                    raceAnswer, raceSelection, ethnicityAnswer, ethnicitySelection,
                )
                composer.updateRememberedValue(action)
                onClick = action
            }
            val function = onClick as Function0<*>
            DemographicsQuestions.QuestionSection(title, input, function, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
