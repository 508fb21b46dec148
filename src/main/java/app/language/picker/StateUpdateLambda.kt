/*
 * Maps one argument to a result by kind. Each branch casts its input to a fixed type, so an input
 * of the wrong type throws ClassCastException.
 */
package app.language.picker

import app.device.DeviceState
import app.exercise.ExerciseUiState
import app.profile.ProfileUiState
import app.rive.runtime.kotlin.RiveAnimationView
import app.session.SessionUiState
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

/** Single-argument lambdas chosen by [kind]. */
internal class StateUpdateLambda(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0, 2, 5 and the default return a copy of a UI state with one flag cleared. Kinds 1 and
     * 6 only check the type and return Unit, and kind 3 changes the builder in place.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val languagePickerUiState = value as LanguagePickerUiState
            languagePickerUiState.copy(hasError = false)
        }

        1 -> {
            value as RiveAnimationView
            Unit
        }

        2 -> {
            val sessionUiState = value as SessionUiState
            sessionUiState.copy(showDialog = false)
        }

        3 -> {
            val builder = value as Constraint.ConstraintBuilder
            builder.order = 12
            Unit
        }

        4 -> Q1.D_2(value as Int)

        5 -> {
            val exerciseUiState = value as ExerciseUiState
            exerciseUiState.copy(showError = false)
        }

        6 -> {
            value as DeviceState
            Unit
        }

        else -> {
            val profileUiState = value as ProfileUiState
            profileUiState.copy(isLoading = false)
        }
    }
}
