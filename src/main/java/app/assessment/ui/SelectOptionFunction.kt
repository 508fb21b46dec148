/*
 * Maps one option of a question. The chosen option always toggles, and the other options are
 * cleared if the choice is exclusive or if their key is in exclusiveOptions.
 */
package app.assessment.ui

import app.onboarding7.Option
import app.onboarding7.Question

class SelectOptionFunction(
    private val optionId: String,
    private val question: Question,
    private val exclusive: Boolean,
) : (Option) -> Option {
    override fun invoke(opt: Option): Option {
        val isTarget = opt.key == optionId
        return when {
            isTarget -> opt.copy(isSelected = !opt.isSelected)
            // For example, with exclusive true, picking B while A is selected deselects A.
            exclusive -> opt.copy(isSelected = false)
            question.exclusiveOptions?.contains(opt.key) == true -> opt.copy(isSelected = false)
            else -> opt
        }
    }
}
