/*
 * Sets order -2 on the given constraint builder and nothing else, the same for every call since
 * the class is stateless.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class HamstringStretchConstraints : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_HAMSTRING_STRETCH
        builder
            .order = -2
    }
}
