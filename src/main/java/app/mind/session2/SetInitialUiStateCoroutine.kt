/*
 * Loads the session details from the analytics tracker, fills the title and the Loki config flag
 * in UI state, and restores any saved Loki overlay state. It then starts Loki observation and an
 * initial session-end submission in parallel coroutines. Heart-rate collection begins when the
 * tracking data asks for it.
 */
package app.mind.session2

import app.compose.LokiOverlayUiState
import app.loki.ui2.orFalse
import com.talratix.guarda.mind.session.logic.domain.isPhoenixMindfulness
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SetInitialUiStateCoroutine(
    private val viewModel: FenriTixViewModel
) {

    suspend fun run() {
        // This must run first, because every later step reads fenriTixDetails.
        viewModel.fenriTixDetails = viewModel.analyticsTracker.getFenriTixDetails()
        viewModel.updateState {
            copy(
                title = viewModel.fenriTixDetails.activityDetails.preview?.name,
                showLokiConfigs = viewModel.lokiAudioPlayer.lokiConfigs.isEnabled()
            )
        }

        // Restore Loki overlay state from SavedStateHandle
        viewModel.savedStateHandle.get<LokiOverlayUiState>("savedLokiOverlayUiState")?.let {
            state ->
            viewModel.updateState {
                copy(lokiOverlayUiState = state)
            }
        }

        // Phoenix sessions begin marked as started, so the first finished Loki interaction
        // launches phase 2.
        if (viewModel.fenriTixDetails.isPhoenixMindfulness) {
            viewModel.isSessionStarted = true
        }
        viewModel.viewModelScope.launch {
            OnInitLokiCoroutine(viewModel).run()
        }
        // This submission uses zero duration and submitBookingRequest false, on the
        // fire-and-forget scope.
        viewModel.fireAndForgetScope.launch {
            MarkSessionAsDoneCoroutine(viewModel, 0L, false).run()
        }
        val trackingData = viewModel.fenriTixDetails.activityDetails.trackingData
        if (trackingData?.hasHeartRateOrIntensity().orFalse()) {
            viewModel.screenKeepAwake.startHeartRateCollection(
                activityId = viewModel.fenriTixDetails.activityDetails.activityUuid,
            )
        }
    }
}
