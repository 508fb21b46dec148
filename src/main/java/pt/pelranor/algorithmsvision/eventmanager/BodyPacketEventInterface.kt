/*
 * Callback that EventBus.processTick calls on each listener whenever it dequeues a
 * BodyPacketEvent, before that event is dispatched.
 */
package pt.pelranor.algorithmsvision.eventmanager

interface BodyPacketEventInterface {
    fun onBodyPacket()
}
