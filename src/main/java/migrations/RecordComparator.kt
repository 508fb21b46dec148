package migrations

import database.Database

/**
 * Ranks all records equal, so a stable sort leaves order unchanged.
 */
class RecordComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Every record yields the same sort key
        (a as Database).javaClass
        val key = 0L
        (b as Database).javaClass
        return compareValues(key, key)
    }
}
