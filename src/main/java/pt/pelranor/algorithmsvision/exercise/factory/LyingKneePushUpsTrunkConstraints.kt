/*
 * Configures a builder by variant: 0 sets order 11, a lying trunk heading feedback task and
 * initial-only evaluation timing, while any other value sets only order -1.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class LyingKneePushUpsTrunkConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_KNEE_PUSH_UPS
                builder
                    .order = 11
                // These two calls are made as separate statements on builder itself, so their
                // return values are not used for further settings.
                builder.withFeedbackTask(RomUtils.TaskCode.LYING_TRUNK_HEADING_GLOBAL_ABS)
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDE_LUNGE

                builder
                    .order = -1
            }
        }
    }
}
