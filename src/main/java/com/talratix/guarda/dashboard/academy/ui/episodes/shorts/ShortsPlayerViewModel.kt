/*
 * Shows a swipeable list of short videos from one section and reports playback events. The
 * constructor reads the section and the chosen video from saved state, fills the state with an
 * empty video slot per episode, then calls updatePlayback. updatePlayback loads the current page
 * and preloads its two neighbours, and each fetched video passes through updateVideo into the
 * shared state map. The fields selectedEpisode, pageStartTime and videoStartTime are read by
 * trackBack when it sends a playback event.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.shorts

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import academy.AcademyNavigator
import academy.EpisodeMapper
import academy.PlayerMapper
import academy.ShortsRepository
import base.BaseViewModel
import events.AcademyEvents
import events.SeriesEvents
import logging.Logger
import model.SectionUiModel
import model.ShortsUiItem
import navigation.AcademyNavigation
import app.result.Result2 as Result
import uistate.ShortsState
import video.ShortsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps a Context for the whole life of the view model, and the lint warning about that is
 * suppressed here.
 */
@SuppressLint("StaticFieldLeak")
class ShortsPlayerViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val shortsRepository: ShortsRepository,
    private val episodeMapper: EpisodeMapper,
    private val playerMapper: PlayerMapper,
    private val logger: Logger,
    private val seriesEvents: SeriesEvents,
    private val academyEvents: AcademyEvents,
    private val academyNavigator: AcademyNavigator,
    private val fireAndForgetScope: CoroutineScope
) : BaseViewModel<ShortsState>() {

    /**
     * Id of the episode shown before the current one, sent as selectedEpisode in playback events.
     */
    var selectedEpisode: Int? = null
    /**
     * Both start times are set from outside this class, and trackBack reads a missing one as 0.
     */
    var pageStartTime: Long? = null
    var videoStartTime: Long? = null

    val navigationContext = AcademyNavigation.Shorts
    private val _isPlayerReady = MutableLiveData<Boolean>()
    val isPlayerReady: LiveData<Boolean> = _isPlayerReady

    init {
        // Both arguments are required, so a missing section or video id throws here, before any
        // state is set.
        val episode: SectionUiModel = requireNotNull(savedStateHandle["sectionData"])
        val selectedVideo: Int = requireNotNull(savedStateHandle["selectedVideoId"])

        // With episode ids [10, 20, 30] and selectedVideoId 20 this gives 1, while an unknown id
        // (-1) or a null list falls back to 0.
        val selectedIndex = episode.episodes?.indexOfFirst { it.id() == selectedVideo }?.takeIf { it >= 0 } ?: 0

        val isDeeplink: Boolean = savedStateHandle["isFromDeeplink"] ?: false
        val pendingActionId: Int = savedStateHandle["pendingActionId"] ?: -1

        // Every episode index starts with a null video, so three episodes give {0: null, 1: null,
        // 2: null}, and a null slot means not yet fetched.
        state.value.copy(
            section = episode,
            selectedVideoIndex = selectedIndex,
            videos = (0 until (episode.episodes?.size ?: 0)).associateWith { null },
            isFirstEpisode = selectedIndex == 0,
        ).also {
            updateState(it)
        }

        // The episode before the selected one counts as the previously selected episode
        if (selectedIndex - 1 >= 0) {
            selectedEpisode = episode.episodes?.get(selectedIndex - 1)?.id()
        }

        // The first load has no source and trackBack is false, so it sends no back event.
        updatePlayback(
            null,
            selectedIndex,
            isFromDeeplink = isDeeplink,
            pendingActionId = pendingActionId,
            trackBack = false
        )
    }

    override fun initialState(): ShortsState = ShortsState(isLoading = true)

    fun updatePlayback(
        source: String?,
        currentIndex: Int,
        trackBack: Boolean = false,
        isFromDeeplink: Boolean = false,
        pendingActionId: Int = -1
    ) {
        // Without episodes nothing is loaded and isLoading stays true.
        val episodes = state.value.section?.episodes ?: return
        val isLastEpisode = currentIndex == episodes.lastIndex

        // On the last episode no reset is started.
        if (trackBack && !isLastEpisode) {
            resetToDeeplink()
        }

        viewModelScope.launch {
            loadShortsPage(episodes, currentIndex, source, isFromDeeplink, pendingActionId)
        }
        // This runs at once, without waiting for the page load launched above.
        loadNearVideos(currentIndex)
    }

    /**
     * Fetches only the videos at index - 1 and index + 1 whose slot is still null. A failed fetch
     * is dropped and leaves the slot null, so a later call tries again.
     */
    fun loadNearVideos(index: Int) {
        val episodes = state.value.section?.episodes ?: return
        val isLast = index == episodes.lastIndex
        val isFirst = index == 0

        if (!isFirst) {
            val prev = index - 1
            if (state.value.videos[prev] == null) {
                val prevId = episodes[prev].id()
                viewModelScope.launch {
                    shortsRepository.getVideo(prevId, state.value.source)
                        .takeIf { it is Result.Success }
                        ?.let {
                            updateVideo(
                                index = prev,
                                isNearVideo = true,
                                video = (it as Result.Success<ShortsData>).data,
                                source = null,
                                isFromDeeplink = false,
                                pendingActionId = -1,
                            )
                        }
                }
            }
        }

        if (!isLast) {
            val next = index + 1
            if (state.value.videos[next] == null) {
                val nextId = episodes[next].id()
                viewModelScope.launch {
                    shortsRepository.getVideo(nextId, state.value.source)
                        .takeIf { it is Result.Success }
                        ?.let {
                            updateVideo(
                                index = next,
                                isNearVideo = true,
                                video = (it as Result.Success<ShortsData>).data,
                                source = null,
                                isFromDeeplink = false,
                                pendingActionId = -1,
                            )
                        }
                }
            }
        }
    }

    /**
     * When isNearVideo is false, the video becomes the current one and the one it replaces becomes
     * selectedEpisode.
     */
    private fun updateVideo(
        index: Int,
        isNearVideo: Boolean,
        video: ShortsData,
        source: String?,
        isFromDeeplink: Boolean,
        pendingActionId: Int
    ) {
        val videos = state.value.videos.toMutableMap()

        if (isFromDeeplink) {
            academyEvents.onVideoViewed(
                contentId = null,
                assetId = video.id,
                itemLength = video.duration,
                fromAction = true,
            )
        }

        // This runs before the state changes, so trackBack still reports the outgoing video and
        // passes the incoming id as episodeId.
        source?.let {
            trackBack(
                trackBack = it,
                id = video.id
            )
        }
        videos[index] = video

        // Preloaded neighbouring videos only fill the cache, the shown video stays the same
        if (isNearVideo) {
            updateState(state.value.copy(videos = videos))
            return
        }

        if (state.value.currentVideo != null) {
            selectedEpisode = state.value.currentVideo?.id
        }

        // Elvis binds tighter than >, so with 3 episodes index 1 gives 3 > 2, true, and index 2
        // gives false.
        val nextIndex = state.value.section?.episodes?.size ?: 0 > index + 1

        updateState(
            state.value.copy(
                isLoading = false,
                videos = videos,
                selectedVideoIndex = index,
                currentVideo = video,
                hasPreviousEpisode = index > 0,
                hasNextEpisode = nextIndex
            )
        )
        // -1 means there is no pending action. The call runs on the injected scope, not on
        // viewModelScope.
        if (pendingActionId != -1) {
            fireAndForgetScope.launch { trackPendingAction(pendingActionId) }
        }
    }

    /**
     * Sends a final "back_button" event with no episode id. If no video was ever shown, nothing is
     * sent.
     */
    override fun onCleared() {
        super.onCleared()
        trackBack(
            trackBack = "back_button",
        )
    }

     /**
      * Returns null when the index is out of range or the item is not a ShortsUiItem.
      */
     fun currentEpisode(): ShortsUiItem? = state.value.section?.episodes
        ?.getOrNull(state.value.selectedVideoIndex) as? ShortsUiItem

    fun resetToDeeplink() {
        viewModelScope.launch {
            handleDeeplinkTransition()
        }
    }

    fun trackBack(
        trackBack: String?,
        id: Int? = null
    ) {
        // No event is sent until a video has been shown.
        val currentVideo = state.value.currentVideo ?: return

        val startTime = pageStartTime ?: 0L
        val videoStart = videoStartTime ?: 0L

        val currentVideoId = currentVideo.id

        seriesEvents.onPlayback(
            contentId = null,
            assetId = currentVideoId,
            itemLength = currentVideo.duration,
            selectedEpisode = selectedEpisode,
            episodeId = id,
            whereFrom = startTime,
            timestamp = videoStart,
            trackBack = trackBack,
            hasJustStarted = (videoStart - startTime) <= 10100,
            fromBackCard = true,
        )
    }

}
