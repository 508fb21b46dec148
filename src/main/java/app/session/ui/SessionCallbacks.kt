/*
 * Dispatches one call to one of six behaviours fixed at construction. trainerPhoto carries the
 * branch's captured target and p1 its per-call argument, and both are cast to the types that
 * branch expects, so a wrong pairing throws ClassCastException only when invoke runs. Branches
 * that only have effects return Unit, two branches return values, and any number outside 0 to 4
 * resets a float state to zero.
 */
package app.session.ui

import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.health.MoveDiscoveryViewModel
import app.home.data.HomeDataInfo
import app.sections.ProgramStatus
import app.sections.ProgramStatusResponse
import app.navigation.NavigationState
import app.exercises.ExerciseSetItems
import app.exercises.ExercisesHeader
import session.success.SessionSuccessViewModel
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.domain.inappmessage.Action2

// Holds several single-argument callbacks; [trainerNumber] selects which one runs.
class SessionCallbacks(
    val trainerPhoto: Any?,
    val trainerNumber: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (trainerNumber) {
            0 -> {
                // The handler runs in the view model's scope, and invoke returns without waiting
                // for it to finish.
                val vm = trainerPhoto as MoveDiscoveryViewModel
                val action = p1 as Action2
                vm.viewModelScope.launch {
                    vm.onInAppMessageButtonClick(action)
                }
                Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val offset = trainerPhoto as Animatable<Float, *>
                // p1 is ignored. The animated value is truncated toward zero and then negated, so
                // 12.7 yields an offset of (0, -12).
                val isPlaying = -offset.value.toInt()
                IntOffset(0, isPlaying)
            }

            2 -> {
                val isFullscreen = trainerPhoto as CvSession
                val onCallStarted = p1 as LazyListScope
                // The header is added even when there are no exercises. Exercise rows follow only
                // when both exercisesByDifficulty and its exercises are non-null.
                onCallStarted.item { ExercisesHeader() }
                val sorted = isFullscreen.exercisesByDifficulty
                val isMuted = sorted?.exercises
                if (isMuted != null) {
                    onCallStarted.ExerciseSetItems(
                        exercises = isMuted,
                        onOpenExerciseVideo = {}
                    )
                }
                Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val isInitializing = trainerPhoto as MutableList<Any?>
                val isMicMuted = p1 as ProgramStatusResponse
                // Appends a section to the captured list and also returns a ProgramStatus built
                // from the same response.
                isInitializing.add(
                    HomeDataInfo
                        .Section(
                            type = "program_status",
                            title = 0,
                            text = isMicMuted.status,
                        )
                )
                ProgramStatus(
                    memberName = isMicMuted.memberName,
                    ptPhoto = isMicMuted.ptPhoto,
                )
            }

            // Switches the success view model to the session-success navigation state; p1 is not
            // read.
            4 -> {
                (trainerPhoto as SessionSuccessViewModel).updateState { NavigationState.SessionSuccess }
                Unit
            }

            else -> {
                (trainerPhoto as MutableFloatState).floatValue = 0.0f
                Unit
            }
        }
    }
}
