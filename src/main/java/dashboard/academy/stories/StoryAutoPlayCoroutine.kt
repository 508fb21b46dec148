/*
 * Suspending action that, when auto-play is enabled, rewinds the story video to position 0 and
 * then runs the completion callback; when auto-play is disabled it does nothing.
 */
package dashboard.academy.stories

import app.player4.VideoPlayerState

internal class StoryAutoPlayCoroutine(
    private val isAutoPlayVideo: Boolean,
    private val appVideoPlayerState: VideoPlayerState,
    private val onAutoPlayComplete: () -> Unit
) {

    suspend operator fun invoke() {
        if (isAutoPlayVideo) {
            appVideoPlayerState.seekTo(0L)
            onAutoPlayComplete()
        }
    }
}
