/*
 * Passes a possibly null week overview on to the view model's week overview handling.
 */
package move.home

import app.schedule.WeekOverview

class WeekOverviewDelegate(private val receiver: MoveHomeViewModel) {
    suspend operator fun invoke(weekOverview: WeekOverview?) {
        receiver.handleWeekOverview(weekOverview)
    }
}
