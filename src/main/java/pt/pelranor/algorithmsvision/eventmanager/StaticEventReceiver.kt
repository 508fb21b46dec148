package pt.pelranor.algorithmsvision.eventmanager

import kotlin.reflect.KClass
import pt.pelranor.algorithmsvision.Instance

open class StaticEventReceiver<E : Event>(instance: Instance, type: KClass<E>,
                                          val onNextEvent: (E) -> Unit)
    : EventReceiver<E>(instance, type, EventBus.Priority.DEFAULT, false) {

    /**
     * Registers directly instead of going through receiversToAdd, so it is listed before the next
     * dispatch.
     */
    init {
        synchronized(instance.eventBus.lock) {
            instance.eventBus.register(this)
        }
    }

    /**
     * Ignores priority and orders by hashCode alone.
     */
    override fun compareTo(other: EventReceiver<E>): Int {
        return hashCode().compareTo(other.hashCode())
    }

    /**
     * Not persistent, so dispatch drops it after the first event of its class.
     */
    override fun onEvent(event: E) {
        onNextEvent(event)
    }
}
