/*
 * Stores the latest week-year in collector and returns it paired with Unit; a null is stored too.
 */
package move.home

import app.booking.slot.WeekYear

class WeekOverviewCollector {
    var collector: WeekYear? = null

    suspend operator fun invoke(weekYear: WeekYear?, nothing: Unit): Pair<WeekYear?, Unit> {
        collector = weekYear
        return Pair(collector, Unit)
    }
}
