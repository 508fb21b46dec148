/*
 * Base for bus subscribers: a subclass sets its event class, priority and persistence and
 * implements onEvent. activate and deactivate only stage changes in the bus sets while holding its
 * lock, and EventBus.dispatch applies them later. isSubscribed reports the state as it will be
 * once those staged changes are applied.
 */
package pt.pelranor.algorithmsvision.eventmanager

import kotlin.reflect.KClass
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance

abstract class EventReceiver<E : Event>(instance: Instance, val eventClass: KClass<E>,
                                        val priority: EventBus.Priority,
                                        val persistent: Boolean) : Contextualized(instance), Comparable<EventReceiver<E>> {

    /**
     * Defaults to DEFAULT priority and a persistent receiver.
     */
    constructor(instance: Instance, eventClass: KClass<E>) : this(instance, eventClass, EventBus.Priority.DEFAULT)

    constructor(instance: Instance, eventClass: KClass<E>, priority: EventBus.Priority) : this(instance, eventClass, priority, true)


    /**
     * A lower priority value sorts first, e.g. EXECUTION (-1) before DEFAULT (0); equal priorities
     * fall back to hashCode.
     */
    override fun compareTo(other: EventReceiver<E>): Int {
        if (priority != other.priority)
            return priority.value.compareTo(other.priority.value)

        return hashCode().compareTo(other.hashCode())
    }

    abstract fun onEvent(event: E)

    /**
     * True when registered and not staged for removal, or when staged for adding and not staged
     * for removal.
     */
    val isSubscribed: Boolean
        get() {
            synchronized(instance.eventBus.lock) {
                val thisContainer = instance.eventBus.receiversByClass[eventClass]

                return if (thisContainer != null && thisContainer.contains(
                                EventReceiverReference(
                                        this,
                                        persistent
                                )
                        )) {
                    !instance.eventBus.receiversToRemove.contains(this)
                } else {
                    if (!instance.eventBus.receiversToAdd.contains(this))
                        false
                    else {
                        !instance.eventBus.receiversToRemove.contains(this)
                    }
                }
            }

        }

    /**
     * Clearing a staged removal first means deactivate followed by activate ends subscribed.
     */
    fun activate() {
        synchronized(instance.eventBus.lock) {
            instance.eventBus.receiversToRemove.remove(this)
            instance.eventBus.receiversToAdd.add(this)
        }
    }

    fun deactivate() {
        synchronized(instance.eventBus.lock) {
            instance.eventBus.receiversToRemove.add(this)
        }
    }
}
