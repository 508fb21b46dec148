/*
 * Orders badges by ascending rank; any non-Badge argument fails the cast.
 */
package app.badges7

import app.badges3.Badge

class BadgeLevelComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        compareValues((a as Badge).rank, (b as Badge).rank)
}
