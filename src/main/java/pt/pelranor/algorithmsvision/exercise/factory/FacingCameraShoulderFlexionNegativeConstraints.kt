/*
 * Sets the builder's order to the negative value -2 and changes nothing else; the class holds no
 * state, so every invocation acts alike.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class FacingCameraShoulderFlexionNegativeConstraints : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_FACING_CAMERA_SHOULDER_FLEXION
        builder
            .order = -2
    }
}
