/*
 * Stores the edited free text as otherText in the view state, then saves that state to
 * savedStateHandle.
 */
package app.workout.feedback

fun MoveFeedbackViewModel.FeedbackTextUpdater(text: String) {
    mutableState.value = state.value.copy(
        questionnaireData = getSubmissionDetails().copy(otherText = text),
    ).also {
        savedStateHandle.save(it, "savedFeedbackState")
    }
}
