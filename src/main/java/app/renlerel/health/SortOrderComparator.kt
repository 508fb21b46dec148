/*
 * Compares values in a mode fixed at construction: mode 0 orders SleepDetailData by start time,
 * latest first, and any other mode orders ClientResponse values by name, ascending.
 */
package app.renlerel.health

import app.clientselection.ClientResponse
import app.wearable.data.SleepDetailData

class SortOrderComparator(private val type: Int) : Comparator<Any> {
    /**
     * Arguments of any other type throw ClassCastException.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (type) {
            0 -> {
                // Latest start first
                compareValues((o2 as SleepDetailData).startAt, (o1 as SleepDetailData).startAt)
            }

            else -> {
                compareValues((o1 as ClientResponse).name, (o2 as ClientResponse).name)
            }
        }
    }
}
