/*
 * State reducer that builds a new EpisodesListUiState from its constructor values. For a null
 * series, episode, media origin or origin, it falls back to the view model's current state. The
 * incoming state is not read, so any field not set here, such as isLoading, returns to its
 * default.
 */
package academy.episodes

import academy3.Episode
import app.series.SeriesResponse
import extensions.orZero
import com.talratix.guarda.domain.academy.MediaOrigin
import kotlin.jvm.functions.Function1

class EpisodesListStateUpdate(
    val viewModel: EpisodesListViewModel,
    val series: SeriesResponse?,
    val episodeId: Int?,
    val currentEpisode: Episode?,
    val mediaOrigin: MediaOrigin?,
    val origin: String?,
    val isFromDeeplink: Boolean?,
    val isFromPushNotification: Boolean?
) : Function1<EpisodesListUiState, EpisodesListUiState> {
    override fun invoke(it: EpisodesListUiState): EpisodesListUiState {
        val showTutorial = viewModel.appSharedPreferences.isToShowEpisodesTutorial
        // A null series or a null count gives zero, which leaves the map empty.
        val totalEpisodes = (this.series?.episodeCount).orZero()
        // Reserves one null slot per episode index, in insertion order. For example, a count of 3
        // gives keys 0, 1 and 2, all null.
        val map = LinkedHashMap<Int, Episode?>()
        for (i in 0 until totalEpisodes) {
            map[i] = null
        }
        val currentSeries =
            this.series ?: viewModel.state.value.series
        // The id falls back to the series already in the view model's state, and to 0 if there is
        // none.
        val currentSeriesId =
            this.series?.id ?: if (viewModel.state.value.series != null) viewModel.state.value.series!!.id else 0
        val lastWatchedEpisode = currentEpisode ?: viewModel.state.value.currentEpisode
        val videoOrigin = mediaOrigin ?: viewModel.state.value.mediaOrigin
        val currentOrigin = origin ?: viewModel.state.value.origin
        // episodeId, isFromDeeplink and isFromPushNotification are forced non-null, so a null in
        // any of them throws NullPointerException here.
        return EpisodesListUiState(
            series = currentSeries,
            currentEpisodeIndex = episodeId!!,
            currentEpisode = lastWatchedEpisode,
            seriesId = currentSeriesId,
            origin = currentOrigin,
            mediaOrigin = videoOrigin,
            videos = map,
            showTutorial = showTutorial,
            isFromDeeplink = isFromDeeplink!!,
            isFromPushNotification = isFromPushNotification!!
        )
    }
}
