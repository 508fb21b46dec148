/*
 * Orders HomeDataInfo items by ascending index, and casts each argument to HomeDataInfo.
 */
package app.dashboard.sections

import app.home.data.HomeDataInfo
import java.util.Comparator

class ItemByIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val left = o1 as HomeDataInfo
        val right = o2 as HomeDataInfo
        return compareValues(left.index, right.index)
    }
}
