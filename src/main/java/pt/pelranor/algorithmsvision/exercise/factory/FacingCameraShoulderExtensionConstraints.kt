/*
 * Sets the builder's order by variant, -13 for 0 and 8 otherwise, and only the non-zero path also
 * sets a message.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class FacingCameraShoulderExtensionConstraints(@JvmField val variant: Int) :
    (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_FACING_CAMERA_SHOULDER_EXTENSION

                builder
                    .order = -13
                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.UPRIGHT_UPPER_LIMB_FRAMING
                builder
                    .order = 8
                // The message goes to the object returned by self(), and the string "ul" is passed
                // as written.
                builder.self().setMessage("ul")
            }
        }
    }
}
