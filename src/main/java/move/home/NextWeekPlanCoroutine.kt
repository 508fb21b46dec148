/*
 * Passes each received planning week to updateState through a CalendarWeekStateUpdater built from
 * that week.
 */
package move.home

// compiled from: MoveHomeViewModel.kt
class NextWeekPlanCoroutine(val viewModel: MoveHomeViewModel) : suspend (Int) -> Unit {
    override suspend fun invoke(planningWeek: Int) {
        viewModel.updateState(CalendarWeekStateUpdater(planningWeek))
    }
}
