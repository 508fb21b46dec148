/*
 * Task supplying a range while the state machine is in a listed state; it always reports
 * non-compliant.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class StateBasedComplianceIntervalControlTask(
        override val range: Range2,
        val states: HashSet<StateMachine.State>
) : ComplianceIntervalControlTask {

    override val isCompliant: Boolean
        get() = false
}
