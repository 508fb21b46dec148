package app.badges7

import app.badges3.BadgeCategory

class BadgeOrderComparator(private val sortKind: Int): Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        // With sortKind 0, categories sort by ascending rank. Any other value compares the values
        // themselves, descending.
        @Suppress("UNCHECKED_CAST")
        return if (sortKind == 0) {
            compareValues((lhs as BadgeCategory).rank, (rhs as BadgeCategory).rank)
        } else compareValues(rhs as Comparable<Any>, lhs as Comparable<Any>) // descending
    }
}
