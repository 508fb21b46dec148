package app.quavitix

// Resets the countdown progress while keeping the rest of the countdown state
private class SyraLiaMultiFunction : (QuaviTixUiState) -> QuaviTixUiState {
    /**
     * Applying this twice gives the same state as applying it once.
     */
    override fun invoke(state: QuaviTixUiState): QuaviTixUiState =
        state.copy(countdownState = state.countdownState.copy(progress = 0f))
}
