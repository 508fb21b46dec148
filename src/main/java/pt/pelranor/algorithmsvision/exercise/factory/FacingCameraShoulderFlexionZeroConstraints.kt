/*
 * Assigns order 0 to the builder it is invoked on and leaves every other builder setting as it
 * was.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class FacingCameraShoulderFlexionZeroConstraints : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_FACING_CAMERA_SHOULDER_FLEXION
        builder
            .order = 0
    }
}
