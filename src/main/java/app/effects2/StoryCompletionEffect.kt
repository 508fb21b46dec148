/*
 * When the player state reports loading, sets visibleState to true and then calls onVisibleChange
 * with false; when it is not loading, neither is touched.
 */
package app.effects2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.player4.VideoPlayerState

class StoryCompletionEffect(
    private val viewModel: VideoPlayerState,
    private val visibleState: MutableState<Boolean>,
    private val onVisibleChange: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isLoading.value) {
            visibleState.value = true
            onVisibleChange(false)
        }
    }
}
