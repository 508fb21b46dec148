package app.health

import kotlinx.coroutines.delay

internal suspend fun MoveDiscoveryViewModel.onRefreshCoroutine() {
    stateHolder.value = stateHolder.value.copy(isRefreshing = true)
    // Keeps the refresh indicator up for half a second; the reload is triggered afterwards through
    // actionEvents.
    delay(500L)
    stateHolder.value = stateHolder.value.copy(isRefreshing = false)

    actionEvents.tryEmit(Unit)
}
