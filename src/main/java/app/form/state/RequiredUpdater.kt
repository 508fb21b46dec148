/*
 * Turns a validity flag into a question transform for form.updateQuestion: false marks the
 * question as having an error, true clears it.
 */
package app.form.state

import app.clinical.form.Question

class RequiredUpdater(
    private val required: Boolean,
) : (Question) -> Question {
    override fun invoke(question: Question): Question =
        question.copy(hasError = !required)
}
