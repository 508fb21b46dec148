/*
 * Preloads the episode at index through the view model's getEpisodeUseCase, then passes the result
 * to handleEpisodeResult with the preload flag true and an empty series title.
 */
package academy.episodes

import academy3.Episode

class PreloadEpisodeCoroutine(
    private val viewModel: EpisodesListViewModel,
    private val episodes: List<Episode>,
    private val index: Int,
) {

    suspend fun invoke() {
        val getEpisodeUseCase = viewModel.getEpisodeUseCase
        val episodeId = episodes[index].id
        val result = getEpisodeUseCase(episodeId)
        viewModel.handleEpisodeResult(true, index, result, "")
    }
}
