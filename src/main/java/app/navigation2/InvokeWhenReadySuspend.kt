/*
 * Calls onReady only when the questionnaire is already completed at the moment of the check;
 * otherwise nothing happens.
 */
package app.navigation2

import app.sessioncomplete.QuestionnaireViewModel

suspend fun navigation2InvokeWhenReadySuspend(
    viewModel: QuestionnaireViewModel,
    onReady: () -> Any?
) {
    if (viewModel.uiState.value.questionnaireCompleted) {
        onReady()
    }
}
