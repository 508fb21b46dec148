/*
 * Passes the story's id to onUrlChange only when enabled is true and visibleState currently holds
 * true; in any other case the callback is not called.
 */
package app.effects2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import story.AsyncVideoPhoenixStoryItem

class MediaUrlEffect(
    private val enabled: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val onUrlChange: (String?) -> Unit,
    private val story: AsyncVideoPhoenixStoryItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled && visibleState.value) {
            onUrlChange(story.id)
        }
    }
}
