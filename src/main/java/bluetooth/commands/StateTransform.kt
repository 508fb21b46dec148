/*
 * Acts as a function whose varState picks one of seven branches, each casting its Any? argument to
 * one expected type. Branches return an updated UI state copy, mutate their input, call a callback
 * or convert a response.
 */
package bluetooth.commands

import androidx.compose.ui.layout.Placeable
import app.codeinput.InputCodeText
import move.home.MoveHomeUiState
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class StateTransform(private val varState: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (varState) {
            1 -> {
                val state = p1 as MoveHomeUiState
                state.copy(
                    isLoading = true,
                )
            }
            2 -> {
                // Configures the builder in place: the back-to-initial-position check is evaluated
                // only initially, and order becomes 8.
                val builder = p1 as Constraint.ConstraintBuilder
                builder.setBackToInitialPosition(EvaluationTiming.INITIAL_ONLY)
                builder.order = 8
                Unit
            }
            3 -> {
                // Calls the callback once with "events" and returns its Unit result.
                val emit = p1 as (String) -> Unit
                emit("events")
            }
            4 -> {
                val state = p1 as app.badges6.BadgeItemUiState
                state.copy(
                    achieved = false,
                )
            }
            5 -> {
                val state = p1 as login.ui.LoginUiState
                state.copy(
                    isEmailLoginButtonLoading = false,
                    emailError = InputCodeText(),
                    isContentReady = true,
                )
            }
            6 -> {
                val result = p1 as app.kit2.RaltaRenResponse
                app.kit2.RaltaRen(result.arrived, result.arrivalDate)
            }
            else -> {
                // Every varState outside 1 to 6 lands here. A null PlacementScope is accepted, and
                // nothing is done with it.
                val selected = p1 as Placeable.PlacementScope?
                Unit
            }
        }
    }
}
