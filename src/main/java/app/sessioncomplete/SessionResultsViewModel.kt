/*
 * Backs the session results screen. The constructor decodes the navigation route from
 * savedStateHandle, fills the UI state with the session's results, restores any saved Loki overlay
 * and starts a short sound sequence. Its constructor dependencies are public, so continuation
 * classes in this package, such as the Loki and session-log ones, can drive them with this view
 * model as context. Each overlay change in this file and in those continuations also writes the
 * new overlay to savedStateHandle, so the overlay can be restored after process death.
 */
package app.sessioncomplete

import app.bluetooth2.BluetoothManager2
import app.compose.LokiOverlayUiState
import app.loki.LokiOrbState
import app.navigation12.BaseStateViewModel
import app.navigation17.SessionResultsRoute
import app.session.calibration.SessionConfigProvider
import app.sessiondata.SessionDataLogger
import app.share.ToStringHolder
import app.signup.deletion.SignupDBDeletionUseCase
import app.storage.bloom.BloomPreferences
import app.storage.bloom.BloomSessionPreferences
import bloom.navigation.model.EngagementWithAdditionalInfo
import bloom.navigation.model.SessionCompleteData
import com.talratix.guarda.bloom.sound.game.GameMedia
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogSegment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import questionnaire3.SessionResults
import wearable.usecases.WearableRepository

class SessionResultsViewModel(
    val fireAndForgetScope: CoroutineScope,
    val sessionLogRepository: SignupDBDeletionUseCase,
    val bluetoothManager: BluetoothManager2,
    val bloomSessionPreferences: BloomSessionPreferences,
    val bloomPreferences: BloomPreferences,
    val sessionDataLogger: SessionDataLogger,
    val gameAudioPlayer: GameSoundManager,
    val uuidGenerator: ToStringHolder,
    val gameConfigsManager: SessionConfigProvider,
    val lokiAudioPlayer: LokiAudioPlayer,
    val savedStateHandle: SavedStateHandle,
    val wearableRepository: WearableRepository
) : BaseStateViewModel<SessionResultsUiState>() {
    /**
     * Set once in init from the decoded SessionResultsRoute.
     */
    private val resultsSummary: SessionCompleteData
    private val resultsDetail: EngagementWithAdditionalInfo
    private val isRetryAllowed: Boolean

    private val playbackJob: Job // Job to manage and play sound effects while displaying results

    init {
        // The route carries custom argument types, so both type maps are merged to let the two
        // data classes be decoded from the saved state.
        val sessionRouteObject = savedStateHandle.routeToSavedState<SessionResultsRoute>(
            SessionCompleteData.typeMap + EngagementWithAdditionalInfo.typeMap
        )
        resultsSummary = sessionRouteObject.sessionCompleteData
        resultsDetail = sessionRouteObject.engagementWithAdditionalInfo
        isRetryAllowed = sessionRouteObject.showPodSlippingTips

        // Recover overlay state if process was killed and restored
        savedStateHandle.get<LokiOverlayUiState>("savedLokiOverlayUiState")?.let { restoredState ->
            _state.update { it.copy(lokiOverlayUiState = restoredState) }
        }

        sessionDataLogger.setCurrentSegment(SessionDataLogSegment.SESSION_RESULTS, "")

        // Initialize the session results.
        _state.update {
            // Copies the summary fields one to one into SessionResults; the performance score set
            // here is the value the playback job checks later.
            it.copy(
                sessionResults = SessionResults(
                    sessionDurationInSeconds = resultsSummary.durationInSeconds,
                    performanceScore = resultsSummary.performancePercentage,
                    bestPerformanceScore = resultsSummary.bestPerformance,
                    isBestPerformanceScore = resultsSummary.isBestResult,
                    feedbackMessageRes = resultsSummary.feedbackMessageRes,
                    userName = resultsSummary.patientUserName,
                    maxStrengthLevel = resultsSummary.maxStrengthLevel,
                    sessionStarsAchieved = resultsSummary.sessionStarsAchieved,
                    sessionMaxStars = resultsSummary.sessionMaxStars
                )
            )
        }
        // Runs in viewModelScope, so the sequence is cancelled when the view model is cleared.
        // Example, ignoring how long playMedia takes: a score of 72 waits 1.3 s, plays RUN_UP,
        // waits 1 s and plays SESSION_END at about 2.3 s, while a score of 0 plays SESSION_END
        // alone at 1.3 s.
        playbackJob = viewModelScope.launch {
            delay(1_300L)
            // only run up if performance score isn't 0
            state.value.sessionResults.performanceScore.let {
                if (it != 0) {
                    gameAudioPlayer.playMedia(GameMedia.RUN_UP)
                    delay(1_000L)
                }
            }

            gameAudioPlayer.playMedia(GameMedia.SESSION_END)
        }

    }

    /**
     * Sets the orb to Idle unless it is Loading, then schedules dismissal of the overlay after a
     * delay chosen from the current overlay and isError.
     */
    fun setLokiOverlayActive(isError: Boolean) {
        // Don't set loki to intial state if it's loading
        if (state.value.lokiOverlayUiState.orbSpeechState !is LokiOrbState.Loading) {
            _state.update {
                it.copy(lokiOverlayUiState = it.lokiOverlayUiState.updateLokiState(
                    speechState = LokiOrbState.Idle,
                ).also { newLokiState ->
                    savedStateHandle["savedLokiOverlayUiState"] = newLokiState
                })
            }
        }

        // The delay is read after the possible Idle update, so it reflects the Idle state, or
        // Loading when that update was skipped.
        val delay = state.value.lokiOverlayUiState.getLokiSpeechDelay(isError) // get the delay for the current state
        launchAfterDelay(delay) {
            dismissLokiOverlay(
                isError = isError
            )
        }
    }

    override val uiState: SessionResultsUiState get() = SessionResultsUiState()
}
