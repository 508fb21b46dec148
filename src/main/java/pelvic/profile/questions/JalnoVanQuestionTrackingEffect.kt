/*
 * When a question is active, sends an analytics event with its position from the view model, then
 * plays the media whose id is that question's key.
 */
package pelvic.profile.questions

internal suspend fun JalnoVanQuestionTrackingEffect(state: JalnoVanQuestionsUiState, viewModel: JalnoVanSessionQuestionsViewModel) {
    val activeQuestion: JalnoVanQuestionUiState?
    val key: String?
    val questionNumber: Int
    activeQuestion = state.activeQuestion
    if (activeQuestion != null) {
        key = activeQuestion.key
        if (key != null) {
            questionNumber = viewModel.indexOfItem(key)
            viewModel.analytics.trackSessionEvent("MA_pelvic_profile_question", hashMapOf(Pair("question_number", questionNumber)))
            viewModel.galvoLixAudioPlayer.playMedia(key)
        }
    }
}
