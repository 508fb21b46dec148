/*
 * Runs one of several click handlers chosen by caseIndex, with target and argument cast to the
 * types that case expects, so one class can stand in for many no-argument lambdas. Indices 0 to 4
 * each pick a fixed case, and every other value falls into the last branch, which starts an
 * assessment session. A target or argument of the wrong type throws ClassCastException only when
 * invoke runs. No state is kept between calls beyond the three constructor values.
 */
package profile.ui.editprofile

import com.talratix.guarda.R
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.assessment.session.AssessmentSessionLoadingViewModel
import app.badges7.BadgesListUiState
import app.badges7.BadgesListViewModel
import app.care.model.Milestone
import app.model3.Exercise2
import app.navigation18.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.navigation9.CvSessionParams
import app.pair.base64Encode
import app.workout.WorkoutExercisesResponse
import com.talratix.guarda.domain.exercises.ExercisePosition
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class ClickActionRunner(
    private val caseIndex: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val ds0 = target as FocusManager
                val l0 = argument as (BottomSheetIds, Boolean) -> Unit
                // Focus is cleared before the callback runs, so the field has already lost focus
                // when the pronoun sheet is requested.
                ds0.clearFocus(false)
                l0(BottomSheetIds.PRONOUN, true)
            }
            1 -> {
                (target as (Any) -> Unit).invoke(argument)
            }
            2 -> {
                val callback = target as (Milestone) -> Unit
                callback(argument as Milestone)
            }
            3 -> {
                val vm = target as BadgesListViewModel
                val state = argument as BadgesListUiState
                // The badge click is tracked with the last clicked badge and the toast state. The
                // trailing lambda that shows badge details is handed to the tracker, so whether
                // and when details appear depends on trackBadgeClicked.
                vm.charsTracker.trackBadgeClicked(
                    state.lastClickedBadge,
                    "badges_collection",
                    "badge_details",
                    vm.badgeToastState,
                ) {
                    vm.showBadgeDetails(true)
                }
            }
            4 -> {
                val handler = target as (Exercise2) -> Unit
                handler(argument as Exercise2)
            }
            else -> {
                val vm5 = target as AssessmentSessionLoadingViewModel
                val response = argument as WorkoutExercisesResponse
                // Media preloading is launched in the view model scope and not awaited, so the
                // state update and navigation below go ahead while it runs.
                vm5.viewModelScope.launch {
                    vm5.preloadExerciseMedia(response)
                }
                // This is null when the current UI state has no assessment session, and every
                // later step then carries null. Position becomes UPRIGHT's id only when the first
                // exercise already has it; any other value maps to STANDING. An empty exercise
                // list throws here.
                val sessionWithImage = vm5.uiState.value.assessmentSession?.copy(
                    image = 0,
                    position = if (response.session.exercises[0].position == ExercisePosition.UPRIGHT.id) ExercisePosition.UPRIGHT.id else ExercisePosition.STANDING.id,
                )
                val handler5 = vm5.stateHolder
                val current5 = handler5.value
                handler5.setValue(
                    current5.copy(
                        assessmentSession = sessionWithImage,
                        workoutSession = response.session,
                    ),
                )
                val l5 = vm5.sessionKey
                vm5.cvSessionDataHolder.updateSession(
                    session = sessionWithImage,
                    exerciseIds = l5,
                )
                // The params are serialized to JSON, base64-encoded and passed as the single path
                // argument of the deep link. sessionGroup is null when sessionWithImage is null.
                val sessionParams = CvSessionParams(
                    sessionGroup = sessionWithImage?.sessionId?.toString(),
                    sessionExerciseIds = l5,
                )
                val sessionParamsJson = Json.encodeToString(CvSessionParams.serializer(), sessionParams)
                val encodedSessionParams = base64Encode(sessionParamsJson)
                val arguments = listOf(Pair("orientation", 1))
                val transition = PageTransition.SlideInFromRightFadedTransition
                // The deep link is opened with orientation 1 as an extra and finishCurrent set, so
                // the current screen is closed after navigating.
                vm5.navigateTo(
                    NavigateToActivityDirection(
                        deepLinkResId = R.string.scheme_compose_assessment_deep_link,
                        pathArguments = listOf(encodedSessionParams),
                        extras = arguments,
                        finishCurrent = true,
                        transition = transition,
                    ),
                )
            }
        }
    }
}
