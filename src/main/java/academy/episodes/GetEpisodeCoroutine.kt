/*
 * Loads the full episode at startIndex through the view model's getEpisodeUseCase, then hands the
 * result to handleEpisodeResult with the preload flag false and the series title.
 */
package academy.episodes

import academy3.Episode

class GetEpisodeCoroutine(
    private val episodes: List<Episode>,
    private val startIndex: Int,
    private val viewModel: EpisodesListViewModel,
    private val seriesTitle: String,
) {

    suspend fun invoke() {
        val currentViewModel = viewModel
        // Throws IndexOutOfBoundsException when startIndex is outside the list.
        val episode = episodes[startIndex]
        val getEpisodeUseCase = currentViewModel.getEpisodeUseCase
        val result = getEpisodeUseCase(episode.id)
        currentViewModel.handleEpisodeResult(false, startIndex, result, seriesTitle)
    }
}
