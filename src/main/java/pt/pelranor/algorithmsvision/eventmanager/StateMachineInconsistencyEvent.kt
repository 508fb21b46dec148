/*
 * Queued event naming one of the four inconsistencies listed in Inconsistency, delivered to
 * receivers on the next processTick.
 */
package pt.pelranor.algorithmsvision.eventmanager

class StateMachineInconsistencyEvent(val inconsistency: Inconsistency) : Event() {

    companion object {

    }

    enum class Inconsistency {
        STARTING_REP_WHILE_ANOTHER_IS_ACTIVE,
        START_RUNNING_WITHOUT_BEING_READY,
        START_RUNNING_WHILE_OIP,
        START_RUNNING_WHILE_ABOVE_ROM
    }
}
