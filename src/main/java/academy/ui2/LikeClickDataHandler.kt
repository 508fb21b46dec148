/*
 * Picks the topic selection that matches the liked episode's type and passes it, with the episode
 * id, to the search helper's session handling.
 */
package academy.ui2

import academy3.TopicSelection
import com.talratix.guarda.academy.common.logic.domain.EpisodeType

class LikeClickDataHandler(
    private val viewModel: AcademyViewModel,
    private val episodeType: EpisodeType,
    private val episodeId: Int
) {
    suspend operator fun invoke() {
        val searchHelper = viewModel.searchHelper
        // Only SHORT maps to Shorts, and every other episode type falls back to Audios.
        val topicSelection = if (episodeType == EpisodeType.SHORT) TopicSelection.Shorts else TopicSelection.Audios
        searchHelper.handleSessionState(topicSelection, episodeId)
    }
}
