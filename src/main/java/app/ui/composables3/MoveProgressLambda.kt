/*
 * Packs one composable call into an object: kind picks which screen or section invoke renders, and
 * first and second are cast back to that callee's argument types on every call. Kinds 0 to 4 each
 * map to a fixed callee, and any other kind falls through to showPtInfoSection. If an argument
 * does not match its expected type, the cast fails when invoke runs.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import therapist.PhysicalTherapistOption
import app.move.progress.MoveProgressUiState
import app.move.progress.MoveProgressViewModel

class MoveProgressLambda(
    val kind: Int,
    val first: Any,
    val second: Any
) {
    /**
     * Always builds a kind 2 instance, so invoke renders BadgeScreen with the view model and the
     * list state.
     */
    constructor(viewModel: BadgesListViewModel, listState: LazyListState, i: Int) : this(2, viewModel, listState)

    constructor(first: Any, i: Int, kind: Int, second: Any) : this(kind, first, second)

    @Composable
    operator fun invoke() {
        // Each branch relies on argument order: kind 0 expects the ui state first and the view
        // model second, and passes the view model's four navigation handlers on as method
        // references.
        when (kind) {
            0 -> {
                val viewModel = second as MoveProgressViewModel
                CalendarSection(
                    first as MoveProgressUiState,
                    viewModel::onNavigateToNextWeek,
                    viewModel::onNavigateToPreviousWeek,
                    viewModel::onNavigateToNextMonth,
                    viewModel::onNavigateToPreviousMonth
                )
            }
            1 -> {
                val content = second as @Composable () -> Unit
                Column(modifier = first as Modifier) { content() }
            }
            2 -> {
                BadgeScreen((first as BadgesListViewModel), (second as LazyListState))
            }
            3 -> {
                CelebrationScreen((first as NavController), (second as ActivityNavigationObserver))
            }
            4 -> {
                LoginWithEmailScreen((first as ActivityNavigationObserver), (second as LoginWithEmailViewModel))
            }
            else -> {
                showPtInfoSection((first as Modifier), (second as PhysicalTherapistOption))
            }
        }
    }
}
