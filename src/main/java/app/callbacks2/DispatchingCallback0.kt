/*
 * Implements a zero-argument function whose integer kind picks what invoke does. For each kind,
 * invoke casts target to the type that kind expects. It then either runs one action on target and
 * returns Unit, or reads one value from it and returns that value. Target and kind are fixed at
 * construction and are the only state. A target of the wrong type fails with ClassCastException on
 * invoke, and any kind outside 0..11 falls to the ClickDispatcher branch.
 */
package app.callbacks2

import androidx.compose.foundation.ScrollState
import app.garteza.ExecutionEvent
import app.language.picker.LanguagePickerViewModel
import app.modules.TextFieldNode
import player.controls.ClickDispatcher
import routines.ui.RoutinesViewModel
import app.screens4.DraraRoViewModel
import app.state.MutableStateHolder
import app.workout.player.ExercisePlayerImpl
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import workout.audio.instructions.WorkoutAudioInstructionsSword
import kotlin.reflect.KFunction1

class DispatchingCallback0(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as SelectionGestureHandler).onCancel()
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as KFunction1<ExecutionEvent, Any?>).invoke(ExecutionEvent.StartTracking)
                return Unit
            }
            // The region entry is read as a String, and both a missing entry and a null value fall
            // back to "".
            2 -> return (target as LanguagePickerViewModel).savedStateHandle.get<String>("region") ?: ""
            3 -> {
                val node = target as TextFieldNode
                // Drops the node's text state, then makes the same three node calls that case 2 of
                // MultiActionCallback1 makes after setting it, and returns true.
                node.textFieldState = null
                androidx.compose.ui.node.k_2.f(node).Q()
                androidx.compose.ui.node.k_2.f(node).P()
                androidx.compose.ui.node.s_2.a(node)
                return true
            }
            4 -> {
                (target as RoutinesViewModel).onNotificationPermissionAsked("unknown")
                return Unit
            }
            // The held value must be a Boolean, so a null or another type throws at the cast.
            5 -> return (target as MutableStateHolder<*>).value as Boolean
            6 -> {
                val viewModel = target as DraraRoViewModel
                // Writes a copy of the whole state with only showExpandedStep changed, so readers
                // of state get a new value.
                viewModel.state.value = viewModel.state.value.copy(showExpandedStep = false)
                return Unit
            }
            7 -> {
                val execution = target as Execution
                val code = execution.definition.exercise.code
                val side: ExecutionSide = execution.sideTracker.current()
                val direction: ExecutionDirection = execution.directionTracker.current()
                // The message names the exercise code and the current side and direction, and it
                // is returned rather than thrown or logged.
                return "Calling above rom feedback without defining it! Exercise code: $code $side $direction"
            }
            8 -> return (target as ExercisePlayerImpl).restDurationMillis
            // True while more content lies ahead: a value of 120 with a maxValue of 300 gives
            // true, and a value of 300 gives false.
            9 -> return (target as ScrollState).let { it.value < it.maxValue }
            10 -> return (target as WorkoutAudioInstructionsSword).lastCurrentTime
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Any?).invoke("search_tag_screen")
                return Unit
            }
            else -> {
                (target as ClickDispatcher).invoke()
                return Unit
            }
        }
    }
}
