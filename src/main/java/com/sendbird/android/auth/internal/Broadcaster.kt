/*
 * Holds listeners keyed by string, each flagged internal or not, and runs a block on every
 * listener. Listeners added without a key use their identity hash as the key, so unsubscribing by
 * listener finds only those. Every map access is synchronized on the map, and broadcast runs the
 * block on a copied list outside the lock.
 */
package com.sendbird.android.auth.internal

internal open class Broadcaster<T>: Publisher<T> {

    val listeners = mutableMapOf<String, ListenerHolder<T>>()

    val count: Int
        get() = listeners.size

    open fun broadcast(block: T.() -> Unit) = synchronized(listeners) { listeners.values.toList() }.forEach { block(it.listener) }

    override fun clearAllSubscription(clearInternal: Boolean): List<Triple<String, T, Boolean>> {
        val removedList = synchronized(listeners) {
            // When clearInternal is false, internal listeners stay and only the others are removed
            // and returned.
            if (clearInternal) {
                listeners.toList().also { listeners.clear() }
            } else {
                // Find non-internal listeners
                listeners.filterNot { it.value.isInternal }.toList().also { removedList ->
                    // Remove
                    removedList.forEach { listeners.remove(it.first) }
                }
            }

        }
        return removedList.map { Triple(it.first, it.second.listener, it.second.isInternal) }
    }

    override fun subscribe(listener: T) = subscribe(System.identityHashCode(listener).toString(), listener)

    override fun unsubscribe(listener: T?): T? {
        return synchronized(listeners) {
            listeners.remove(System.identityHashCode(listener).toString())?.listener
        }
    }

    override fun subscribe(key: String, listener: T, isInternal: Boolean) {
        synchronized(listeners) { listeners[key] = ListenerHolder(listener, isInternal) }
    }

    override fun unsubscribe(key: String): T? = synchronized(listeners) { listeners.remove(key)?.listener }
}
