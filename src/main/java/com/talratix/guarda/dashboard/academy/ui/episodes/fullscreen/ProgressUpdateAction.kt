/*
 * Handles player progress reports. A valid report stores position and duration on the view model,
 * and a report for the current episode's asset near its end marks that episode completed. The
 * completed copy replaces the episode inside the series and as currentEpisode in mutableUiState,
 * and then markEpisodeAsCompleted runs in viewModelScope.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.fullscreen

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import episode.Episode
import kotlinx.coroutines.launch
import player.AcademyFullscreenPlayerViewModel
import player.PlayerUiState
import series.Series

class ProgressUpdateAction(
    private val receiver: AcademyFullscreenPlayerViewModel
) : (String, Long, Long) -> Unit {
    override fun invoke(digitalAssetId: String, position: Long, duration: Long) {
        // Reports with a zero or negative duration, or a negative position, are ignored entirely,
        // including the stores below.
        val isProgressEventValid: Boolean = duration > 0 && position >= 0

        val uiState: State<PlayerUiState> = receiver.uiState
        val currentEpisode: Episode? = uiState.value.currentEpisode

        if (isProgressEventValid && currentEpisode != null) {

            // Stored for every valid report, even one whose asset id differs from the current
            // episode's.
            receiver.durationMs = duration
            receiver.positionMs = position

            val currentEpisodeDigitalAssetId: String? = currentEpisode.media?.digitalAsset?.id
            // Mark the episode as completed once fewer than ~10 seconds remain
            if (digitalAssetId == currentEpisodeDigitalAssetId &&
                currentEpisode.isCompleted.not() &&
                duration - position <= 10100L
            ) {
                // Example: duration 300000 and position 290000 leave 10000 ms, within 10100, so
                // this branch runs while isCompleted is false.
                val series: Series? = uiState.value.series
                val allEpisodesList: MutableList<Episode> =
                    series?.episodes?.toMutableList() ?: mutableListOf()
                // indexOf gives -1 when the series is null or does not contain the episode, and
                // then nothing is updated or launched.
                val currentEpisodeIndex: Int = allEpisodesList.indexOf(currentEpisode)

                val nextEpisode: Episode? = if (currentEpisodeIndex >= 0) {
                    val updatedCurrentEpisode: Episode = allEpisodesList[currentEpisodeIndex].copy(
                        isCompleted = true,
                    )
                    allEpisodesList[currentEpisodeIndex] = updatedCurrentEpisode

                    updatedCurrentEpisode
                } else null

                // Once uiState reflects the completed copy as currentEpisode, the isCompleted
                // check stops later reports from marking the same episode again.
                nextEpisode?.also {
                    receiver.mutableUiState.value = receiver.mutableUiState.value.copy(
                        series = receiver.uiState.value.series?.withEpisodes(allEpisodesList),
                        currentEpisode = it,
                    )
                    receiver.viewModelScope.launch {
                        receiver.markEpisodeAsCompleted(it)
                    }
                }
            }
        }
    }
}
