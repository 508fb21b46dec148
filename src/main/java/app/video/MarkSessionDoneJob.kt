package app.video

/**
 * Used for both the start submission (0 ms, not completed) and the end submission.
 */
internal class MarkSessionDoneJob(
    private val viewModel: MediaSessionViewModel,
    private val elapsedMillis: Long,
    private val isSessionCompleted: Boolean
) {
    suspend fun run() {
        val firstPart = viewModel.fenriTixDetails.activityDetails.prescriptionUuid
        // The prescription is left out while this preference is enabled
        val prescriptionUuid = if (viewModel.chatPreferences.monaLisaEnabled.get()) null else firstPart
        // Duration is truncated to whole seconds, e.g. 1,500 ms gives 1.
        viewModel.sessionUseCase.invokeSuspend(
            trackingData = viewModel.sessionStatus,
            activityUuid = viewModel.fenriTixDetails.activityDetails.activityUuid,
            prescriptionUuid = prescriptionUuid,
            sessionUuid = viewModel.fenriTixDetails.sessionUuid,
            startTimestamp = viewModel.startTimestamp,
            duration = (elapsedMillis / 1000L).toInt(),
            isSessionCompleted = isSessionCompleted
        )
    }
}
