/*
 * Classifies the value with the engine once all tasks are compliant. Before that, it reports only
 * ABOVE or BELOW, based on the index range.indexOf gives the value.
 */
package rom.constraint

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraintEngine

class DirectionalRomConstraint : ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> {
    override fun invoke(engine: MultipleRomConstraintEngine, range: Range2, value: Float): Constraint.ComplianceState {
        val rules = MultipleRomConstraint.MultipleRomConstraintRules

        return if (engine.allTasksCompliant()) {
                engine.classifyValue(range, value)
            } else {
                // Only an index of 1 from range.indexOf gives ABOVE; every other index gives
                // BELOW. For example, index 0 gives BELOW.
                if (range.indexOf(value.toDouble()) == 1) {
                    Constraint.ComplianceState.ABOVE
                } else {
                    Constraint.ComplianceState.BELOW
                }
            }

    }
}
