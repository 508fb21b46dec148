/*
 * Orders unplanned activities by their endedAt value, earliest first, using that value's own
 * ordering.
 */
package meldavel

import app.schedule.UnplannedActivity
import java.util.Comparator

class DateComparator : Comparator<UnplannedActivity> {
    override fun compare(a: UnplannedActivity, b: UnplannedActivity): Int =
        a.endedAt.compareTo(b.endedAt)
}
