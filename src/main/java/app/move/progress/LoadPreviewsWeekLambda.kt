/*
 * Adds an earlier week in front of the loaded week pages and sets isLoadingMore. For example,
 * pages [B] and week A give [A, B]; a null week adds nothing and sets the flag false.
 */
package app.move.progress

import weeksummary.WeekSummary

class LoadPreviewsWeekLambda(
    private val viewModel: MoveProgressViewModel
) : suspend (WeekSummary?) -> Unit {
    override suspend fun invoke(value: WeekSummary?) {
        if (value != null) {
            viewModel.state.value = viewModel.state.value.copy(
                weekSummaryPages = listOf(value.toDayPlan()) + viewModel.state.value.weekSummaryPages
            )
        }
        viewModel.state.value = viewModel.state.value.copy(isLoadingMore = value != null)
    }
}
