/*
 * Stores one optional value per enum key, in the array slot that keyIndexer picks; presentKeys
 * remembers the keys that were put, in first-put order.
 */
package app.metrics4

import java.util.LinkedHashSet

open class EnumValueTable<K : Enum<K>, V : Any>(private val keys: Array<K>, private val keyIndexer: (K) -> Int) {

    @Suppress("UNCHECKED_CAST")
    val values = arrayOfNulls<Any>(keys.size) as Array<V?>
    val presentKeys = LinkedHashSet<K>()

    fun get(key: K): V? {
        // An index outside the array yields null instead of throwing.
        return values.getOrNull(keyIndexer(key))
    }

    fun put(key: K, value: V?) {
        values[keyIndexer(key)] = value
        presentKeys.add(key)
    }
}
