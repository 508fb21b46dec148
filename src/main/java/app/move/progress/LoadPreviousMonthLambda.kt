/*
 * Puts an earlier month at the front of the monthly calendar pages, pairing its summary with a
 * calendar built from it, and stores its hasPrevious flag as isInitialLoadDone.
 */
package app.move.progress

import app.nav2.createMonthlyCalendar
import monthly.MonthlyView

class LoadPreviousMonthLambda(
    private val viewModel: MoveProgressViewModel
) : suspend (MonthlyView) -> Unit {
    override suspend fun invoke(value: MonthlyView) {
        viewModel.isInitialLoadDone = value.hasPrevious
        val current = viewModel.state.value
        // The previous month goes in front of the months already loaded.
        viewModel.state.value = current.copy(
            monthlyCalendarData = listOf(Pair(value.monthlySummary, createMonthlyCalendar(value))) +
                current.monthlyCalendarData
        )
    }
}
