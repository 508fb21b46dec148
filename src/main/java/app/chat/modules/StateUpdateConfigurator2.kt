/*
 * Kind 0 sets order 1 on a constraint builder and excludes RUNNING when running is true. Any other
 * kind returns a copy of a GameUiState whose active field takes the constructor's running value.
 */
package app.chat.modules

import app.game.model.GameUiState
import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import kotlin.Unit

class StateUpdateConfigurator2(@JvmField val running: Boolean, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as Constraint.ConstraintBuilder<*, *>).apply {
                this.order = 1
                if (running) {
                    this.excludeState(StateMachine.State.RUNNING)
                }
            }
            Unit
        }
        else -> (p1 as GameUiState).copy(active = running) as Any
    }
}
