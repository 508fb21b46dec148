/*
 * Small callbacks chosen by kind, each casting its argument to the type its branch needs. Kinds 1
 * and 3 act by side effect and return Unit, and kind 4 ignores its argument and returns true.
 */
package app.gamestate.calc

import app.database.util.NonFunctionalTargetState
import app.database.util.SessionState2
import app.database.util.countSelected
import app.database.util.filterEnabled
import app.progress.ProgressState
import kit.delivery.details.BelreVelDetailsUiState
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class UiActionFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // enabled and selected targets as a percentage of the selected states
        0 -> (p1 as SessionState2).let { s ->
            s.getOtherStates()
                .filterIsInstance<NonFunctionalTargetState>()
                .takeIf { it.isNotEmpty() }
                ?.filterEnabled()
                ?.countSelected()
                ?.toFloat()
                ?.div(s.getOtherStates().countSelected())
                ?.times(100f)
        }
        1 -> {
            (p1 as Constraint.ConstraintBuilder).order = 10
            Unit
        }
        2 -> ProgressState.Progress(p1 as Int)
        3 -> {
            (p1 as sI.o).d0(sI.s_2.b_2.a(0f))
            Unit
        }
        4 -> true
        else -> (p1 as BelreVelDetailsUiState).copy(isUpdated = true)
    }
}
