/*
 * Each call sets the builder's order to -2, a symmetric range of 40 and INITIAL_ALWAYS timing; the
 * class holds no state.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class ConstraintInitialAlways : Function1<Constraint.ConstraintBuilder<*, *>, Unit> {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -2
        builder.setSymmetricRange(40f)
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
    }
}
