/*
 * Holds the state of a shorts player screen: loading, refresh and error flags, the section,
 * episodes keyed by index, a selected index starting at -1, neighbour flags, origin and viewed
 * duration.
 */
package app.shorts.player

import academy3.AcademySection
import academy3.Episode
import uistate.UiState
import com.talratix.guarda.domain.academy.MediaOrigin

internal data class ShortsPlayerUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val sectionData: AcademySection? = null,
    val videos: Map<Int, Episode?> = emptyMap(),
    val selectedVideoIndex: Int = -1,
    val showPlayer: Boolean = true,
    val currentEpisode: Episode? = null,
    val hasPreviousEpisode: Boolean = false,
    val hasNextEpisode: Boolean = false,
    val mediaOrigin: MediaOrigin? = null,
    val isFromPushNotification: Boolean? = null,
    val durationViewed: Long = 0L,
) : UiState() {
    /**
     * Computed once per instance in map order, with null wherever an episode or nested field is
     * missing.
     */
    val titles = videos.map { it.value?.metadata?.own?.hls }
}
