/*
 * Function object whose caseIndex picks one of five actions on its argument: copies of
 * ClientSelectionUiState or LokiOverlayUiState, a progress check, an identity return, or a builder
 * order assignment that returns Unit.
 */
package login.clientselection

import app.care.model.DraraRoProgressPhase
import app.compose.LokiOverlayUiState
import kotlin.jvm.functions.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class StateMutationLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> run {
            (p1 as ClientSelectionUiState).copy(
                isLoading = true,
                showDebugEnvOptions = true,
            )
        }
        1 -> run {
            (p1 as DraraRoProgressPhase).run {
                // True only for a locked phase with a positive done percentage.
                donePercentage > 0f && locked
            }
        }
        2 -> run {
            p1
        }
        3 -> run {
            (p1 as Constraint.ConstraintBuilder).order = -13
        }
        else -> run {
            (p1 as LokiOverlayUiState).copy(
                showOverlay = false,
            )
        }
    }
}
