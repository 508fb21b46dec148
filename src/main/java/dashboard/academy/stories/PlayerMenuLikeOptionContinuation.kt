/*
 * Coroutine body that asks the view model's likeRepository to handle session state for the Shorts
 * topic and the given item's id.
 */
package dashboard.academy.stories

import academy3.TopicSelection
import app.academy.story.AcademyStoryItem
import kotlinx.coroutines.CoroutineScope

class PlayerMenuLikeOptionContinuation(
    val viewModel: AcademyStoryPlayerViewModel,
    val item: AcademyStoryItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.likeRepository.handleSessionState(TopicSelection.Shorts, item.id)
    }

}
