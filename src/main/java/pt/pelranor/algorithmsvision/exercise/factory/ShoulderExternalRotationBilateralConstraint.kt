/*
 * Sets order -13, a symmetric range of 40 and INITIAL_ALWAYS evaluation timing on a constraint
 * builder; it takes no input, so each instance applies identical settings.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class ShoulderExternalRotationBilateralConstraint : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -13
        builder.setSymmetricRange(40f)
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
    }
}
