/*
 * Applies one of two builder setups chosen by variant: 0 sets order 1 and marks the constraint as
 * overriding evaluation, while any other value sets direction, feedback task, timing and order 4.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class FacingCameraElbowExtensionFramingConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_FACING_CAMERA_ELBOW_EXTENSION
                builder

                    .order = 1

                builder.setOverridesEvaluation()

                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.UPRIGHT_UPPER_LIMB_FRAMING

                // Each call in the chain acts on what the previous one returned, so order 4 lands
                // on the object returned by setEvaluationTiming.
                builder
                    .setConstraintDirection(Constraint.ConstraintDirection.NONE)
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_BACK_STRAIGHT)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS).order = 4
            }
        }
    }
}
