package dashboard.academy.stories

import androidx.compose.runtime.MutableIntState
import app.player4.VideoPlayerState

data class StoryPageJob(
    val page: Int,
    val pagerState: MutableIntState,
    val stateHolder: VideoPlayerState,
) {
    // Plays the video of the current page and pauses it on the others.
    suspend operator fun invoke() {
        // Each job acts only on its own page's holder, so every page needs its own job.
        val currentPage = pagerState.intValue
        if (page == currentPage) {
            stateHolder.play()
        } else {
            stateHolder.pause()
        }
    }
}
