/*
 * Suspends until the intro activity, trainer and belreVel flags are all set in state. It then
 * rebuilds the actionable items, logs a discovery screen event with the pending and completed ids,
 * and invokes fetchUserAuthenticatedUseCase.
 */
package app.health

import androidx.compose.runtime.snapshotFlow
import app.events.MoveDiscoveryEvents
import kotlinx.coroutines.flow.first

internal suspend fun MoveDiscoveryViewModel.onResumeCoroutine() {
    // first keeps waiting on snapshot changes, so if loading never finishes, nothing after this
    // line runs.
    snapshotFlow { state.value }.first {
        it.introActivityLoaded && it.trainerLoaded && it.belreVelLoaded
    }

    updateActionableItems()

    val completedItemIds = getSelectedIds()
    val pendingItemIds = getUnselectedIds()
    moveDiscoveryEvents.logEventWithDefaults(
        eventName = "MA_discovery_screen",
        category = "Discovery",
        data = MoveDiscoveryEvents.discoveryScreenParams(
            "",
            pendingItemIds,
            completedItemIds,
            state.value.belreVel?.trackingLink,
        ),
    )
    fetchUserAuthenticatedUseCase()
}
