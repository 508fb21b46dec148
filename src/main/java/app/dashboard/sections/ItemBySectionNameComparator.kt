/*
 * Orders HomeDataInfo items by the natural ordering of sectionName, and casts each argument to
 * HomeDataInfo.
 */
package app.dashboard.sections

import app.home.data.HomeDataInfo
import java.util.Comparator

class ItemBySectionNameComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val left = o1 as HomeDataInfo
        val right = o2 as HomeDataInfo
        return compareValues(left.sectionName, right.sectionName)
    }
}
