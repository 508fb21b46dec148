/*
 * Sets the constraint builder's order to 7 and calls setOverridesEvaluation on it, changing
 * nothing else.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class TimedScapulaeRetractionConfigurator :(Constraint.ConstraintBuilder<*, *>) -> Unit{
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = 7
        builder.setOverridesEvaluation()
    }
}
