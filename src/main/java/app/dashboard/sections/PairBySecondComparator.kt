/*
 * Orders Pair values by their second element read as a nullable Int, with compareValues placing
 * null first.
 */
package app.dashboard.sections

import java.util.Comparator

class PairBySecondComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val pair = o1 as Pair<*, *>
        val pair2 = o2 as Pair<*, *>
        return compareValues(pair.second as Int?, pair2.second as Int?)
    }
}
