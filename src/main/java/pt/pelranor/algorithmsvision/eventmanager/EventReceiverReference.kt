/*
 * Wraps a receiver in a bus list. Equality depends only on the wrapped receiver, so contains and
 * remove find a reference whatever persistent flag was passed, and ordering defers to
 * EventReceiver.compareTo.
 */
package pt.pelranor.algorithmsvision.eventmanager

class EventReceiverReference(val receiver: EventReceiver<*>,
                             persistent: Boolean) : Comparable<EventReceiverReference> {

    override fun compareTo(other: EventReceiverReference): Int {
        @Suppress("UNCHECKED_CAST")
        return (receiver as EventReceiver<Event>).compareTo(other.receiver as EventReceiver<Event>)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as EventReceiverReference
        return this.receiver == that.receiver
    }

    override fun toString(): String {
        return "EventReceiverReference to: $receiver"
    }
}
