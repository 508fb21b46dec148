package app.workout.feedback

import app.util.orFalse

fun MoveFeedbackViewModel.CloseTrackingAction() {
    // A missing feedback or workout is logged as null values, an empty workout id and false flags
    // rather than skipped.
    analytics.logActivityFeedback(
        feedback?.activityLabel,
        feedback?.sessionMode,
        feedback?.workout?.getId() ?: "",
        feedback?.protocolItemId,
        feedback?.workout?.getName(),
        feedback?.sessionId,
        "action_close",
        feedback?.editReason?.let {
            // A blank edit reason counts as no reason, the same as a missing one.
            !it.isBlank()
        }.orFalse(),
        wearableConnectionManager.isSDKSupported(),
        feedback?.isUnplanned ?: false,
    )
    // The close event is logged before the dialog is shown.
    showFeedbackDialog()
}
