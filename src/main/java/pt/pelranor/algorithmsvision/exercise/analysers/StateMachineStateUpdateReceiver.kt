/*
 * Receives state machine state updates and writes each state onto the tracker, overwriting the
 * previous one, so currentState holds only the latest state. PaceTracker activates it at
 * construction.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineStateUpdate
import kotlin.reflect.KClass

class StateMachineStateUpdateReceiver(
    private val tracker: PaceTracker,
    instance: Instance, eventType: KClass<StateMachineStateUpdate>
) : EventReceiver<StateMachineStateUpdate>(
        instance, eventType
    ) {
        override fun onEvent(event: StateMachineStateUpdate) {
            tracker.currentState = event.state
        }
    }
