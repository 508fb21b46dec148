/*
 * Classifies the value with the engine only while no task is compliant and the value's index in
 * range differs from the index the controlling task's ROM reading gets in that task's evaluator.
 * Otherwise it reports INITIAL_POSITION_COMPLIANT.
 */
package rom.constraint

import app.util.functions.ContextualFunction
import geometry.Range2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintControllingTask
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintRomTask
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraintEngine

class OppositeSideConstraint : ContextualFunction<MultipleRomConstraintEngine, Range2, Float, Constraint.ComplianceState> {
    override fun invoke(engine: MultipleRomConstraintEngine, range: Range2, value: Float): Constraint.ComplianceState {
        val  rules =  MultipleRomConstraint.MultipleRomConstraintRules
        val tasks = engine.tasks
        // tasks[0] must be both a ConstraintControllingTask and a ConstraintRomTask; otherwise one
        // of the casts throws.
        val controlling = (tasks[0] as ConstraintControllingTask)

        val targetValueIndex = range.indexOf(value.toDouble())
        val controlValueIndex = controlling.evaluator.indexOf(engine.providerMap.getRomValue(tasks[0] as ConstraintRomTask).toDouble())
        // For example, target index 0 and control index 1 differ, so classification proceeds.
        // Equal indices return INITIAL_POSITION_COMPLIANT.
        return if (!engine.anyTaskCompliant() && targetValueIndex != controlValueIndex) {
            engine.classifyValue(range, value)
        } else {
            Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
        }
    }
}
