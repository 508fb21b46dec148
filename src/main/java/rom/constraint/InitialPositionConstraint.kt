/*
 * Classifies the value with the engine while no task is compliant. As soon as any task is, it
 * reports INITIAL_POSITION_COMPLIANT without looking at the value.
 */
package rom.constraint

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraintEngine

class InitialPositionConstraint : ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> {
    override fun invoke(engine: MultipleRomConstraintEngine, range: Range2, value: Float): Constraint.ComplianceState {
        val rules = MultipleRomConstraint.MultipleRomConstraintRules

        // This gate is the inverse of AboveRomConstraint's: the value is acted on only before the
        // first task becomes compliant.
        if (!engine.anyTaskCompliant()) {
            return engine.classifyValue(range, value)
        }

        return Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
    }
}
