/*
 * Drives the workout-completed screen by reading the session id, group and type from saved state.
 * For Move units it observes the session to fill the star and exercise counts before navigating
 * on. handleWorkoutCompleteLifetime clears the bonus stars, waits three seconds, then opens a deep
 * link whose path depends on the unit type. Units that are not Move skip observation and go
 * straight to that delayed navigation.
 */
package app.workout.completed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ext.collectUntilSuccess
import app.ext.onStartWith
import app.model3.Activity2
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import com.talratix.guarda.R
import extensions.orZero as unbox
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moments.GetWorkoutSessionDetailUseCase
import storage.sharedpreferences.ext.isDptGoUnit
import storage.sharedpreferences.ext.isDptUnit
import storage.sharedpreferences.ext.isMoveUnit

class WorkoutCompletedViewModel constructor(
    private val appSharedPreferences: MemberPreferences,
    private val completeRepository: GetWorkoutSessionDetailUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<WorkoutCompletedUiState>() {

    /**
     * Missing arguments fall back to an empty string, and sessionId is both the observed key and
     * the first deep link path segment.
     */
    private val sessionId: String = savedStateHandle.get<String>("workout_complete_id") ?: ""
    private val sessionGroup: String =
        savedStateHandle.get<String>("workout_complete_session_group") ?: ""
    private val sessionType: String =
        savedStateHandle.get<String>("workout_complete_session_type") ?: ""

    init {
        // Only Move units load session detail, and every other unit goes straight to the delayed
        // navigation.
        if (appSharedPreferences.isMoveUnit()) {
            viewModelScope.launch {
                completeRepository.observeSession(sessionId)
                    .onStartWith(::handleWorkoutCompleteLifetime)
                    .collectUntilSuccess { result ->
                        var bonusStars: Int? = null
                        // Bonus stars only count when every regular star was achieved
                        val starsAchieved: Int? = result.sessionStars?.let { s ->
                            if (s.achieved == s.max && s.bonus != null) {
                                // Example: max 5, achieved 5 and bonus 2 give bonusStars 2 and
                                // starsAchieved 3, so the achieved count shown excludes the bonus;
                                // with achieved 4 this branch is skipped and 4 is used as is.
                                s.bonus.unbox().let { bonusStars = it }
                                (s.achieved - s.bonus.unbox())
                            } else s.achieved.unbox()
                        } ?: result.sessionStars?.achieved?.unbox()

                        // completedExercises is set only for Whiteboard workouts and is null for
                        // any other workout, while totalExercises is always copied.
                        updateState {
                            copy(
                                sessionStarsMax = result.sessionStars?.max.unbox(),
                                sessionStarsAchieved = starsAchieved.unbox(),
                                sessionStarsBonus = bonusStars,
                                totalExercises = result.exerciseTotal,
                                completedExercises = if (result.workout is Activity2.Whiteboard) result.exerciseCount else null
                            )
                        }

                        // With no bonus recorded, the countdown to navigation starts here; when
                        // bonus stars exist, this collector does not start it.
                        if (bonusStars.unbox() == 0) {
                            handleWorkoutCompleteLifetime()
                        }
                    }
            }
        } else {
            handleWorkoutCompleteLifetime()
        }
    }

    fun handleWorkoutCompleteLifetime() {
        updateState { copy(sessionStarsBonus = null) }
        viewModelScope.launch {
            // Three-second pause before leaving the screen, after which the unit is checked again
            // against current preferences.
            delay(3000)
            if (appSharedPreferences.isMoveUnit()) {
                navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = 2131960288,
                        paths = listOf(sessionId),
                        toCloseActivity = true,
                        animationType = PageTransition.SlideInFromRightFadedTransition,
                    )
                )
            } else if (appSharedPreferences.isDptUnit() || appSharedPreferences.isDptGoUnit()) {
                // DPT and DPT Go units get a longer path of id, group, type and the literal string
                // "false"; if no unit check matches, nothing navigates.
                navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = 2131960283,
                        paths = listOf(
                            sessionId,
                            sessionGroup,
                            sessionType,
                            false.toString()
                        ),
                        toCloseActivity = true,
                        animationType = PageTransition.SlideInFromRightFadedTransition,
                    )
                )
            }
        }
    }

    /**
     * Each read returns a new instance with all defaults.
     */
    override val uiState: WorkoutCompletedUiState get() = WorkoutCompletedUiState()
}
