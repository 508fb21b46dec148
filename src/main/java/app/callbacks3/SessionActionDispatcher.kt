/*
 * Runs one of six no-argument actions chosen by caseIndex. Any index outside 0 to 4 tracks release
 * notes. The largest branch advances a whiteboard workout and then sends one analytics event,
 * chosen by whether the player is still running. Other branches update profile, enrollment or
 * pain-area state on the receiver cast for that case.
 */
package app.callbacks3

import androidx.lifecycle.viewModelScope
import app.booleans.orFalse
import app.callbacks2.ReceiverStateUpdate
import app.callbacks2.StateUpdateFunction
import app.callbacks4.ProfileCallback
import app.profile.mappers.mapToProfileFormState
import app.stories2.ReleaseNotesViewModel
import app.workout.player.WorkoutController
import app.workout.whiteboard.NextExerciseCoroutine
import app.workout.whiteboard.WhiteboardWorkoutUiState
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel
import enrollment.forms.EnrollmentFormsViewModel
import enrollment.painareas.PainAreasViewModel
import kotlinx.coroutines.launch

class SessionActionDispatcher(val caseIndex: Int, private val receiver: Any) : () -> Unit {

    override fun invoke() {

        when (caseIndex) {

            0 -> (receiver as ChatViewModel).updateState(StateUpdateFunction(1))
            1 -> {

                // The order matters. Result data is synced, loading is cleared, the controller
                // moves to the next exercise, the coroutine is launched, and only then is
                // analytics read.
                val it = receiver as WhiteboardWorkoutViewModel
                val state = it.uiState
                val analytics = it.analytics
                val workoutController = it.workoutController

                // The sync runs only for a WorkoutController and happens before moveToNext.
                if (workoutController is WorkoutController) {
                    it.syncDptCurrentExerciseResultData()
                }

                it.updateState { clearNextExerciseLoading() }
                workoutController.moveToNext()

                if (workoutController is WorkoutController) {
                    it.viewModelScope.launch { NextExerciseCoroutine(it).invoke() }
                }

                // The running flag is read after moveToNext, so it reflects the post-move state. A
                // null value fails the Boolean cast.
                if (workoutController.getIsRunning().value as Boolean) {
                    val stateValue = state.value as WhiteboardWorkoutUiState
                    analytics.sendPlayerEvent(
                        "MA_activities_end_session",
                        mapOf(
                            "session_id" to stateValue.sessionId,
                            "session_group" to stateValue.sessionGroup,
                            "type" to stateValue.activityType,
                        ),
                    )
                } else {
                    val stateValue = state.value as WhiteboardWorkoutUiState
                    val sessionGroup = stateValue.sessionGroup
                    // Pending exercise and name are also read after the move.
                    val exerciseCode = workoutController.getPendingExercise().value as String?
                    val exerciseName = workoutController.getExerciseName().value as String?
                    val elapsedSeconds = it.getElapsedSeconds()
                    val activityType = stateValue.activityType
                    val sessionContext = stateValue.sessionContext
                    val funnel = sessionContext?.funnel
                    val funnelSource = sessionContext?.funnelSource
                    val activityId = stateValue.activityId
                    val intakeCode = sessionContext?.intakeCode
                    val sessionSource = stateValue.sessionSource
                    val sessionId = stateValue.sessionId
                    val isAutoPlay = sessionContext?.isAutoPlay.orFalse()
                    val homeState = stateValue.homeState

                    // When menu-screen tracking applies, it replaces the "MA_activities_next"
                    // event and passes "next" as the action.
                    if (analytics.shouldTrackMenuScreen()) {
                        analytics.trackMenuScreen(
                            funnel,
                            funnelSource,
                            activityId,
                            intakeCode,
                            sessionSource,
                            sessionId,
                            "next",
                            isAutoPlay,
                            homeState,
                        )
                    } else {
                        analytics.sendPlayerEvent(
                            "MA_activities_next",
                            mapOf(
                                "session_id" to sessionId,
                                "session_group" to sessionGroup,
                                "exercise_code" to exerciseCode,
                                "activity_id" to activityId,
                                "exercise_id" to exerciseName,
                                "time" to elapsedSeconds,
                                "type" to activityType,
                            ),
                        )
                    }
                }
            }
            2 -> {

                val it = receiver as EditProfileViewModel
                // Missing personal info passes null through instead of a mapped form state.
                val personalInfo = (it.uiState.value as EditProfileUiState).personalInfoUi
                it.updateStateAndRun(
                    personalInfo?.mapToProfileFormState(),
                    true,
                    ProfileCallback(it, 3),
                )
            }
            3 -> (receiver as EnrollmentFormsViewModel).onContinue()
            4 -> {

                val it = receiver as PainAreasViewModel
                it.updateState(ReceiverStateUpdate(it, 7))

                // The form state is replaced by a copy with only onScreenFormInfo cleared, after
                // the ReceiverStateUpdate has run.
                it.formState.value = it.formState.value.copy(onScreenFormInfo = null)
            }

            else -> {
                (receiver as ReleaseNotesViewModel).let {
                    // Each call logs the tap-and-hold event with the current versionName.
                    it.releaseNotesEvents.trackReleaseNotes(
                        "MA_release_notes_tap_hold",
                        it.versionName,
                    )
                }
            }
        }
    }
}
