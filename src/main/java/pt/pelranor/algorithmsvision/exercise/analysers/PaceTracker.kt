/*
 * Tracks pacing for a state machine. Two receivers, activated during construction, copy the latest
 * event and the current state from state machine updates into lastEvent and currentState. The
 * counters, elapsed time and the active and paused flags are plain fields that callers drive, and
 * reset returns them to zero or false.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.eventmanager.StateMachineEventUpdate
import pt.pelranor.algorithmsvision.eventmanager.StateMachineStateUpdate
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class PaceTracker(
    instance: Instance,
    val startEvent: StateMachine.Event,
    val states: MutableList<StateMachine.State>?, val events: MutableList<StateMachine.Event>?,
    val startCondition: Function0<Boolean>?, val stopCondition: Function0<Boolean>?,
    val endCondition: Function0<Boolean>?,
    val listener: ((Double) -> Unit)?
) : Contextualized(instance) {

    var eventCount = 0
    var elapsed: Float = 0f
    var stepCount = 0
    var active: Boolean = false
    var paused: Boolean = false
    var lastEvent: StateMachine.Event? = null
    var currentState: StateMachine.State? = null

    val eventUpdateReceiver = StateMachineEventUpdateReceiver(
        this, instance,
        StateMachineEventUpdate::class
    )

    val stateUpdateReceiver = StateMachineStateUpdateReceiver(
        this, instance,
        StateMachineStateUpdate::class
    )


    /**
     * Leaves lastEvent and currentState alone, and the receivers stay active, so update tracking
     * continues across resets.
     */
    fun reset() {
        paused = false
        eventCount = 0
        elapsed = 0f
        stepCount = 0
        active = false
    }

    /**
     * Must stay below the receiver properties: initializers run in declaration order, so above
     * them the receivers would still be null.
     */
    init {
        eventUpdateReceiver.activate()
        stateUpdateReceiver.activate()
    }

    companion object
}
