/*
 * Drives a fullscreen, swipeable player over one academy section's items, fetching each item's
 * Episode through the repository and keeping the results in a per-index map in the UI state.
 * Start-up reads the section, the selected id and the entry flags from the saved state, then loads
 * that item. Each load also prefetches its two neighbours in the background; these fill the map
 * without moving the selection. Player progress updates feed watched-time and length fields, which
 * the swipe, completion and exit paths report. Like, series and close act on the episode currently
 * in state.
 */
package app.shorts.player

import android.annotation.SuppressLint
import android.content.Context
import academy3.AcademySection
import academy3.AcademyShortsSectionItem
import academy3.Episode
import academy3.TopicSelection
import analytics.academy.AcademyTracker
import analytics.academy.PlayerTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.academy.usecases.WatchMediaUseCase
import app.academy.usecases.WatchedTimeMediaUseCase
import extensions.orFalse
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDefaults
import app.navigation18.NavDirection
import extensions.orZero
import app.reminders.ScheduleRemindersAlarmsUseCase
import app.result.Result2 as ApiResult
import app.result.NetworkUnavailableResult
import com.talratix.guarda.R
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin
import app.common.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pending.actions.usecases.CompletePendingActionUseCase
import repository.MediaGoalRepository

/**
 * The held Context is used only for the error toast.
 */
