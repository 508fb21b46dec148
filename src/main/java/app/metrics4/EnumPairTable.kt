package app.metrics4

/**
 * Two-level lookup: a K1-keyed table whose values are K2-keyed tables.
 */
class EnumPairTable<K1 : Enum<K1>, K2 : Enum<K2>, V : Any>(
        private val key1Universe: Array<K1>, key1Indexer: (K1) -> Int,
        private val key2Universe: Array<K2>, private val key2Indexer: (K2) -> Int
) {
    private val table = EnumValueTable<K1, EnumValueTable<K2, V>>(key1Universe, key1Indexer)

    /** The rows, one K2-keyed table per K1 key. */
    val rows: EnumValueTable<K1, EnumValueTable<K2, V>>
        get() = table

    /** A new empty row for this table's K2 keys. */
    fun newRow(): EnumValueTable<K2, V> = EnumValueTable(key2Universe, key2Indexer)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnumPairTable<*, *, *>) return false

        return table == other.table
    }

    override fun hashCode(): Int {
        return table.hashCode()
    }
}
