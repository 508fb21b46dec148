/*
 * Function object that forwards each QuestionnaireData it receives to updateQuestionnaireData,
 * fitting any (QuestionnaireData) -> Unit parameter.
 */
package app.navigation2

import questionnaire3.QuestionnaireData
import app.sessioncomplete.QuestionnaireViewModel

class QuestionnaireDataUpdateReference(
    private val viewModel: QuestionnaireViewModel
) : (QuestionnaireData) -> Unit {
    override fun invoke(data: QuestionnaireData) {
        viewModel.updateQuestionnaireData(data)
    }
}
