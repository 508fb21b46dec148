/*
 * Implements a no-argument Unit function that runs one of thirteen actions, picked by caseId, on a
 * receiver cast to the view model that action needs. The actions include dismissing UI state,
 * tracking events, navigating, and launching coroutines on a view model or timer scope. The
 * launches are fire-and-forget: invoke returns without waiting for them. Ids outside 0 through 11
 * run the game pause sequence.
 */
package enablecamera

import androidx.lifecycle.viewModelScope
import app.chat.ChatViewModel
import app.compose.ui.EvveVioContextViewModel
import app.game.model.OverlayState
import app.home.viewmodel.HomeViewModel
import app.chipper2.EventLogger
import app.nav.screens.SessionRoutes
import app.navigation.flow.NavigationExt
import app.othersession.ui.OtherSessionVideoViewModel
import session.logging.SessionEvents
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import com.talratix.guarda.workout.logic.cardio.ServiceCallCoroutine
import enrollment.condition.ConditionViewModel
import enrollment.condition.SubmitEnrollmentConditionContinuation
import fennora.FennoRaViewModel
import game.viewmodel.GameViewModel
import kotlinx.coroutines.launch
import move.home.MoveHomeDialogs
import move.home.MoveHomeViewModel
import notifications.NotificationsDispatcher
import notifications5.NotificationsViewModel
import renravo.ui.RenravoViewModel
import ui.audioselection.AudioSelectionViewModel
import unplanned.workout.LeaveWorkoutCoroutine
import unplanned.workout.UnplannedWorkoutViewModel
import workout.cardio.timer.UnbindCardioServiceJob
import kotlin.jvm.functions.Function0

/**
 * Runs the function reference selected by [caseId] on the captured [receiver].
 */
internal class DispatchFunction0(
    private val receiver: Any,
    private val caseId: Int,
) : Function0<Unit> {
    /**
     * A receiver whose type does not match the branch's cast throws ClassCastException here, not
     * when the object is built.
     */
    override fun invoke(): Unit = when (caseId) {
        0 -> {
            val viewModel = receiver as EnableCameraViewModel
            viewModel.logger.info("on camera permission dismissed")
            val uiState = viewModel.state.value
            // Clears the permission-rationale flag by storing a copy of the current UI state with
            // only that field changed.
            uiState.value = uiState.value.copy(shouldShowPermissionRationale = false)
        }

        1 -> {
            val viewModel = receiver as OtherSessionVideoViewModel
            val sessionConfigs = viewModel.sessionConfigs
            // Pause tracking passes the analytics object and both session config values, plus a
            // literal 1 and a null whose meaning is set by SessionEvents.
            SessionEvents.trackSessionPause(
                1,
                viewModel.analytics,
                sessionConfigs.sessionType,
                null,
                sessionConfigs.externalSessionKey,
            )
        }

        2 -> {
            val viewModel = receiver as AudioSelectionViewModel
            val uiState = viewModel.state.value
            uiState.value = uiState.value.copy(isToShowBottomSheet = false)
        }

        3 -> {
            val viewModel = receiver as ChatViewModel
            // Polling is allowed again before the max-file-size error event is sent to the chat
            // events channel.
            viewModel.postCallback { copy(isPollingAllowed = true) }
            viewModel.chatEvents.sendEvent(ChatEvent.ErrorEvent(ChatEvent.ErrorEventType.FileMaxSize, null))
        }

        4 -> {
            val viewModel = receiver as EvveVioContextViewModel
            // Tracks the text sub-type start with a one-entry property map, then navigates to the
            // route SessionRoutes resolves for the mood key.
            viewModel.fenriTixEvents.tracker.track(
                "MA_phoenix_start_sub_type",
                "Activity",
                mapOf("sub_type" to "text"),
            )
            viewModel.navigateTo(SessionRoutes.routeFor("sessionMoodRoute"))
        }

        5 -> {
            val viewModel = receiver as UnplannedWorkoutViewModel
            viewModel.eventTracker.track(
                "exit_confirm",
                viewModel.wearableConnectionManager.connectionStatus()
            )
            val timerManager = viewModel.timerManager
            // The threshold is inclusive, in milliseconds: a workout of 30_000 gives true, while
            // 29_999 gives false.
            val durationAtLeast30Seconds = viewModel.state.value.workoutDurationInMillis >= 30_000L
            val unbindJob = UnbindCardioServiceJob(timerManager, durationAtLeast30Seconds, null)
            // The unbind job runs on the timer manager's scope and is not awaited, so it can still
            // be running while the leave coroutine below starts.
            timerManager.scope.launch(block = ServiceCallCoroutine(timerManager, unbindJob, null))
            // activityType is read before the connection job is cancelled and then handed to the
            // leave coroutine.
            val activityType = viewModel.state.value.activityType
            viewModel.connectionJob.cancel()
            viewModel.viewModelScope.launch(block = LeaveWorkoutCoroutine(viewModel, activityType, null))
        }

        6 -> (receiver as RenravoViewModel).navigateToFinalScreen()

        7 -> {
            val viewModel = receiver as FennoRaViewModel
            // Passes a bound reference to navigateTo, so each direction collected from the
            // navigator is routed through the view model.
            NavigationExt.collectDirections(viewModel.navigator, viewModel::navigateTo)
        }

        8 -> {
            val viewModel = receiver as MoveHomeViewModel
            viewModel.moveHomeEventsBus.tracker.track("MA_weekly_report_open_home", "Weekly Report")
            viewModel.navigateTo(MoveHomeDialogs.referralSheet)
        }

        9 -> {
            val homeViewState = (receiver as HomeViewModel).homeViewState
            // Setting activityCheckAnimation to null on a copy removes the animation while keeping
            // the rest of the home state.
            homeViewState.state.value = homeViewState.state.value.copy(activityCheckAnimation = null)
        }

        10 -> {
            val viewModel = receiver as ConditionViewModel
            viewModel.viewModelScope.launch(block = SubmitEnrollmentConditionContinuation(viewModel, null))
        }

        11 -> (receiver as NotificationsViewModel).dispatch(NotificationsDispatcher.FetchNotifications)

        else -> {
            val viewModel = receiver as GameViewModel
            viewModel.gameAudioPlayer.pause()
            viewModel.pauseExercise(calledFromPauseMenu = true)
            // Audio is paused, then the exercise is paused with the pause-menu flag set, and
            // finally the PauseMenu overlay is posted.
            viewModel.postExerciseEvent(OverlayState.PauseMenu)
        }
    }
}
