package app.health

internal suspend fun MoveDiscoveryViewModel.onTrainerVideoDismissCoroutine() {
    // The dismissal is persisted, not only held in screen state.
    moveDiscoveryPreferences.trainerVideoDismissed.set(true)
    stateHolder.value = stateHolder.value.copy(showTrainerVideo = false)
    updateActionableItems()
}
