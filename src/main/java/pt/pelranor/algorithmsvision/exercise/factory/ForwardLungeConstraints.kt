/*
 * Sets the passed constraint builder's order to 12; it holds no state and takes no variant, so
 * each call is identical.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class ForwardLungeConstraints : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_FORWARD_LUNGE

        builder
            .order = 12
    }
}
