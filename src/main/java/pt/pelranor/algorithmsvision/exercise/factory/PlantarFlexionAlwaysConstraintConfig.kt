/*
 * Applied to a constraint builder, this sets initial-always evaluation timing and order 11, and
 * leaves every other builder field as it was.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class PlantarFlexionAlwaysConstraintConfig : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        builder.order = 11
    }
}
