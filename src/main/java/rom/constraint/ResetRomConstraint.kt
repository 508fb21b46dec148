/*
 * Classifies the value with the engine while no task is compliant. Once any task is, it calls
 * resetRomTask on the engine's constraint task through providerMap and reports
 * INITIAL_POSITION_COMPLIANT.
 */
package rom.constraint

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraintEngine

class ResetRomConstraint : ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> {
    override fun invoke(engine: MultipleRomConstraintEngine, range: Range2, value: Float): Constraint.ComplianceState {
        val rules = MultipleRomConstraint.MultipleRomConstraintRules
        if (!engine.anyTaskCompliant()) {
            return engine.classifyValue(range, value)
        } else {
            // The reset runs on every call made while a task is compliant, not only on the first
            // such call.
            engine.providerMap.resetRomTask(engine.constraintTask)
        }

        return Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
    }
}
