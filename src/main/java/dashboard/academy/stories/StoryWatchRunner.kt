/*
 * A coroutine body that passes one story's id to the view model's navigator.fetchStory; it does
 * not use the scope it receives.
 */
package dashboard.academy.stories

import app.academy.story.StoryInfo
import kotlinx.coroutines.CoroutineScope

internal class StoryWatchRunner(
    private val viewModel: AcademyStoryPlayerViewModel,
    private val storyWatch: StoryInfo
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.fetchStory(storyWatch.id)
    }
}
