/*
 * Receives state machine event updates and writes each event onto the tracker, overwriting the
 * previous one, so the tracker holds only the most recent event. PaceTracker activates it at
 * construction.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineEventUpdate
import kotlin.reflect.KClass

class StateMachineEventUpdateReceiver(
    private val tracker: PaceTracker,
    instance: Instance, eventType: KClass<StateMachineEventUpdate>
) : EventReceiver<StateMachineEventUpdate>(
        instance, eventType
    ) {
        override fun onEvent(event: StateMachineEventUpdate) {
            tracker.lastEvent = event.event
        }
    }
