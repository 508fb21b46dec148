/*
 * Records the trainer video as seen, hides the modal and rebuilds the actionable items.
 */
package app.health

internal suspend fun MoveDiscoveryViewModel.onTrainerVideoDismissCoroutine() {
    movePreference.discoveryPhsVideoSeen.set(true)
    updateState { copy(isVideoModalVisible = false) }
    updateActionableItems()
}
