package app.session9

/**
 * Saves the view model's sessionOrigin through the origin-aware protection use case.
 */
suspend fun WorkoutPreviewViewModel.saveSessionOrigin() {
    sessionOriginUseCases.originAwareProtection.saveOrigin(sessionOrigin)
}
