/*
 * Configures a constraint builder by variant, setting order 2 for 0 and, for any other value, a
 * no-direction framing setup with order 5.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class FacingCameraElbowExtensionStraightConstraints(@JvmField val variant: Int) :
    (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Variant 0 touches only order, so direction, feedback task and timing stay as the builder
        // already had them.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_FACING_CAMERA_ELBOW_EXTENSION

                builder
                    .order = 2

                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.UPRIGHT_UPPER_LIMB_FRAMING
                // Order 5 is assigned on the result of setEvaluationTiming, the last link in the
                // chain.
                builder
                    .setConstraintDirection(Constraint.ConstraintDirection.NONE)
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_BACK_STRAIGHT)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS).order = 5
            }
        }
    }
}
