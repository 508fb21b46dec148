/*
 * Sends the watched-time reminder for one Shorts episode when run as a coroutine body. It ignores
 * its scope and reads the repository and end time from the view model at run time.
 */
package dashboard.academy.stories

import academy3.TopicSelection
import app.academy.story.ShortsItem
import kotlinx.coroutines.CoroutineScope

internal class EpisodeWatchedTimeRunner(
    private val viewModel: AcademyStoryPlayerViewModel,
    private val episode: ShortsItem
) : suspend CoroutineScope.() -> Unit {
    /**
     * Integer division truncates, so an endTime of 90500 ms becomes 90; a null endTime is sent as
     * null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contentRepository.sendReminder(
            selection = TopicSelection.Shorts,
            episodeId = episode.id,
            // Milliseconds to whole seconds
            endTime = viewModel.endTime?.let { (it / 1000L).toInt() }
        )
    }
}
