/*
 * Sets order -1 on the builder for every variant; only a non-zero variant also marks the
 * constraint as overriding evaluation.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingKneeExtensionUnilateralConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // With variant 0 the builder gets only order -1; with 3, say, it gets order -1 plus
        // setOverridesEvaluation().
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_KNEE_EXTENSION_UNILATERAL

                builder.order = -1
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_SHOULDER_FLEXION

                builder
                    .order = -1

                builder.setOverridesEvaluation()
            }
        }
    }
}
