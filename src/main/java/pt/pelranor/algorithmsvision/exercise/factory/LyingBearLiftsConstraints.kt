/*
 * Sets the builder's order to 10 whatever the variant, since both branches assign the same value.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingBearLiftsConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Variant 0 takes the first branch and returns from invoke; any other value, e.g. 2,
        // reaches else, which also sets only the order.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_BEAR_LIFTS
                builder
                    .order = 10
                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_SHOULDER_EXTENSION
                builder
                    .order = 10
            }
        }
    }
}
