/*
 * Callback that processTick calls for each dequeued StateMachineEventUpdate, before its receivers
 * get it.
 */
package pt.pelranor.algorithmsvision.eventmanager

interface StateMachineEventInterface {
    fun onStateMachineEvent()
}
