/*
 * Picks the builder's order from the variant: 0 gives -1, and any other value, negatives included,
 * gives -4. No other setting is touched.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder

class BridgeResistanceSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> order = -1
                else -> order = -4
            }
        }
    }
}
