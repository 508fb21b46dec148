/*
 * Base of bus events: immediate ones are dispatched inside post, the rest wait in the queue for
 * processTick.
 */
package pt.pelranor.algorithmsvision.eventmanager

abstract class Event @JvmOverloads constructor(
        val immediate: Boolean = false)
