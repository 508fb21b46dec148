/*
 * Keeps a map in a volatile field and reads it by StateKey. get casts the stored value to a map,
 * so an absent key yields null, including while the initial empty map remains.
 */
package app.util.concurrent

import app.state.StateKey
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ConcurrentStateMap<K, V> {
    @Volatile
    private var current: Any? = emptyMap<K, V>()

    @Suppress("UNCHECKED_CAST")
    fun get(key: StateKey): V? = (current as Map<StateKey, V>)[key]

    private companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentStateMap::class.java, Object::class.java, "current")
        }
    }
}
