/*
 * Chooses the builder's order by variant: 0 gives -4, any other value gives 11, and no other
 * setting is changed.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingChildPoseConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // A variant such as 1 or -1 is not 0, so it falls to else and the builder ends with order
        // 11.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_CHILD_POSE

                builder
                    .order = -4
                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_SHOULDER_EXTENSION
                builder
                    .order = 11
            }
        }
    }
}
