/*
 * Records one view of a short opened from the story row, tagged with source STORY, when run as a
 * coroutine body; the scope argument is unused.
 */
package dashboard.academy.stories

import academy3.TopicSelection
import app.academy.story.ShortsItem
import com.talratix.guarda.academy.common.logic.media.ShortSource
import kotlinx.coroutines.CoroutineScope

internal class OpenShortRunner(
    private val viewModel: AcademyStoryPlayerViewModel,
    private val story: ShortsItem
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resourceProvider.submitShortView(
            selection = TopicSelection.Shorts,
            elementId = story.id,
            source = ShortSource.STORY
        )
    }
}
