/*
 * Receiver that forwards each event to a lambda and registers itself directly while being
 * constructed, so it gets events from the very next dispatch without going through staged adds.
 */
package pt.pelranor.algorithmsvision.eventmanager

import kotlin.reflect.KClass
import pt.pelranor.algorithmsvision.Instance

open class StaticEventReceiver<E : Event>(instance: Instance, type: KClass<E>,
                                          val onNextEvent: (E) -> Unit)
    : EventReceiver<E>(instance, type, EventBus.Priority.DEFAULT, true) {

    init {
        synchronized(instance.eventBus.lock) {
            instance.eventBus.register(this)
        }
    }

    /**
     * Ignores priority, but dispatch sorts by the priority field rather than by this method, so
     * delivery order is unaffected.
     */
    override fun compareTo(other: EventReceiver<E>): Int {
        return hashCode().compareTo(other.hashCode())
    }

    /**
     * Persistent, so it handles every event of its class (the instance's posted runnables).
     */
    override fun onEvent(event: E) {
        onNextEvent(event)
    }
}
