/*
 * Turns operation names into PendingOperation objects and emits them to the collector as one list.
 * Only four names are recognised. The order of the adds, not the priority values, sets the list
 * order.
 */
package dashboard.pendingoperation

import directions.DashboardDirections
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import storage.sharedpreferences.ext.isBloomUnit

internal class PendingOperationsFlatMap(
    private val deps: PendingOperationsDeps
) {
    suspend operator fun invoke(flow: FlowCollector<List<PendingOperation>>, operations: List<String>) {
        val prioritisedOperations = mutableListOf<PendingOperation>().apply {
            if (operations.contains("languageBottomSheet")) {
                add(
                    PendingOperation.ShowBottomSheet()
                )
            }
            // QuaviTix is skipped when a welcome wizard came from a push; it is queued only if the
            // unit check holds and an activation journey is also pending.
            if (operations.contains("quaviTix")
                && !deps.dashboardState.hasWelcomeWizardFromPush
            ) {
                add(
                    PendingOperation.NavigateToQuaviTix(
                        direction = DashboardDirections.quaviTix,
                        shouldBeQueued = deps.dashboardState.isBloomUnit() && operations.contains(
                            "activationJourney"
                        )
                    )
                )
            }
            if (operations.contains("streaksIntro")) {
                // coroutineScope returns only after the helper's child work finishes, so its
                // additions are in place before the walkthrough is appended.
                coroutineScope { addStreaksIntroOperations(deps, this@apply) }
            }
            if (operations.contains("walkthrough")) {
                add(
                    PendingOperation.Walkthrough()
                )
            }
        }
        flow.emit(prioritisedOperations)
    }
}
