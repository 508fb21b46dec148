/*
 * Sets order 1 on the constraint builder it is invoked on; the class has no state, so every call
 * does the same.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class OpticalElbowExtensionSidewaysConstraints : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_ELBOW_EXTENSION_SIDEWAYS
        builder
            .order = 1
    }
}
