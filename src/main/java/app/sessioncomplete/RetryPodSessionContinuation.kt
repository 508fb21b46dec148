package app.sessioncomplete

class RetryPodSessionContinuation(
    private val viewModel: SessionResultsViewModel
) {
    suspend fun run() {
        // Set a new session ID for the pod retry.
        viewModel.bloomSessionPreferences.sessionId.set(viewModel.uuidGenerator.toStringValue())
        // Marks the retried session as entered from the session-complete screen.
        viewModel.bloomSessionPreferences.sessionEntryPoint.set("session_complete")
    }
}
