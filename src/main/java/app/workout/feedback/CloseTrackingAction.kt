/*
 * Logs a close event with the current workout's details to analytics, then opens the feedback
 * dialog.
 */
package app.workout.feedback

import extensions.orFalse

fun MoveFeedbackViewModel.CloseTrackingAction() {
    analytics.logActivityFeedback(
        workoutResult?.activityLabel,
        workoutResult?.sessionMode,
        workoutResult?.workout?.key ?: "",
        workoutResult?.protocolItemId,
        workoutResult?.workout?.name,
        workoutResult?.sessionId,
        "action_close",
        workoutResult?.editReason?.let {
            // True only when the edit reason is not blank.
            !it.isBlank()
        }.orFalse(),
        wearableConnectionManager.isWearableConnected(),
        workoutResult?.isUnplanned ?: false,
    )
    showFeedbackDialog()
}
