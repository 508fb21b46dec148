/*
 * Orders sleep segments so that in a sorted list first() started last and last() started earliest.
 */
package app.renlerel.health

import app.wearable.data.SleepDetailData

class StartTimeComparator : Comparator<SleepDetailData> {
    // Latest start first
    override fun compare(o1: SleepDetailData, o2: SleepDetailData): Int =
        compareValues(o2.startAt, o1.startAt)
}
