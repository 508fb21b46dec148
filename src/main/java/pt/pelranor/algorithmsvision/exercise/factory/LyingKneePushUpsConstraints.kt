/*
 * Sets order on the builder by variant: 10 for 0 and 3 for any other value, with no further
 * settings applied.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingKneePushUpsConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // The first branch returns from invoke right after setting order; the else branch ends the
        // method by falling through.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_KNEE_PUSH_UPS
                builder
                    .order = 10
                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_UNILATERAL_OVERHEAD_PRESS

                builder
                    .order=3
            }
        }
    }
}
