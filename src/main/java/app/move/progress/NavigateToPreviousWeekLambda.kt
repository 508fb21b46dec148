/*
 * Ignores the given coroutine scope and only asks the view model to load the previous week.
 */
package app.move.progress

import kotlinx.coroutines.CoroutineScope

class NavigateToPreviousWeekLambda(
    private val viewModel: MoveProgressViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        viewModel.loadPreviousWeek()
    }
}
