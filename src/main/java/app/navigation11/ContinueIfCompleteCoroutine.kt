/*
 * Calls the continue callback only when the questionnaire view model's current state reports the
 * questionnaire as completed.
 */
package app.navigation11

import ui.questionnaire.LorraLiaQuestionnaireViewModel

internal class ContinueIfCompleteCoroutine(
    private val sessionViewModel: LorraLiaQuestionnaireViewModel,
    private val onContinue: () -> Unit,
) {
    fun run() {
        if (sessionViewModel.state.value.isQuestionnaireCompleted) {
            onContinue()
        }
    }
}
