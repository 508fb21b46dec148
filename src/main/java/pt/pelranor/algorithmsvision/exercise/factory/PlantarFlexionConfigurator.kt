/*
 * Configures a constraint builder for INITIAL_ALWAYS evaluation timing and sets its order to 12.
 * No other builder setting is touched.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class PlantarFlexionConfigurator : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        builder.order = 12
    }
}
