/*
 * Picks one of two setups by key: 0 gives order 3 and INITIAL_ALWAYS timing; any other value gives
 * order 17, symmetric range 20, and a shoulders-verticality domain task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

// key selects which of the two constraint configurations is applied
class ThighStretchKneeFlexionSwitchConstraint(val key: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (key) {
            0 -> {
                builder.order = 3
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            }

            else -> {
                builder.order = 17
                builder.setSymmetricRange(20f)
                // This domain task uses a fixed task code and a fixed Range2.atLeast bound,
                // independent of any motor task.
                builder.addDomainTask(RomUtils.TaskCode.CV_CAMERA_SHOULDERS_VERTICALITY_2D_ABS, Range2.atLeast(15.0f))
            }

        }
    }
}
