/*
 * Sets the builder's order according to variant, giving -1 when it is 0 and 2 for every other
 * value.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingKneeFlexionUnilateralConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // For example variant 1 assigns order 2 and variant 0 assigns -1; no other builder
        // property is touched.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_KNEE_FLEXION_UNILATERAL
                builder

                    .order = -1
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_UNILATERAL_OVERHEAD_PRESS

                builder.order=2
            }
        }
    }
}
