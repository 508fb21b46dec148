/*
 * Configures a constraint builder with order -1 for every variant. Only a non-zero variant also
 * changes the feedback task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class StraightLegRaiseUnilateralConfigurator(val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (variant) {
            0 -> {
                builder.order = -1
            }

            else -> {
                builder.order = -1
                builder.withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
            }
        }

    }
}
