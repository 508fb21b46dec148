/*
 * Dispatches on an integer id to one of thirteen fixed actions, each casting the same receiver to
 * one view model type and calling into it. Case 0 checks the chosen motivation reason in the UI
 * state and either raises one error flag plus an analytics event or saves the reason in a
 * coroutine. The other cases pause audio, start a timer service, navigate, retry a load, update
 * preferences or dismiss an error. The adapter holds no state beyond the receiver and id, so one
 * instance always repeats the same action.
 */
package motivation

import app.analytics6.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import ui.audioselection.AudioSelectionViewModel
import app.audio.player.AudioSessionViewModel
import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.domain.SessionSource
import emailpassword2.EmailPasswordViewModel
import enablecamera.EnableCameraViewModel
import extensions.orDefault
import fennora.FennoRaViewModel
import app.home.viewmodel.HomeViewModel
import kotlinx.coroutines.launch
import logging.log
import movehome.MoveHomeViewModel
import app.navigation18.NavDirection
import routing.NavCommand
import app.compose.ui.EvveVioContextViewModel
import app.sessiondetails.SessionDetailsViewModel
import session.intro.EvveVioViewModel
import toast.ToastState
import unplanned.workout.UnplannedWorkoutViewModel
import enrollment.wearable.WearableSearchViewModel
import wearablesearch.createDestination

/**
 * Runs the no-argument callback selected by [id] on [receiver].
 */
