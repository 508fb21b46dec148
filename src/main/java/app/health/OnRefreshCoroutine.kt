/*
 * Shows refreshing for 500 ms, then emits on actionEvents the same way creation does.
 */
package app.health

import kotlinx.coroutines.delay

internal suspend fun MoveDiscoveryViewModel.onRefreshCoroutine() {
    updateState { copy(isRefreshing = true) }
    delay(500L)
    updateState { copy(isRefreshing = false) }

    actionEvents.tryEmit(Unit)
}
