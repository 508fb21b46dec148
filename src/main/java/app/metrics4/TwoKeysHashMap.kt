/*
 * Stores values under a pair of keys by wrapping both keys in a TwoKeys record, which serves as
 * the key of a single HashMap. get, put and contains build a new TwoKeys on each call, so lookups
 * depend on its value-based equals and hashCode. The filter and key-set methods scan every entry.
 */
package app.metrics4

import app.util.functions.TriConsumer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.body.data.BodySide

// Map (K1 then K2) to value.
@Serializable
@SerialName("com.example.collections.TwoKeysHashMap")
class TwoKeysHashMap<K1 : Any, K2 : Any, V : Any> {

    // The basic data
    @SerialName("doubleKeyHashMap")
    val map: MutableMap<TwoKeys<K1, K2>, V?> = HashMap()

    /**
     * Two separately built instances with equal keys count as equal, so they find the same map
     * entry.
     */
    @Serializable
    @SerialName("com.example.collections.TwoKeysHashMap.TwoKeys")
    class TwoKeys<K1 : Any, K2 : Any>(val key1: K1, val key2: K2) {


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TwoKeys<*, *>) return false

            if (key1 != other.key1) return false
            if (key2 != other.key2) return false

            return true
        }


        // Combines the two hashes as 31*h1+h2. For example, h1=1 and h2=2 gives 33.
        override fun hashCode(): Int {
            var result = key1.hashCode()
            result = 31 * result + key2.hashCode()
            return result
        }


        override fun toString(): String =
            "$key1-$key2"
    }

    fun forEachEntry(consumer: TriConsumer<K1, K2, V?>) {
        for (entry in map)
            consumer.accept(entry.key.key1, entry.key.key2, entry.value)
    }

    // Null values are skipped
    fun forEachValue(value: (V) -> Unit) {
        for (entry in map.values.filterNotNull())
            value(entry)
    }

    /**
     * Each first key appears once, even if it is paired with several second keys.
     */
    fun firstKeys(): Set<K1> =
        map.keys.map { it.key1 }.toSet()

    fun secondKeys(): Set<K2> =
        map.keys.map { it.key2 }.toSet()

    /**
     * Entries with a null value are kept, unlike in filterBySecondKey. The result follows the
     * map's iteration order.
     */
    fun filterByFirstKey(k1: Any): Map<K2, V?> {
        val newMap = LinkedHashMap<K2, V?>()
        for (entry in map.entries)
            if (entry.key.key1 == k1)
                newMap[entry.key.key2] = entry.value
        return newMap
    }

    fun filterBySecondKey(k2: BodySide): Map<K1, V> {
        val newMap = LinkedHashMap<K1, V>()
        for (entry in map.entries)
            if (entry.key.key2 == k2)
                // Entries whose value is null are left out of the result.
                entry.value?.let{newMap[entry.key.key1] = it}
        return newMap
    }

    operator fun get(k1: K1, k2: K2): V? =
        map[TwoKeys(k1, k2)]

    /**
     * Returns the previous value for the pair, or null if there was none. A stored null also
     * returns null.
     */
    fun put(k1: K1, k2: K2, value: V?): V? =
        map.put(TwoKeys(k1, k2), value)

    fun contains(k1: K1, k2: K2): Boolean =
        map.containsKey(TwoKeys(k1, k2))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoKeysHashMap<*, *, *>) return false

        return map == other.map
    }

    override fun hashCode(): Int =
        map.hashCode()

    override fun toString(): String =
        map.toString()


}
