/*
 * Emits one Unit on actionEvents when the view model is created.
 */
package app.health

internal suspend fun MoveDiscoveryViewModel.onCreateCoroutine() {
    actionEvents.tryEmit(Unit)
}
