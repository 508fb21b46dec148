/*
 * Reduces an EpisodesListUiState when an episode is chosen: the copy ends loading, gets the view
 * model's current series rebuilt with the given episode list, and records the selected index, the
 * chosen episode and the origin map.
 */
package academy.episodes

import academy3.Episode

class EpisodeStateUpdater(
    private val viewModel: EpisodesListViewModel,
    private val episodes: ArrayList<Episode>,
    private val selectedIndex: Int,
    private val seriesInfo: Episode,
    private val extras: LinkedHashMap<String, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val state = value as EpisodesListUiState
        // The series comes from the view model's live state, not from the state passed in, so a
        // null series stays null.
        val series = (viewModel.state.value as EpisodesListUiState).series
        return state.copy(
            isLoading = false,
            series = series?.copyWith(episodes),
            currentEpisodeIndex = selectedIndex,
            currentEpisode = seriesInfo,
            origin = extras,
        )
    }
}
