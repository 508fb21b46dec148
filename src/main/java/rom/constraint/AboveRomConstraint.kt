/*
 * Classifies a tracked value against a range only once every task in the engine is compliant.
 * Until then it reports ABOVE, whatever the value.
 */
package rom.constraint

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraintEngine

class AboveRomConstraint : ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> {
    override fun invoke(engine: MultipleRomConstraintEngine, range: Range2, value: Float): Constraint.ComplianceState {
        val rules = MultipleRomConstraint.MultipleRomConstraintRules

        // For example, with one non-compliant task, a value that lies inside the range still
        // yields ABOVE.
        if (engine.allTasksCompliant()) {
            return engine.classifyValue(range, value)
        } else {
            return Constraint.ComplianceState.ABOVE
        }
    }
}