class MotivationCallbackAdapter(
    private val receiver: Any,
    val id: Int,
) : () -> Unit {
    /**
     * The receiver must be the view model type that matches id; a mismatch makes the cast throw
     * ClassCastException when invoked, not when the adapter is built.
     */
    override fun invoke() {
        when (id) {
            0 -> {
                val viewModel = receiver as MotivationViewModel
                val analytics = viewModel.bririRoEvents
                val stateHolder = viewModel.state
                val state = viewModel.state
                val selectedReason = state.value.selectedReason
                // With no reason chosen, control goes to the else branch, which flags the whole
                // list as unanswered.
                if (selectedReason != null) {
                    // The other-reason choice also needs free text that isn't blank after trim, so
                    // text of only spaces such as "  " still raises the free-text error.
                    if (selectedReason.key == "sword_go_answer_other_reason" && state.value.freeText.trim().isEmpty()) {
                        // One error flag is set and the other cleared, so ReasonsSection shows
                        // only the matching message.
                        stateHolder.value.value = stateHolder.value.value.copy(
                            hasEmptyFieldsError = false,
                            hasEmptyOtherReasonFreeTextError = true,
                        )
                        // The same missing-reason event is logged for both validation failures, so
                        // the two can't be told apart in analytics.
                        analytics.tracker.logEventWithDefaults(
                            "MA_why_go_session_without_reason",
                            "Stride Lite",
                            label = "MA_why_go_session_without_reason",
                            target = AnalyticsTracker.DEFAULT_TARGET,
                        )
                    } else {
                        // Saving is suspending work, so it runs in the view model's scope and is
                        // cancelled with it; the error flags are left as they were.
                        viewModel.viewModelScope.launch {
                            viewModel.saveReason(selectedReason)
                        }
                    }
                } else {
                    // Setting hasEmptyFieldsError lets the reason list and the badge below it show
                    // the nothing-selected error.
                    stateHolder.value.value = stateHolder.value.value.copy(
                        hasEmptyFieldsError = true,
                        hasEmptyOtherReasonFreeTextError = false,
                    )
                    analytics.tracker.logEventWithDefaults(
                        "MA_why_go_session_without_reason",
                        "Stride Lite",
                        label = "MA_why_go_session_without_reason",
                        target = AnalyticsTracker.DEFAULT_TARGET,
                    )
                }
            }

            1 -> {
                val viewModel = receiver as EnableCameraViewModel
                // Runs on return from app settings and rechecks the camera permission, since it
                // may have changed there.
                viewModel.logger.log("on returned from app settings")
                viewModel.viewModelScope.launch {
                    viewModel.refreshPermissionState()
                }
            }

            2 -> {
                val viewModel = receiver as AudioSessionViewModel
                // isSeeking records whether playback was running, so it must be read before
                // isPaused is forced to true below; after that it would always be false.
                viewModel.isSeeking = !viewModel.state.value.isPaused
                val stateHolder = viewModel.state
                // The bottom sheet is shown and the session tracked before the state and the media
                // player are paused.
                stateHolder.value.value = stateHolder.value.value.copy(isToShowBottomSheet = true)
                viewModel.sessionTracker.track()
                stateHolder.value.value = stateHolder.value.value.copy(isPaused = true)
                viewModel.audioPlayer.player.mediaPlayer.pause()
            }

            3 -> (receiver as AudioSelectionViewModel).updateToast(ToastState(1))
            4 -> {
                val viewModel = receiver as EvveVioContextViewModel
                viewModel.navigate(NavCommand.Back(0, 15, false))
            }

            5 -> {
                val viewModel = receiver as UnplannedWorkoutViewModel
                val wearableConnectionManager = viewModel.wearableConnectionManager
                val analyticsTracker = viewModel.analyticsTracker
                val state = viewModel.state
                // The start event is logged only while the timer state is IDLE, so a play tap
                // after the timer has left IDLE logs no second start.
                if (viewModel.timerService.timer.state.value == TimerState.IDLE) {
                    val workoutId = state.value.workoutId
                    val activityType = state.value.activityType
                    val activityId = activityType?.id
                    val isWearableConnected = wearableConnectionManager.isWearableConnected()
                    // session_name carries the activity type's id and session_uuid the workout id;
                    // label, id and uuid stay null, and the booleans are sent as the strings
                    // "true" or "false".
                    val properties = hashMapOf(
                        "activity_type" to "unplanned",
                        "activity_label" to null,
                        "activity_id" to null,
                        "activity_uuid" to null,
                        "session_name" to activityId,
                        "session_uuid" to workoutId,
                        "poc_activity" to false.toString(),
                        "wearable_status" to isWearableConnected.toString(),
                    )
                    analyticsTracker.tracker.logEventWithDefaults("MA_activity_start", "Unplanned activities", properties)
                }
                // The play tap is tracked on every call, whatever the timer state.
                analyticsTracker.trackTimerScreen("play", wearableConnectionManager.isWearableConnected())
                val activityType = state.value.activityType
                // Without an activity type no timer service starts, though the analytics above
                // have already been sent.
                if (activityType != null) {
                    val timerService = viewModel.timerService
                    val workoutId = state.value.workoutId
                    val sessionSource = SessionSource.UNPLANNED
                    val stringProvider = viewModel.stringProvider
                    val titleActivityType = state.value.activityType
                    // The title is read from the activity type's title resource, passed through
                    // orDefault when titleResId is null.
                    timerService.startService(
                        -1L,
                        activityType,
                        sessionSource,
                        workoutId,
                        stringProvider.getString((titleActivityType?.titleResId).orDefault()),
                    )
                }
            }

            6 -> {
                val viewModel = receiver as EvveVioViewModel
                viewModel.viewModelScope.launch {
                    viewModel.connectWearable()
                }
            }

            7 -> {
                val viewModel = receiver as FennoRaViewModel
                val stateHolder = viewModel.state
                // isLoading is set before the retry is launched, so the screen shows loading at
                // once instead of after the coroutine starts.
                stateHolder.value.value = stateHolder.value.value.copy(isLoading = true)
                viewModel.viewModelScope.launch {
                    viewModel.retryMiriTec()
                }
            }

            8 -> {
                val viewModel = receiver as MoveHomeViewModel
                // Choosing later logs the event, hides next week's preview and stores
                // planPreviewShown as false.
                viewModel.moveHomeEventsBus.tracker.logEventWithDefaults("MA_plan_preview_modal_later", "Next week's plan preview")
                viewModel.nextWeekAvailable.value = false
                viewModel.appPrefs.planPreviewShown = false
            }

            9 -> {
                val viewModel = receiver as HomeViewModel
                // The open-home event is logged first, then navigation pops back with
                // popTo(false).
                viewModel.programTransitionEvents.tracker.logEventWithDefaults("MA_program_transition_open_home", "Program Transition")
                viewModel.navigate(NavDirection.popTo(false))
            }

            10 -> {
                val viewModel = receiver as SessionDetailsViewModel
                // Uses the same back command as case 4.
                viewModel.navigate(NavCommand.Back(0, 15, false))
            }

            11 -> {
                val viewModel = receiver as WearableSearchViewModel
                // The destination is built from the search state as it is when the adapter runs.
                val searchState = viewModel.searchState.value
                viewModel.applyRoute(createDestination(searchState))
            }

            else -> {
                (receiver as EmailPasswordViewModel).dismissBadCredentials()
            }
        }
    }
}
