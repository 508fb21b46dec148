/*
 * Picks the builder's order from variant, -1 for 0 and 0 for any other value, and sets nothing
 * else.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingKneeFlexionBilateralConstraints(@JvmField val variant: Int): (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Negative variants also take the else branch, since only the exact value 0 matches the
        // first case.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_KNEE_FLEXION_BILATERAL

                builder.order = -1
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_SHOULDER_FLEXION
                builder
                    .order = 0
            }
        }
    }
}
