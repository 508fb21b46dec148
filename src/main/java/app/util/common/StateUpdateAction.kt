/*
 * StateUpdateAction is one function object whose behaviour is fixed by the id given at
 * construction. Depending on id, it ignores a position event, empties a table, returns its
 * argument, configures a constraint, or resets one of two UI states.
 */
package app.util.common

import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.onboarding.ui.OnboardingUiState
import app.session.event.PositionStateTransitionEvent
import app.pincode.insertpin.InsertPinCodeUiState
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

// Several small actions share this class; [id] selects which one runs.
class StateUpdateAction(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                // An argument of any other type throws ClassCastException; otherwise the event is
                // ignored.
                arg as PositionStateTransitionEvent
                return Unit
            }
            1 -> {
                val connection = arg as SQLiteConnection
                // This removes every row, and the statement is closed in finally even when step
                // throws.
                val statement = connection.prepare("DELETE FROM session_reminder_scheduler")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            2 -> {
                return arg as String
            }
            3 -> {
                val builder = arg as Constraint.ConstraintBuilder
                // The constraint gets a priority of -1 and is evaluated only at the initial check.
                builder.priority = -1
                builder.evaluationTiming(EvaluationTiming.INITIAL_ONLY)
                return Unit
            }
            4 -> {
                val state = arg as OnboardingUiState
                // The onboarding state is copied with loading and the error cleared, and its other
                // fields are kept.
                return state.copy(isLoading = false, errorMessage = null)
            }
            else -> {
                // Every id other than 0 to 4 lands here and clears the entered PIN.
                val state = arg as InsertPinCodeUiState
                return state.copy(pinCode = "")
            }
        }
    }
}
