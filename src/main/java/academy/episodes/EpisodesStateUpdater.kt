/*
 * Reduces an EpisodesListUiState by putting the given episode list into the view model's current
 * series, which is read from its live state; every other field of the passed state is kept.
 */
package academy.episodes

import academy3.Episode

class EpisodesStateUpdater(
    private val viewModel: EpisodesListViewModel,
    private val episodes: List<Episode>,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val state = value as EpisodesListUiState
        val series = (viewModel.state.value as EpisodesListUiState).series
        return state.copy(
            series = series?.copyWith(episodes),
        )
    }
}
