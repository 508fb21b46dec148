/*
 * Two comparators order sessions by session number through compareNullable. The MoveActivity one
 * passes its arguments in the opposite order, so it sorts in reverse of the Session2 one.
 */
package move.prescription.weekoverview

import app.exercisehistory.Session2
import app.loki.ui2.compareNullable
import app.schedule.MoveActivity
import java.util.Comparator

class SortingComparator : Comparator<Session2> {
    override fun compare(activity1: Session2, activity2: Session2): Int =
        compareNullable(activity1.sessionNumber, activity2.sessionNumber)
}

// Orders activities by descending session number
class MoveActivityComparator : Comparator<MoveActivity> {
    /**
     * Swapping the arguments to compareNullable is what reverses the order.
     */
    override fun compare(activity1: MoveActivity, activity2: MoveActivity): Int =
        compareNullable(activity2.sessionNumber, activity1.sessionNumber)
}
