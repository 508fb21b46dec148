/*
 * Sets the builder's order from variant, 10 for 0 and -1 for any other value, with no other
 * settings.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class LyingPlankOnKneesConstraints(@JvmField val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Only an exact 0 selects order 10; variant 1 or -1 both fall through to else and get -1.
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_PLANK_ON_KNEES
                builder
                    .order = 10
                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SINGLE_LEG_SQUAT
                builder
                    .order = -1
            }
        }
    }
}