@SuppressLint("StaticFieldLeak")
internal class AcademyFullscreenShortsPlayerViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val shortsRepository: MediaGoalRepository,
    internal val watchEpisodeUseCase: WatchMediaUseCase,
    private val watchTimeUseCase: WatchedTimeMediaUseCase,
    private val completePendingAction: CompletePendingActionUseCase,
    private val seriesEvents: PlayerTracker,
    private val academyEvents: AcademyTracker,
    internal val likeUseCase: ScheduleRemindersAlarmsUseCase,
    private val fireAndForgetScope: CoroutineScope
) : BaseStateViewModel<ShortsPlayerUiState>() {
    /**
     * Holds the length in ms that the player last reported through onProgressUpdate, and is sent
     * as the video length in the exit event; it is null, read as 0, until the first update.
     */
    private var playStartTime: Long? = null
    /**
     * The last reported position in ms; setWatchedTimeEpisode sends it in seconds, and
     * trackWatchEvent compares it with the length.
     */
    private var watchedTime: Long? = null

    private val mutableUiEvents = MutableLiveData<Boolean>()
    val uiEvents: LiveData<Boolean> = mutableUiEvents

    /**
     * Taken when a load returns an ErrorResult, after the toast.
     */
    private val failureAction = NavDirection.FinishActivity

    /**
     * Read once at creation, with a missing key counting as false; unlike the parameters of the
     * same name, these fields decide mediaOrigin in onVideoLoaded and trackWatchEvent.
     */
    private val isFromDeeplink: Boolean = savedStateHandle.get<Boolean>("isFromDeeplink").orFalse()
    private val isFromPushNotification = savedStateHandle.get<Boolean>("isFromPushNotification").orFalse()

    /**
     * Reads the latest state on each access, so two reads in one method, or one after a
     * suspension, can see different values.
     */
    private val currentState: ShortsPlayerUiState get() = state.value

    init {
        // requireNotNull throws when the saved state lacks the section or the selected id, so the
        // screen cannot start without both.
        val section = requireNotNull<AcademySection>(savedStateHandle["sectionData"])
        val items = section.items
        val indexOfVideoId = requireNotNull<Int>(savedStateHandle["selectedVideoId"])
        // An id that no item has, or a section with no item list, gives 0.
        val selectedVideoIndex = items?.indexOfFirst { it.id == indexOfVideoId }?.takeIf { it >= 0 } ?: 0
        val origin = savedStateHandle.get<String?>("origin")
        val pendingActionId = savedStateHandle.get<Int?>("pendingActionId") ?: -1
        // Saved in seconds and kept in ms: 15 becomes 15000.
        val durationViewed = (savedStateHandle.get<Int?>("durationViewed") ?: 0) * 1000L
        // One null slot per item index, e.g. keys 0..4 for five items; a slot fills when its
        // Episode is fetched, and an item list that is null or empty gives an empty map.
        val videos = (0 until (items?.size ?: 0)).associateWith<Int, Episode?> { null }
        val mediaOrigin = savedStateHandle.get<MediaOrigin>("mediaOrigin")

        // showPlayer starts true only for index 0; any other start waits for onVideoLoaded to set
        // it.
        updateState {
            copy(
                sectionData = section,
                videos = videos,
                selectedVideoIndex = selectedVideoIndex,
                showPlayer = selectedVideoIndex == 0,
                mediaOrigin = mediaOrigin,
                durationViewed = durationViewed
            )
        }
        // The saved "origin" string goes in as pendingActionTag and becomes the deeplink event's
        // origin, while the origin argument is null, so the first load sends no exit event.
        loadShortsVideo(
            selectedVideoIndex,
            null,
            false,
            isFromDeeplink,
            pendingActionId,
            origin,
            isFromPushNotification
        )
    }

    private fun toAnalyticsContent(
        e: Episode,
        type: TopicSelection?,
        seriesId: Int?
    ): Triple<AcademyContent, Int?, Int?> {
        // trackWatchEvent uses only the content kind; ids are returned only for shorts and audios,
        // and any other or null type gives UNKNOWN.
        return when (type) {
            TopicSelection.Shorts -> Triple(AcademyContent.SHORT, e.id, seriesId)
            TopicSelection.Audios -> Triple(AcademyContent.AUDIO, e.id, null)
            else -> Triple(AcademyContent.UNKNOWN, null, null)
        }
    }

    /**
     * Null when the selected index is out of range or the item is not a shorts item. A short with a
     * series offers the series' episodes.
     */
    fun getCurrentVideo(): AcademyShortsSectionItem? {
        return currentState.let { state ->
            val index = state.selectedVideoIndex
            state.sectionData?.items?.getOrNull(index) as? AcademyShortsSectionItem
        }
    }

    private fun prefetchAdjacentVideos(centerIndex: Int, isFromPushNotification: Boolean) {
        val state = currentState
        val sectionData = state.sectionData ?: return
        val videosForEpisodes = sectionData.items ?: return
        val type = sectionData.type

        val previousIndex = centerIndex - 1
        val nextIndex = centerIndex + 1

        val isFirst = centerIndex == 0
        val isLast = centerIndex == videosForEpisodes.lastIndex

        // A neighbour is fetched only when its slot is null in the state snapshot taken here, so a
        // slot already filled is not fetched again; index 0 has no previous item and the last
        // index no next.
        if (!isFirst && state.videos[previousIndex] == null) {
            videosForEpisodes.getOrNull(previousIndex)?.let { section ->
                viewModelScope.launch {
                    val result = shortsRepository.updatePreference(type, section.id)
                    // Failures are dropped; with the prefetch flag set, onVideoLoaded only stores
                    // the Episode and leaves the selection, the player and analytics untouched.
                    if (result is ApiResult.Success) {
                        onVideoLoaded(previousIndex, true, result.data, null, false, -1, null, isFromPushNotification)
                    }
                }
            }
        }

        if (!isLast && state.videos[nextIndex] == null) {
            videosForEpisodes.getOrNull(nextIndex)?.let { section ->
                viewModelScope.launch {
                    val result = shortsRepository.updatePreference(type, section.id)
                    if (result is ApiResult.Success) {
                        onVideoLoaded(nextIndex, true, result.data, null, false, -1, null, isFromPushNotification)
                    }
                }
            }
        }
    }

    private fun loadShortsVideo(
        videoIndex: Int,
        origin: String?,
        isFromSwipe: Boolean,
        isFromDeeplink: Boolean,
        pendingActionId: Int,
        pendingActionTag: String?,
        isFromPushNotification: Boolean
    ) {
        val activeVideosState = currentState
        val sectionData = activeVideosState.sectionData ?: return
        val videosForEpisodes = sectionData.items ?: return

        val isLastIndex = videoIndex + 1 == videosForEpisodes.lastIndex

        // A swipe first reports the watched time of the episode being left, while currentEpisode
        // still holds it.
        if (isFromSwipe && !isLastIndex)
            setWatchedTimeEpisode()

        viewModelScope.launch {
            // videoIndex must lie within the items; the lookup runs inside the coroutine, so an
            // out-of-range index fails there.
            val videoSection = videosForEpisodes[videoIndex]
            shortsRepository.updatePreference(sectionData.type, videoSection.id).let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        onVideoLoaded(
                            videoIndex,
                            false,
                            result.data,
                            origin,
                            isFromDeeplink,
                            pendingActionId,
                            pendingActionTag,
                            isFromPushNotification
                        )
                    }

                    is NetworkUnavailableResult -> {
                        // When offline, the error state is set and navigation goes to
                        // NavDefaults.defaultOptions, with no toast.
                        updateState {
                            copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                        navigateTo(NavDefaults.defaultOptions)
                    }

                    is ApiResult.ErrorResult -> {
                        updateState {
                            copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                        // Any other API error shows a toast and then closes through failureAction.
                        appContext.showToast(R.string.common_something_went_wrong)
                        navigateTo(failureAction)
                    }

                    else -> Unit
                }
            }
        }

        // Runs right after the launch, before the fetch above returns, so it sees this index's
        // slot as either still empty or already filled by an earlier prefetch.
        prefetchAdjacentVideos(videoIndex, isFromPushNotification)
    }

    private fun onVideoLoaded(
        videoIndex: Int,
        isBackgroundPrefetchOnly: Boolean,
        result: Episode,
        origin: String?,
        isFromDeeplink: Boolean,
        pendingActionId: Int,
        pendingActionTag: String?,
        isFromPushNotification: Boolean
    ) {
        // Copies the map, so the new Episode goes into a fresh map that is then handed to
        // updateState.
        val activeVideos = currentState.videos.toMutableMap()
        val sectionData = currentState.sectionData
        if (isFromDeeplink) {
            // getCurrentVideo still reads the selection from before this load; at start-up that is
            // the index chosen in init.
            val currentVideo = getCurrentVideo()
            with(result) {
                academyEvents.trackOpenVideoDeeplink(
                    seriesId = currentVideo?.seriesId,
                    episodeId = id,
                    mediaId = id,
                    mediaParentId = currentVideo?.seriesId,
                    type = AcademyContent.SHORT.type,
                    videoId = videoId,
                    isShort = true,
                    origin = pendingActionTag
                )
            }
        }

        // Non-null only for swipes; the exit event goes out before the state update below, so it
        // still describes the episode being left, with the watchedTime and playStartTime gathered
        // while that episode played.
        if (origin != null) {
            trackWatchEvent(origin, sectionData?.type)
        }

        activeVideos[videoIndex] = result

        // Prefetches stop here: the slot fills, but the selection and currentEpisode stay on the
        // item being watched.
        if (isBackgroundPrefetchOnly) {
            updateState {
                copy(
                    videos = activeVideos
                )
            }
            return
        }

        // The deeplink field set at creation wins over the push flag; otherwise the state's
        // mediaOrigin is kept.
        updateState {
            copy(
                videos = activeVideos,
                selectedVideoIndex = videoIndex,
                currentEpisode = result,
                showPlayer = true,
                mediaOrigin = if (this@AcademyFullscreenShortsPlayerViewModel.isFromDeeplink) {
                    MediaOrigin.DEEPLINK
                } else if (isFromPushNotification) {
                    MediaOrigin.PUSH_NOTIFICATION
                } else mediaOrigin
            )
        }

        // -1 means there is no pending action; swipes and prefetches pass -1, so only the start-up
        // load can complete one, launched in the injected scope rather than viewModelScope.
        if (pendingActionId != -1) {
            fireAndForgetScope.launch {
                completePendingAction(pendingActionId)
            }
        }

    }

    /**
     * Sent for the episode still in state, before a swipe replaces it. Nothing is sent when there
     * is no current episode.
     */
    fun setWatchedTimeEpisode() {
        // The id is captured now, before the coroutine starts, while the section type is read when
        // the coroutine runs and defaults to Normal.
        val episodeId = currentState.currentEpisode?.id ?: return
        viewModelScope.launch {
            // A null watchedTime is sent as null, and 12345 ms is sent as 12.
            watchTimeUseCase(
                currentState.sectionData?.type ?: TopicSelection.Normal,
                episodeId,
                // watched time is kept in milliseconds and sent in seconds
                watchedTime?.let { (it / 1000L).toInt() }
            )
        }
    }

    private fun trackWatchEvent(origin: String, type: TopicSelection?) {
        val sectionState = currentState
        val sData = currentState.sectionData
        // Without a current episode nothing is tracked, so an exit before the first load completes
        // sends no event.
        val e = sectionState.currentEpisode ?: return
        val item = getCurrentVideo()

        val (analyticsContent, _, _) = toAnalyticsContent(e, type, item?.seriesId)

        val playStart = playStartTime.orZero()
        val watched = watchedTime.orZero()

        val items = sData?.items ?: emptyList()
        // The episode is located by matching item ids to its id; at index 2 of five items the
        // neighbours are the ids at 1 and 3, at index 0 the previous one is null, and an unmatched
        // id gives null for both.
        val currentIndex = items.indexOfFirst { it.id == e.id }.takeIf { it != -1 }
        val (prevId, nextId) = currentIndex?.let { idx ->
            items.getOrNull(idx - 1) to items.getOrNull(idx + 1)
        }.let { Pair(it?.first?.id, it?.second?.id) }


        // Here the state's origin comes first, then push before deeplink, which is the reverse of
        // the order used in onVideoLoaded.
        val effectiveMediaOrigin = sectionState.mediaOrigin.takeIf { it != null } ?: when {
            isFromPushNotification -> MediaOrigin.PUSH_NOTIFICATION
            isFromDeeplink -> MediaOrigin.DEEPLINK
            else -> null
        }

        // Viewed means watching at least 80% of the length: a 30000 ms short counts from 24000 ms
        // watched, while a zero length or zero watched time gives false.
        seriesEvents.trackVideoExit(
            seriesId = null,
            episodeId = e.id,
            videoId = e.videoId,
            previousEpisodeId = prevId,
            nextEpisodeId = nextId,
            viewingTime = watched,
            videoLength = playStart,
            exitType = origin,
            markedAsViewed = if (playStart != 0L && watched != 0L) watched >= playStart * 0.8 else false,
            type = analyticsContent.type
        )
    }

    /**
     * The player's position and the short's length, in ms: at its end the short is reported watched
     * (UpdateWatchCoroutine), with its watched time.
     */
    fun onProgressUpdate(positionMs: Long, durationMs: Long) {
        watchedTime = positionMs
        playStartTime = durationMs
        val episode = currentState.currentEpisode ?: return
        // Each update at or past the end launches a watch report and sends the watched time again,
        // so repeated end updates repeat both; position and length are stored even before an
        // episode loads.
        if (durationMs > 0 && positionMs >= durationMs) {
            viewModelScope.launch { UpdateWatchCoroutine(this@AcademyFullscreenShortsPlayerViewModel, currentState.sectionData?.type ?: TopicSelection.Normal, episode)() }
            setWatchedTimeEpisode()
        }
    }

    /** A swipe settled on the item at [index]: it loads and plays, the one left keeping its watched time. */
    fun onPostFlingScrolledTo(index: Int) {
        // Origin "swipe" makes the load send the exit event for the episode being left; there is
        // no pending action and the load is not treated as a deeplink.
        loadShortsVideo(index, "swipe", true, false, -1, null, isFromPushNotification)
    }

    /** Likes the short playing, or takes the like back (LikeShortCoroutine); the menu shows what the backend kept. */
    fun onLikeShortClicked() {
        val episode = currentState.currentEpisode ?: return
        val type = currentState.sectionData?.type ?: return
        viewModelScope.launch {
            if (LikeShortCoroutine(this@AcademyFullscreenShortsPlayerViewModel, type, episode)() is ApiResult.Success) {
                // The flag is flipped on the episode captured at the click, and only when the call
                // returns Success.
                updateState { copy(currentEpisode = episode.copy(isLiked = !episode.isLiked)) }
            }
        }
    }

    /** The short's series: the player closes with it (result 1000, its seriesId), for the screen below to open. */
    fun onSeriesClicked() {
        // With no current shorts item, or an item without a series, -1 is sent as the seriesId.
        navigateTo(NavDirection.FinishActivityWithResultDirection(1000, listOf("seriesId" to (getCurrentVideo()?.seriesId ?: -1))))
    }

    /** The player's close: the activity finishes (uiEvents). */
    fun onClose() {
        mutableUiEvents.value = true
    }

    override fun onCleared() {
        super.onCleared()
        // The exit event for the episode in state is sent with origin "back_button" as the view
        // model is cleared.
        trackWatchEvent("back_button", currentState.sectionData?.type)
    }

    /**
     * The state BaseStateViewModel starts from: a ShortsPlayerUiState with isLoading true and
     * every other field at the constructor's defaults.
     */
    override val uiState: ShortsPlayerUiState get() = ShortsPlayerUiState(isLoading = true)
}
