/*
 * An item body that renders DemographicsQuestions.AnswerSection for the stored answer and
 * callback, not for the AnswerField it is invoked with.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.runtime.Composer
import fields.AnswerField

class ContentItemWrapper(
    val answer: AnswerField?,
    val onAnswered: Function2<*, *, *>,
) : (AnswerField, Composer, Int) -> Unit {
    override fun invoke(
        field: AnswerField,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The stored answer may be null, and in that case the body throws NullPointerException
            // here.
            val answer = this.answer!!
            DemographicsQuestions.AnswerSection(answer, onAnswered, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
