/*
 * Orders heart-rate points by ascending readAt, for use with sortedWith.
 */
package moments

import heartrate.model.HeartRatePoint

class TimestampComparator : Comparator<HeartRatePoint> {
    override fun compare(
        o1: HeartRatePoint,
        o2: HeartRatePoint
    ): Int {
        return compareValues(o1.readAt, o2.readAt)
    }
}
