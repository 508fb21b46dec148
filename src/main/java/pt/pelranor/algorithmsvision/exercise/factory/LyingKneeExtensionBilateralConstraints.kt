/*
 * Configures a constraint builder by variant: 0 only sets order -1, while any other value sets
 * order -2 and bounds a sideways shoulder flexion domain task on both the default and the opposite
 * side.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import geometry.Range2

class LyingKneeExtensionBilateralConstraints(@JvmField val variant: Int) :
    (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (variant) {
            0 -> {
                val taskId = MotorTaskUtils.MotorTaskCode.CV_LYING_KNEE_EXTENSION_BILATERAL

                builder.order = -1

                return;
            }
            else -> {
                val taskId = MotorTaskUtils.MotorTaskCode.OPTICAL_SIDEWAYS_SHOULDER_FLEXION

                builder
                    .order = -2
                // The same task code and upper bound of 80.0 are added twice, once with no side
                // argument and once for the opposite side, so both sides share the limit.
                builder.addDomainTask(
                    RomUtils.TaskCode.CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS,
                    Range2.upTo(80.0)
                )
                builder.addDomainTaskOnSide(
                    RomUtils.TaskCode.CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS,
                    Range2.upTo(80.0),
                    Constraint.Side.OPPOSITE_SIDE
                )
            }
        }
    }

}
