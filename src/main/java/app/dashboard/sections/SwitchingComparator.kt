/*
 * Picks one of three orderings by comparatorKind: 0 compares Pair first elements as Strings, 1
 * compares AcademyItem sortKey, and any other value compares ScoreItem value. Both arguments must
 * match the chosen kind or the cast throws.
 */
package app.dashboard.sections

import app.academy.AcademyItem
import app.score.ScoreItem
import java.util.Comparator

public class SwitchingComparator(val comparatorKind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (this.comparatorKind) {
            0 -> {
                val pair = o1 as Pair<*, *>
                val pair2 = o2 as Pair<*, *>
                compareValues(pair.first as String, pair2.first as String)
            }

            1 -> {
                val academyItem = o1 as AcademyItem
                val academyItem2 = o2 as AcademyItem
                compareValues(academyItem.sortKey, academyItem2.sortKey)
            }

            else -> {
                val scoreItem = o1 as ScoreItem
                val scoreItem2 = o2 as ScoreItem
                compareValues(scoreItem.value, scoreItem2.value)
            }
        }
    }
}
