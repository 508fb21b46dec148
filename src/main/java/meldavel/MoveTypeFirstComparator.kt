/*
 * Orders activities so that those of type MOVE come before all others. The arguments are swapped
 * in the Boolean comparison, so true sorts first.
 */
package meldavel

import app.schedule.UnplannedActivity
import com.talratix.guarda.domain.ActivityType
import java.util.Comparator

class MoveTypeFirstComparator : Comparator<UnplannedActivity> {
    override fun compare(a: UnplannedActivity, b: UnplannedActivity): Int =
        (b.type == ActivityType.MOVE).compareTo(a.type == ActivityType.MOVE)
}
