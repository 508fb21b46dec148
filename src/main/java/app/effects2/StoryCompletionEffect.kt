package app.effects2

import app.player4.VideoPlayerState

class StoryCompletionEffect(
    private val viewModel: VideoPlayerState,
    private val visibleState: S0.t0_2<Boolean>,
    private val onVisibleChange: (Boolean) -> Unit
) : suspend (rL.D_2) -> Unit {
    override suspend fun invoke(scope: rL.D_2) {
        // Only while loading: marks the state visible and reports false.
        if (viewModel.isLoading.value) {
            visibleState.value = true
            onVisibleChange(false)
        }
    }
}
