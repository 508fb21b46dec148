/*
 * Applies one of two updates chosen by kind. Kind 0 configures a constraint builder for the lying
 * lateral chest inclination feedback task with order 12. Any other kind returns a copy of a
 * GameUiState with enabled set to running.
 */
package app.chat.modules

import app.game.model.GameUiState
import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import kotlin.Unit

class LateralChestConfigurator(@JvmField val running: Boolean, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as Constraint.ConstraintBuilder<*, *>).apply {
                this.withFeedbackTask(RomUtils.TaskCode.LYING_LATERAL_CHEST_INCLINATION)
                this.order = 12
                // The two settings are exclusive. A running builder gets INITIAL_ALWAYS timing and
                // keeps its lag time; otherwise the lag time becomes 0.5 and the timing is left
                // unchanged.
                if (running) {
                    this.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                } else {
                    this.lagTime = 0.5f
                }
            }
            Unit
        }
        else -> (p1 as GameUiState).copy(enabled = running) as Any
    }
}
