/*
 * Runs one of ten no-argument actions, chosen by caseIndex, against a receiver that the branch
 * casts to the view model or screen state it expects. The pairing of caseIndex and receiver is
 * fixed at construction, and a mismatch only fails with ClassCastException when the action is
 * invoked. Any index outside 0 to 8, including negatives, falls through to the PracticeViewModel
 * branch. Several branches read uiState.value at call time, so they act on whatever state is
 * current when the user taps, not when the callback was built.
 */
package app.callbacks3

import androidx.lifecycle.viewModelScope
import app.booking.slot.AvailableSlot
import app.callbacks.StateMapper
import app.ext.toJson2
import app.navigation18.NavDirection
import app.numbers.orZero
import app.pair.base64Encode
import app.pair.urlEncode
import app.progress.UnplannedActivityViewModel
import app.solbelia.SolbeLiaUiState
import app.solbelia.SolbeLiaViewModel
import app.stories.StoriesScreenState
import app.game.model.ExerciseDestination
import app.game.model.GameUiState
import demographics2.DemographicsSinglePageViewModel
import game.viewmodel.GameViewModel
import kotlinx.coroutines.launch
import practice.ui.PracticeViewModel
import program.transition.ProgramTransitionUiState
import routines.ui.ContinueClickCoroutine
import routines.ui.RoutinesViewModel
import session.intro.EvveVioViewModel
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.program.transition.ui.ProgramTransitionScreenId
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel

class ActionDispatcher(val caseIndex: Int, private val receiver: Any) : () -> Unit {

    override fun invoke() {

        when (caseIndex) {

            0 -> {
                (receiver as ChatViewModel).onScrollingDown()
            }

            1 -> {
                val it = receiver as RoutinesViewModel
                // The coroutine runs in viewModelScope, so invoke returns before
                // ContinueClickCoroutine finishes, and the work is cancelled if the view model is
                // cleared.
                it.viewModelScope.launch { ContinueClickCoroutine(it).invoke() }
            }

            2 -> (receiver as EvveVioViewModel).updateState(StateMapper(4))
            3 -> (receiver as StoriesScreenState).onAction()
            4 -> (receiver as UnplannedActivityViewModel).handler.release()
            5 -> {
                val it = receiver as DemographicsSinglePageViewModel
                // nextDirection is read when the callback runs, not captured earlier.
                it.navigate(it.nextDirection)
            }
            6 -> {
                val it = receiver as SolbeLiaViewModel
                val state = it.uiState

                // While a submission is in progress the tap does nothing.
                if (!(state.value as SolbeLiaUiState).isSubmitting) {
                    // Empty route segments are written as a blank placeholder.
                    val route = StringBuilder("ptDetails")
                    // A null therapist id leaves its segment out entirely, while slot and
                    // selection always add one. With id "t1", slot "s" and selection "x" the route
                    // is "ptDetails/t1/s/x"; with a null id it is "ptDetails/s/x".
                    val therapistId = it.selectedTherapistId.value as String?
                    if (therapistId != null) {
                        if (therapistId.isEmpty()) {
                            route.append("/ ")
                        } else {
                            route.append("/$therapistId")
                        }
                    }
                    val slot = urlEncode(
                        toJson2(it.selectedDateState.value as AvailableSlot?)
                    )
                    if (slot.isEmpty()) {
                        route.append("/ ")
                    } else {
                        route.append("/$slot")
                    }
                    // Slot and selection go through different encoders, so segment order and
                    // encoding must stay in step with however the route is read.
                    val selection = base64Encode(
                        toJson2((state.value as SolbeLiaUiState).selection)
                    )
                    if (selection.isEmpty()) {
                        route.append("/ ")
                    } else {
                        route.append("/$selection")
                    }

                    it.navigate(NavDirection.NavigateToRouteDirection(route.toString(), null, 6))
                }
            }
            7 -> {

                val it = receiver as ProgramTransitionViewModel
                // The progress timer is paused before the tap-and-hold event is logged.
                it.progressTimer.pause()
                val state = it.uiState
                // The page name comes from screenOrder at currentIndex, which must be in range.
                // For example, with order [3, 1] and index 1, nameOf(1) is logged.
                val page = ProgramTransitionScreenId.nameOf(
                    (state.value as ProgramTransitionUiState)
                        .screenOrder[(state.value as ProgramTransitionUiState).currentIndex]
                        .toInt()
                )
                it.analytics.tracker.logEvent(
                    "MA_program_transition_tap_hold",
                    "Program Transition",
                    mapOf("page" to page),
                )
            }
            8 -> {

                val it = receiver as GameViewModel
                val state = it.uiState

                // Audio pauses first, whichever path follows.
                it.gameAudioPlayer.pause()

                val progressSettings = it.progressSettings
                // A null tutorial type means there is no pause destination, and the exercise
                // starts directly.
                val tutorialType =
                    progressSettings.getTutorialType(
                        it.getCurrentExercise()?.exerciseCode,
                        (it.uiState.value as GameUiState).hasCurrentPauseScreen,
                    )

                if (tutorialType != null) {
                    // This uses getExerciseCode() rather than the current exercise's code, and the
                    // `!!` throws if it returns null.
                    val destination = ExerciseDestination.NorvoNia(
                        exerciseCode = it.getExerciseCode()!!,
                        tutorialType = progressSettings.getTutorialType(
                            it.getExerciseCode(),
                            (state.value as GameUiState).hasCurrentPauseScreen,
                        ),
                    )

                    // If the pause screen is already modal, only the destination changes. The
                    // session event is logged only when the screen turns modal.
                    if ((state.value as GameUiState).isPauseScreenModal) {
                        it.updateState { copy(pauseAndContinueDestination = destination) }
                    } else {
                        val sessionDataLogger = it.sessionDataLogger
                        val levelCode = it.getLevelCode()
                        val exerciseOrder = it.getCurrentExercise()?.order.orZero()
                        val isFunctional = it.isFunctionalExercise()
                        val focusArea = it.levelConfig?.focusArea.orZero()
                        sessionDataLogger.tracker.logSessionEvent(
                            levelCode,
                            focusArea,
                            BloomSessionType.POD,
                            exerciseOrder,
                            isFunctional,
                        )
                        // Destination and modal flag are set in a single update, so no state has
                        // one without the other.
                        it.updateState { copy(pauseAndContinueDestination = destination, isPauseScreenModal = true) }
                    }
                } else {
                    // The pause state is left untouched when there is no tutorial.
                    it.startExercise(false)
                }
            }
            else -> (receiver as PracticeViewModel).onClosePractice()
        }
    }
}
