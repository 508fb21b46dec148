/*
 * Sets order -4 when the variant is 0 and +4 for any other value. The unary plus has no effect, so
 * the else branch stores 4.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder

class BuilderOffsetSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            if (variant == 0)
                {
                    order = -4
                } else
            {
                order = +4
            }
        }
    }
}
