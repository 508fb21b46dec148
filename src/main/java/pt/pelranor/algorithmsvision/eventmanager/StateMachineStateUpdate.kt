/*
 * Queued event that exposes a StateMachine.State as state to receivers on the next tick.
 */
package pt.pelranor.algorithmsvision.eventmanager

import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class StateMachineStateUpdate(machineState: StateMachine.State, stateString: String) : Event() {
    val state = machineState
}
