/*
 * Builds a session-end request from the view model's loaded session details and sends it through
 * the session use case's apiCall wrapper. The view model's details must be loaded before run is
 * called, because every field read here comes from them.
 */
package app.video

import retrofit2.Response
import session.SessionEndRequestBody
import session.SessionEndSubmitCoroutine

internal class MarkSessionDoneJob(
    private val viewModel: MediaSessionViewModel,
    private val elapsedMillis: Long,
    private val isSessionCompleted: Boolean
) {
    suspend fun run() {
        val firstPart = viewModel.fenriTixDetails.activityDetails.prescriptionUuid
        // The prescription is left out while this preference is enabled
        val prescriptionUuid = if (viewModel.chatPreferences.monaLisaEnabled.get()) null else firstPart
        // Duration is sent in whole seconds and truncated, so 95,500 ms becomes 95.
        val body = SessionEndRequestBody(
            isSessionCompleted,
            null,
            (elapsedMillis / 1000L).toInt(),
            viewModel.startTimestamp,
            viewModel.fenriTixDetails.sessionUuid,
            null,
            null,
            null,
            null,
        )
        // The result of submit is cast so that apiCall receives a Response<Any>.
        @Suppress("UNCHECKED_CAST")
        viewModel.sessionUseCase.apiCall {
            SessionEndSubmitCoroutine(prescriptionUuid, viewModel.sessionUseCase, viewModel.fenriTixDetails.activityDetails.activityUuid, body)
                .submit() as Response<Any>
        }
    }
}
