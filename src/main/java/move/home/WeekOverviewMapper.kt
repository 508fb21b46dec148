/*
 * Computes grouped duration sums for a possibly null week overview and pushes them into view model
 * state as a MultiAction1 update.
 */
package move.home

import app.schedule.WeekOverview
import app.schedule.support.DurationSums
import app.workout.feedback.MultiAction1

class WeekOverviewMapper(private val receiver: MoveHomeViewModel) {
    suspend operator fun invoke(weekOverview: WeekOverview?) {
        val groupDurations = DurationSums.groupDurations(weekOverview)
        receiver.updateState(MultiAction1(groupDurations, 3))
    }
}
