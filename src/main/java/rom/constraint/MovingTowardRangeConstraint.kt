/*
 * Classifies the value with the engine only while no task is compliant and the value has the same
 * sign as the ROM reading of the first task. Otherwise it reports INITIAL_POSITION_COMPLIANT.
 */
package rom.constraint

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintRomTask
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraintEngine

class MovingTowardRangeConstraint : ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> {
    override fun invoke(engine: MultipleRomConstraintEngine, range: Range2, value: Float): Constraint.ComplianceState {
        val rules = MultipleRomConstraint.MultipleRomConstraintRules
        // The product is a sign check: 2 × 5 = 10 passes, -2 × 5 fails, and a zero on either side
        // fails. tasks[0] must be a ConstraintRomTask.
        return if (!engine.anyTaskCompliant() && value * engine.providerMap.getRomValue(engine.tasks[0] as ConstraintRomTask) > 0f) {
            engine.classifyValue(range, value)
        } else {
            Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
        }

    }
}
