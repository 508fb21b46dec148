/*
 * Queued event carrying a StateMachine.Event and an optional repetition result. Dequeuing it in
 * processTick also calls every stateMachineListener.
 */
package pt.pelranor.algorithmsvision.eventmanager

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class StateMachineEventUpdate(
        val event: StateMachine.Event,
        side: ExecutionSide, direction: ExecutionDirection,
        val repetitionResult: RepetitionResult?
) : Event() {

    /**
     * A null repetitionResult prints as the text null.
     */
    override fun toString(): String {
        return "${event.toString()} $repetitionResult"
    }
}
