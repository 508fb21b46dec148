/*
 * Variant 0 only sets order -2. Any other variant sets order 8 and bounds from -30 to 30 through
 * self(), and discards the result of that chain.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder

class StandToSitAngleSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> order = -2
                else -> {
                    order = 8
                    self().setMinValue(-30f).setMaxValue(30f)
                }
            }
        }
    }
}
