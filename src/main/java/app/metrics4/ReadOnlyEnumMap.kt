/*
 * Maps enum keys to Budget objects through a LinkedHashMap, so keys, values and entries iterate in
 * first-insertion order; set is the only member here that adds or replaces an entry.
 */
package app.metrics4

/**
 * Exposes the read-only Map interface plus set; every member delegates to an insertion-ordered
 * backingMap.
 */
class ReadOnlyEnumMap<T : Enum<T>>(initialCapacity: Int) : Map<T, Budget> {

    private val backingMap = LinkedHashMap<T, Budget>()

    override fun containsKey(key: T): Boolean {
        return backingMap.containsKey(key)
    }

    override fun containsValue(value: Budget): Boolean {
        return backingMap.containsValue(value)
    }

    /**
     * Returns the backing map's live view under a read-only type, so later set calls show up in
     * it.
     */
    override val entries: Set<Map.Entry<T, Budget>>
        get() = backingMap.entries

    override operator fun get(key: T): Budget? {
        return backingMap.get(key)
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    override val keys: Set<T>
        get() = backingMap.keys

    override val size: Int
        get() = backingMap.size

    override val values: Collection<Budget>
        get() = backingMap.values

    /**
     * Setting an existing key replaces its Budget but keeps the key's original iteration position.
     */
    operator fun set(key: T, value: Budget) {
        backingMap[key] = value
    }
}
