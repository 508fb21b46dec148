/*
 * Applies one of two fixed setups to a constraint builder, selected by mode, as a function object
 * accepted wherever a (ConstraintBuilder) -> Unit is expected.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class ConstraintConfigurer(@JvmField val mode: Int) : Function1<Constraint.ConstraintBuilder<*, *>, Unit> {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (mode) {
            0 -> {
                builder.order = 0
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
            else -> builder.addDomainTask(
                RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION,
                Range2((-45).toFloat(), 45f)
            )
        }
    }
}
