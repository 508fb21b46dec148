package app.workout.feedback

import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation

/**
 * Stores the edited notes in the questionnaire and marks the quality rating as valid.
 */
class NotesChangeHandler(
    val onDetailsUpdated: (QuestionnaireData) -> Unit,
    val details: QuestionnaireData,
    val onFlagsUpdated: (QuestionnaireValidation) -> Unit,
    val flags: QuestionnaireValidation
) : (String) -> Unit {
    /**
     * Any notes edit, including clearing the text, marks the quality rating valid.
     */
    override fun invoke(it: String) {
        // copy leaves the captured details untouched. Only the updated instance is passed on.
        val updated = details.copy(feedbackText = it)
        onDetailsUpdated(updated)
        // Flags are published after the details, so observers see the new notes first.
        onFlagsUpdated(flags.copy(isQualityRatingValid = true))
    }
}
