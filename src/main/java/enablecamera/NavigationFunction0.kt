/*
 * Implements a no-argument Unit function whose caseId picks one of nine view model actions. These
 * cover closing a settings sheet, pausing audio or a cardio timer, finishing onboarding state,
 * navigating, and submitting session details. In each branch the receiver is cast to the type that
 * branch expects, so the creator of the object must pair them correctly. Any id above 7, and any
 * negative id, pauses the game audio player.
 */
package enablecamera

import app.audio.player.AudioSessionViewModel
import app.home.viewmodel.HomeViewModel
import app.chipper2.EventLogger
import app.measure.DawnOnboardingViewModel
import app.navigation18.NavDirection
import app.screens4.DraraRoViewModel
import session.intro.EvveVioViewModel
import app.sessiondetails.SessionDetailsViewModel
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import com.talratix.guarda.workout.logic.cardio.ServiceCallCoroutine
import game.viewmodel.GameViewModel
import kotlinx.coroutines.launch
import unplanned.workout.UnplannedWorkoutViewModel
import workout.cardio.timer.CardioServiceAction
import kotlin.jvm.functions.Function0

/**
 * Runs the function reference selected by [caseId] on the captured [receiver].
 */
internal class NavigationFunction0(
    private val receiver: Any,
    private val caseId: Int,
) : Function0<Unit> {
    override fun invoke(): Unit = when (caseId) {
        0 -> {
            val viewModel = receiver as EnableCameraViewModel
            viewModel.logger.info("on go back from settings popup")
            viewModel.analytics.trackGoBack(viewModel.screenType.value)

            val uiState = viewModel.state.value
            // Tracking uses the screen type before the settings sheet flag is cleared through a
            // state copy.
            uiState.value = uiState.value.copy(showSettingsBottomSheet = false)
        }

        1 -> {
            val viewModel = receiver as AudioSessionViewModel
            // Must run before isPaused is set below, because it records whether playback was
            // running; reading it afterwards would always give false.
            viewModel.sessionStarted = !viewModel.state.value.isPaused

            val uiState = viewModel.state.value
            uiState.value = uiState.value.copy(isPaused = true)
            viewModel.sessionTracker.stopTracking()
            // The second copy starts from the value written by the first, so isPaused stays true
            // when isSeeking is set.
            uiState.value = uiState.value.copy(isSeeking = true)
            viewModel.audioPlayer.playerHolder.player.pause()
        }

        2 -> {
            val viewModel = receiver as DawnOnboardingViewModel
            val uiState = viewModel.state.value
            // Marks the billing setup as configured and the member as not subscribed before
            // loadOnboardingStatus runs.
            uiState.value = uiState.value.copy(revenueCatConfigured = true, isMemberSubscribed = false)
            viewModel.loadOnboardingStatus()
        }

        3 -> {
            val viewModel = receiver as UnplannedWorkoutViewModel
            viewModel.eventTracker.track("pause", viewModel.wearableConnectionManager.connectionStatus())
            val timerManager = viewModel.timerManager
            val pauseAction = CardioServiceAction(2, null)
            // The pause action is launched on the timer manager's scope and not awaited; invoke
            // returns right after the launch.
            timerManager.scope.launch(block = ServiceCallCoroutine(timerManager, pauseAction, null))
        }

        4 -> (receiver as EvveVioViewModel).onNavigateToSession()

        5 -> {
            val viewModel = receiver as DraraRoViewModel
            viewModel.analytics.trackDraraRo("MA_care_journey_back")
            viewModel.navigateTo(NavDirection.FinishActivity)
        }

        6 -> (receiver as HomeViewModel).openReminders(RemindersNavOrigin.HOME)

        7 -> {
            val viewModel = receiver as SessionDetailsViewModel
            viewModel.submit(
                slot = viewModel.sessionArgs.value,
                ptId = viewModel.state.value.currentPt?.id.toString(),
            )
        }

        else -> (receiver as GameViewModel).gameAudioPlayer.pause()
    }
}
