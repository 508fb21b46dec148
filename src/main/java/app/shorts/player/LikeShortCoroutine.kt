/*
 * Calls the view model's likeUseCase with the source type and the episode's id and returns its
 * result, which onLikeShortClicked checks for Success.
 */
package app.shorts.player

import academy3.Episode
import academy3.TopicSelection

internal class LikeShortCoroutine(
    private val viewModel: AcademyFullscreenShortsPlayerViewModel,
    private val sourceType: TopicSelection,
    private val episode: Episode
) {
    suspend operator fun invoke() = episode.id.let { episodeId ->
        viewModel.likeUseCase.handleSessionState(sourceType, episodeId)
    }
}
