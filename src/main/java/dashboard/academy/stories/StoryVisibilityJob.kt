package dashboard.academy.stories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import app.player4.VideoPlayerState

class StoryVisibilityJob(
    private val pagerState: MutableIntState,
    private val page: Int,
    private val player: PagerState,
    private val stateHolder: VideoPlayerState,
) {
    // Only the current page controls playback.
    suspend operator fun invoke() {
        if (pagerState.intValue != page) return

        // Pauses while the pager is scrolling. Otherwise play is called only when not already
        // playing.
        if (player.isScrollInProgress) {
            stateHolder.pause()
        } else if (!player.isScrollInProgress && !stateHolder.isPlaying.value) {
            stateHolder.play()
        }
    }
}
