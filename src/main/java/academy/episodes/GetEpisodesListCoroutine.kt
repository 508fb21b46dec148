/*
 * Loads the series for the state's seriesId and moves the episodes screen to its next state. On
 * success it stores the series and its title. If the series has episodes, it resolves the
 * requested episodeId to an index to open or track. If it has none, it navigates to the empty-list
 * screen. An error result only ends loading, and a network-unavailable result also ends loading
 * and navigates with the default options.
 */
package academy.episodes

import app.result.NetworkUnavailableResult
import app.result.Result2
import app.series.SeriesResponse
import app.navigation18.NavDefaults
import app.navigation18.NavDirection.NavigateToFragmentDirection
import app.loki.ui2.BooleanUtils

class GetEpisodesListCoroutine(
    private val viewModel: EpisodesListViewModel,
) {

    suspend fun invoke() {
        val currentViewModel = viewModel
        val state = currentViewModel.state
        val stateHolder = currentViewModel.state
        val result: Result2<SeriesResponse> = currentViewModel.getSeriesUseCase((state.value as EpisodesListUiState).seriesId)
        if (result is Result2.Success) {
            val series = result.data as SeriesResponse
            val isFromDeeplink = currentViewModel.isFromDeeplink
            val uiState = stateHolder.value
            // isFromDeeplink is copied from the existing state, not from the view model flag read
            // just above.
            stateHolder.value = uiState.copy(
                isLoading = false,
                series = series,
                seriesTitle = series.title,
                isFromDeeplink = uiState.isFromDeeplink,
            )
            if (series.episodeCount > 0) {
                // Seeds one empty video slot per episode position, so three episodes give {0=null,
                // 1=null, 2=null}.
                currentViewModel.updateState { copy(videos = series.episodes.indices.associateWith { null }) }
                val episodes = series.episodes
                val episodeId = (state.value as EpisodesListUiState).episodeId
                // -1 means no episode was requested, and an id not found in the list also gives
                // null, so index is either null or a valid position.
                val index = if (episodeId == -1) {
                    null
                } else {
                    episodes.indexOfFirst { it.id == episodeId }.takeIf { it != -1 }
                }
                // In full-screen mode a found episode is selected, and a missing one is tracked as
                // a deeplink open with no episode. Otherwise only a deeplink with no matching
                // episode is tracked.
                if (currentViewModel.isToOpenFullScreenPlayer) {
                    if (index != null) {
                        currentViewModel.onEpisodeSelect(index)
                    } else if (isFromDeeplink) {
                        currentViewModel.trackEpisodeOpened(null)
                    }
                } else if (isFromDeeplink && index == null) {
                    currentViewModel.trackEpisodeOpened(null)
                }
            } else {
                val seriesTitle = (state.value as EpisodesListUiState).seriesTitle
                // A missing or false saved-state entry counts as not coming from academy home.
                val isFromAcademyHome = BooleanUtils.isTrue(currentViewModel.savedStateHandle.get<Boolean>("isFromAcademyHome"))
                val seriesTitleText: String = seriesTitle
                currentViewModel.navigateTo(NavigateToFragmentDirection(EmptyEpisodesListAction(seriesTitleText, isFromAcademyHome)))
            }
        }
        // These checks are separate ifs rather than else branches, so a result that matches more
        // than one type runs every matching block.
        if (result is Result2.ErrorResult) {
            val uiState = stateHolder.value
            stateHolder.value = uiState.copy(
                isLoading = false,
            )
        }
        if (result is NetworkUnavailableResult) {
            val uiState = stateHolder.value
            stateHolder.value = uiState.copy(
                isLoading = false,
            )
            currentViewModel.navigateTo(NavDefaults.defaultOptions)
        }
        return Unit
    }
}
