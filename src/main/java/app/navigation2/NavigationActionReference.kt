/*
 * Runs one view-model action picked by caseIndex, first casting receiver to the view model that
 * branch needs, so a receiver of any other type fails with ClassCastException. Indexes 0 to 6 each
 * have their own branch, and every other value, negative ones included, reaches the
 * SummaryViewModel branch. Each branch returns Unit. Where a branch both edits UI state and
 * launches suspend work, the edit comes first, so the new state is already set when the launched
 * call runs.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.chat.ui3.MonaLisaChatViewModel
import app.common.isTrue
import app.enrollment.summary2.SummaryViewModel
import app.enrollment.ui3.TrainerVideoViewModel
import app.flags.isFlagEnabled
import app.home.viewmodel.HomeViewModel
import app.mind.session2.FenriTixViewModel
import welsaro.WelsaRoViewModel
import app.navigation17.CurrentGameRoute
import app.navigation18.TransitionFactory
import pod.config.PodConfigManager
import app.questionnaire.QuestionnaireViewModel
import com.talratix.guarda.bloom.navigation.SessionDestinations
import editprofile.EditProfileViewModel
import kotlinx.coroutines.launch

/** Function reference that runs the view-model action selected by [caseIndex] on [receiver]. */
class NavigationActionReference(
    private val receiver: Any,
    private val caseIndex: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as WelsaRoViewModel
                viewModel.gameAudioPlayer.reset()
                // The start is launched in sessionScope and not awaited, so the logging and
                // navigation below run without waiting for startSession to finish.
                viewModel.sessionScope.launch { viewModel.startSession() }
                val sessionDataLogger = viewModel.sessionDataLogger
                val lastUsedPressure = viewModel.bluetoothManager.lastUsedPressure()
                val tracker = sessionDataLogger.tracker
                val sessionLengthLimit = PodConfigManager.getCurrentLimit()
                val pressureStateMachineStrategy = sessionDataLogger.strategyProvider.current().name
                val calibrationGameProcessor = PodConfigManager.currentConfig().calibrationGameProcessor
                // Logs the strategy name, last used pressure, current limit and calibration
                // processor as read at this moment, together with the event name.
                tracker.logSessionEvent(
                    pressureStateMachineStrategy,
                    lastUsedPressure,
                    sessionLengthLimit,
                    calibrationGameProcessor,
                    "MA_session_start",
                )
                // The safe call on welsaRo passes null to isTrue when no welsaRo is present. The
                // result picks the first-time destination; otherwise a non-tutorial game route is
                // built.
                val firstTime = viewModel.state.value.welsaRo?.isFirstTime.isTrue
                val destination = if (firstTime) {
                    SessionDestinations.firstTimeDestination
                } else {
                    TransitionFactory.toDestination(CurrentGameRoute(isTutorial = false))
                }
                viewModel.navigate(destination)
                return Unit
            }

            1 -> {
                (receiver as QuestionnaireViewModel).onRetry()
                return Unit
            }

            2 -> {
                val profileViewModel = receiver as EditProfileViewModel
                profileViewModel.profileEvents.analyticsTracker.logEvent("MA_open_account", "Profile")
                return Unit
            }

            3 -> {
                (receiver as HomeViewModel).navigateToProgramGoalDetails()
                return Unit
            }

            4 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                viewModel.viewModelScope.launch { viewModel.connectWearable() }
                return Unit
            }

            5 -> {
                val viewModel = receiver as FenriTixViewModel
                val lokiAudioPlayer = viewModel.lokiAudioPlayer
                // Each player's isPaused flag is set before its pause call. The safe calls skip a
                // missing player or background player, while the flag is still set.
                lokiAudioPlayer.isPaused = true
                lokiAudioPlayer.player?.pause()
                lokiAudioPlayer.backgroundPlayer?.stop()
                val phoenixAudioPlayer = viewModel.phoenixAudioPlayer
                phoenixAudioPlayer.isPaused = true
                phoenixAudioPlayer.playback.player.pause()
                val uiState = viewModel.uiState
                // copy keeps every other UI field and only flips isPaused.
                uiState.value = uiState.value.copy(isPaused = true)
                val tracker = viewModel.wearableTracker
                // Falls back to an empty string when the preview or its type is null.
                val activityType = viewModel.fenriTixDetails.activityDetails.preview?.type?.value ?: ""
                val details = viewModel.fenriTixDetails
                tracker.trackPause(
                    activityUuid = details.activityDetails.activityUuid,
                    sessionUuid = details.sessionUuid,
                    activityType = activityType,
                    sessionType = details.activityDetails.trackingData,
                    isRecoveryTracking = viewModel.sessionRepository.featureFlag().isFlagEnabled,
                )
                return Unit
            }

            6 -> {
                val viewModel = receiver as TrainerVideoViewModel
                // Resume is launched only when the bottom sheet is visible and notifications are
                // enabled; otherwise nothing happens.
                if (viewModel.state.value.isBottomSheetVisible && viewModel.notificationPermissions.areEnabled()) {
                    viewModel.viewModelScope.launch { viewModel.onResume() }
                }
                return Unit
            }

            else -> {
                val viewModel = receiver as SummaryViewModel
                val uiState = viewModel.uiState
                // These are two assignments, each copying the value left by the previous one, so
                // both the cleared error and the loading flag are kept before loadSummary is
                // launched.
                uiState.value = uiState.value.copy(hasError = false)
                uiState.value = uiState.value.copy(isLoading = true)
                viewModel.viewModelScope.launch { viewModel.loadSummary() }
                return Unit
            }
        }
    }
}
