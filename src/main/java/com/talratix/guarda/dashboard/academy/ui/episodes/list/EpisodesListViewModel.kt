/*
 * Drives the episode list and playback flow of one series. The state is seeded from saved
 * navigation arguments at construction. User actions then advance the episode index, save watched
 * progress and send analytics events. Opening an episode navigates to the full-screen player
 * through a deeplink. Playback position, duration, the playing flag and the previous episode id
 * are kept in private fields shared by these methods, so the progress reports read whatever values
 * they hold at call time.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.list

import academy.AcademyTracker
import academy.EpisodeProgressUseCase
import academy.SaveProgressUseCase
import academy.SeriesUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import booleans.isTrue
import com.talratix.guarda.R
import episode.Episode
import episodes.EpisodesUseCase
import episodeslist.EpisodesListState
import events.AcademyEvents
import events.SeriesEvents
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.DeeplinkTransitions
import extensions.orZero

/**
 * A video counts as played to the end when at most this margin plus 100 ms remains. For example, a
 * duration of 600000 and a position of 589950 leave 10050, which is within 10100, so it counts as
 * finished.
 */
const val playerEndMarginMs = 10_000L

class EpisodesListViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val episodesUseCase: EpisodesUseCase,
  private val episodeProgressUseCase: EpisodeProgressUseCase,
  private val seriesUseCase: SeriesUseCase,
  private val videoProgressRepository: AcademyTracker,
  private val saveProgressUseCase: SaveProgressUseCase,
  private val featureFlags: FeatureFlags,
  private val academyEvents: AcademyEvents,
  private val seriesEvents: SeriesEvents,
  private val fireAndForgetScope: CoroutineScope,
) : BaseViewModel<EpisodesListState>() {
  override fun initialState() = EpisodesListState(isEpisodesLoading = true)

  private var isPlaying: Boolean = false

  // playback position and duration, in milliseconds
  private var watchedPosition: Long? = null
  private var videoDuration: Long? = null
  private var previousEpisodeId: Int? = null
  /**
   * -1 means there is no pending action. onEpisodeSelected reports a resolution only when this is
   * set.
   */
  private var pendingActionId = -1

  private val mutableOpenFullScreen = MutableLiveData<Boolean?>()
  val openFullScreen: LiveData<Boolean?> = mutableOpenFullScreen
  private var toOpenFullScreenPlayer: Boolean =
    savedStateHandle.get<Boolean>("isToOpenFullScreenPlayer").isTrue()
  private val fromDeeplink: Boolean = savedStateHandle.get<Boolean>("isFromDeeplink").isTrue()

  init {
    pendingActionId = savedStateHandle.get<Int>("pendingActionId") ?: -1

    savedStateHandle.apply {
      // Absent arguments fall back to series id 0, episode id -1 and an empty title.
      updateState(
        state.value.copy(
          currentSeriesid = get<Int>("seriesId") ?: 0,
          currentEpisodeid = get<Int>("episodeId") ?: -1,
          seriesTitle = get<String>("seriesTitle") ?: "",
        ),
      )
    }
  }

  fun onNextClicked(source: String? = null) {
    state.value.apply {
      // On the last episode, progress is saved and reported with no next episode. Navigation back
      // to the episodes destination happens only while playing.
      if (!hasNextEpisode) {
        saveWatchedTime()
        trackVideoProgress(null, source)
        if (!isPlaying) {
          return
        }
        navigateTo(AcademyNavigation.EpisodesDestination())
      } else {
        playNextEpisode(currentEpisodeIndex + 1, source)
      }
    }
  }

  fun playNextEpisode(
    nextEpisodeIndex: Int,
    source: String? = "",
    hasPlayedTillEnd: Boolean = true,
  ) {
    state.value.series?.let { series ->
      series.episodes?.let { episodes ->
        if (hasPlayedTillEnd && !nextEpisodeIndex.plus(1).equals(episodes.lastIndex)) {
          saveWatchedTime()
        }
        viewModelScope.launch {
          // The series is read again inside the coroutine, so access is checked against the state
          // at run time. An inaccessible series redirects to the episodes destination instead of
          // advancing.
          state.value.series?.let { series ->
            if (!series.isAccessibleToUser) {
              navigateTo(AcademyNavigation.EpisodesDestination())
            } else {
              episodes.getOrNull(nextEpisodeIndex)?.let {
                previousEpisodeId = it.id
              }
              updateState(state.value.copy(currentEpisodeIndex = nextEpisodeIndex))

              // Tracking runs in the injected scope rather than viewModelScope, so clearing the
              // ViewModel does not cancel it.
              fireAndForgetScope.launch {
                trackVideoProgress(episodes.getOrNull(nextEpisodeIndex), source)
              }
            }
          }
        }
      }
    }
  }

  private fun saveWatchedTime() {
    viewModelScope.launch {
      // The millisecond position is truncated to whole seconds, so 95500 becomes 95. A null
      // position stays null, and a missing current episode is sent as id 0.
      saveProgressUseCase.save(
        currentSeriesid = state.value.currentSeriesid,
        currentEpisodeId = state.value.currentEpisode?.id.orZero(),
        currentPositionInSeconds = watchedPosition?.div(1000)?.toInt(),
      )
    }
  }

  fun onEpisodeSelected(index: Int) {
    state.value.series?.let {
      // An index outside the episode list, or a series without episodes, does nothing.
      it.episodes?.getOrNull(index)?.let { episode ->
        updateState(state.value.copy(currentEpisode = episode))
        // Deeplink launches send the video-opened event. Other launches send the generic open
        // event only when full screen was not requested.
        if (fromDeeplink) {
          academyEvents.trackVideoOpened(state.value.currentSeriesid, episode.id, episode.videoId, fromHome = false)
        } else if (!toOpenFullScreenPlayer) {
          academyEvents.tracker.track(
            "MA_open_video_series",
            "Academy",
            hashMapOf(
              "series_id" to state.value.currentSeriesid,
              "episode_id" to episode.id,
              "video_id" to (episode.videoId ?: ""),
            ),
          )
        }
        if (pendingActionId != -1) {
          fireAndForgetScope.launch {
            videoProgressRepository.resolves(
              resolved = true,
              pendingActionId = pendingActionId,
              completedVideoId = state.value.videoId ?: "",
            )
          }
        }
        // The back stack is cleared on the way to the full-screen player. The previous episode id
        // is passed as -1 when none is set.
        navigateTo(
          AcademyNavigation.DeeplinkConfig(
            schemeResId = R.string.deeplink_scheme,
            hostResId = R.string.deeplink_host_academy_fullscreen,
            params = listOf(
              "seriesArg" to state.value.series,
              "currentEpisodeIndexArg" to index,
              "currentEpisodeArg" to state.value.currentEpisode,
              "hasPreviousEpisodeArg" to state.value.hasPreviousEpisode,
              "hasNextEpisodeArg" to state.value.hasNextEpisode,
              "previousEpisodeIdArg" to (previousEpisodeId ?: -1),
            ),
            transition = DeeplinkTransitions.ClearBackStack,
          ),
        )
      }
    }
  }

  fun trackVideoProgress(
    episode: Episode?,
    source: String?,
  ) {
    state.value.currentEpisode?.let { currentEpisode ->
      val totalDuration = videoDuration.orZero()
      val watchedTime = watchedPosition.orZero()
      val isVideoPlayedTillEnd: Boolean = totalDuration - watchedTime <= (playerEndMarginMs + 100)

      seriesEvents.track(
        seriesId = state.value.currentSeriesid,
        episodeId = currentEpisode.id,
        videoId = currentEpisode.videoId,
        previousEpisodeId = previousEpisodeId,
        nextEpisodeId = episode?.id,
        durationSeen = watchedTime,
        videoDuration = totalDuration,
        triggerType = source,
        videoWatchedTillEnd = isVideoPlayedTillEnd,
        isVideoWatchFullScreen = false,
      )
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Progress is reported with the "back_button" trigger only if playback was active when the
    // ViewModel is cleared.
    if (isPlaying) {
      trackVideoProgress(null, "back_button")
    }
  }
}
