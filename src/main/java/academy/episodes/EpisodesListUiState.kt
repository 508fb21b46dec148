/*
 * Immutable screen state for the episodes list. Its defaults describe an empty, unloaded screen,
 * and two values are derived once at construction from the fields.
 */
package academy.episodes

import academy3.Episode
import app.series.SeriesResponse
import uistate.UiState
import extensions.orZero
import com.talratix.guarda.domain.academy.MediaOrigin

data class EpisodesListUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val series: SeriesResponse? = null,
    val currentEpisodeIndex: Int = -1,
    val currentEpisode: Episode? = null,
    val seriesId: Int = 0,
    val seriesTitle: String = "",
    val seriesDescription: String = "",
    val episodeId: Int = -1,
    val origin: String? = null,
    val mediaOrigin: MediaOrigin? = null,
    val videos: Map<Int, Episode?> = emptyMap(),
    val showTutorial: Boolean = false,
    val updateGetStartedHomeSection: Boolean = false,
    val isFromDeeplink: Boolean = false,
    val isFromPushNotification: Boolean = false,
    val loadingEpisode: Int? = null,
) : UiState() {
    /**
     * Compares the series' episode count with the next index. For example, 5 episodes at index 3
     * gives 5 > 4, true; index 4 gives false. With no series and index -1, it gives 0 > 0, false.
     */
    val hasNextEpisode: Boolean = (series?.episodes?.size).orZero() > currentEpisodeIndex + 1

    /**
     * Follows the map's iteration order, and a null episode or missing metadata yields a null
     * entry at that position.
     */
    val videoIds: List<String?> = videos.values.map { it?.metadata?.own?.hls }
}
