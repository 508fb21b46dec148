/*
 * Configures a constraint builder for one of two cases picked by variant; instances are function
 * objects usable wherever a (ConstraintBuilder) -> Unit is expected.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class ClimbStepHipExtensionConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Only 0 takes the first branch; any other value, e.g. 1 or -3, falls to else and gets
        // order -1 with no timing set.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_CLIMB_A_STEP_HIP_EXTENSION

                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                builder.order = 11

                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_SHOULDER_EXTENSION
                builder
                    .order = -1
            }
        }
    }
}
