package app.session9

/**
 * Saves the view model's sessionOrigin as the Move session flow's origin.
 */
suspend fun WorkoutPreviewViewModel.saveSessionOrigin() {
    movePreference.sessionFlowOrigin.set(sessionOrigin)
}
