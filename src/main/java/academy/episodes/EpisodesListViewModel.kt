/*
 * Keeps the state for a series' episode list and for the full-screen player it opens. Navigation
 * arguments from SavedStateHandle fill the starting state, and GetEpisodesListCoroutine then loads
 * the series. Each episode is fetched on its own and stored in videos, a map keyed by its position
 * in the list. Fetching one episode also fetches its neighbours, and a selected fetch becomes
 * currentEpisode. The player's progress is stored in watchedTimeMs and lastPlayedMs through
 * onProgressUpdate. setWatchedTimeEpisode and trackEpisodeClosed read those two fields, so they
 * report zero or null until progress has arrived.
 */
package academy.episodes

import academy3.Episode
import episodes.usecases.LikeEpisodeUseCase
import analytics.academy.AcademyTracker
import analytics.academy.PlayerTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import episodes.usecases.GetEpisodeUseCase
import extensions.orFalse
import com.talratix.guarda.R
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin
import academy.series.GetSeriesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation18.NavDefaults
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import extensions.orZero
import pending.actions.usecases.CompletePendingActionUseCase
import app.preferences2.MemberPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import episodes.usecases.WatchEpisodeUseCase
import episodes.usecases.WatchedTimeEpisodeUseCase
import app.common.showToast
import app.analytics6.AnalyticsTracker
import app.navigation12.BaseStateViewModel

/**
 * Most server calls run in viewModelScope, but completing a pending action runs in
 * fireAndForgetScope, which is passed in separately.
 */
class EpisodesListViewModel(
    val savedStateHandle: SavedStateHandle,
    val appSharedPreferences: MemberPreferences,
    val getSeriesUseCase: GetSeriesUseCase,
    val getEpisodeUseCase: GetEpisodeUseCase,
    val watchEpisodeUseCase: WatchEpisodeUseCase,
    val likeEpisodeUseCase: LikeEpisodeUseCase,
    val watchedTimeEpisodeUseCase: WatchedTimeEpisodeUseCase,
    val completePendingActionUseCase: CompletePendingActionUseCase,
    val academyEvents: AcademyTracker,
    val seriesEvents: PlayerTracker,
    val fireAndForgetScope: CoroutineScope,
    val context: Context
) : BaseStateViewModel<EpisodesListUiState>() {

    /**
     * Set to the current episode's id just before a fetched episode replaces it. onEpisodeSelect
     * passes it to the player as previousEpisodeIdArg.
     */
    var previousEpisodeId: Int? = null
    /**
     * Holds the durationMs from the last progress update. trackEpisodeClosed uses it as the
     * episode length for the 80% completion rule and reads null as 0.
     */
    var lastPlayedMs: Long? = null
    /**
     * Holds the last reported position in ms. It is cut to whole seconds when stored or sent, so
     * 61_999 becomes 61.
     */
    var watchedTimeMs: Long? = null
    /**
     * When true, onCleared reports an exit with "back_button", and a failed episode fetch that is
     * not a prefetch pops the screen and shows a toast.
     */
    var shouldTrackBackButton = false

    private val _isPlayerOpen = MutableLiveData<Boolean>()
    val isPlayerOpen = _isPlayerOpen
    /**
     * False when the argument is missing. When true, onEpisodeSelect skips the
     * MA_open_video_series event unless the screen came from a deeplink.
     */
    var isToOpenFullScreenPlayer = savedStateHandle.get<Boolean>("isToOpenFullScreenPlayer").orFalse()

    val isFromDeeplink: Boolean = savedStateHandle.get<Boolean>("isFromDeeplink").orFalse()
    val isFromActivationJourneyGetStarted: Boolean =
        savedStateHandle.get<Boolean>("isFromActivationJourneyGetStarted").orFalse()
    /**
     * -1 means there is no pending action. Any other value is completed on every episode
     * selection, because nothing here resets it.
     */
    var pendingActionId = savedStateHandle.get<Int>("pendingActionId") ?: -1
    val isFromPushNotification: Boolean = savedStateHandle.get<Boolean>("isFromPushNotification").orFalse()

    init {
        // The tutorial flag is read from preferences once, when the view model is created.
        updateState {
            copy(showTutorial = appSharedPreferences.isToShowEpisodesTutorial)
        }
        // The series the screen opens with (EpisodesListAction's arguments), then its episodes.
        updateState {
            // Missing arguments get fallbacks: seriesId becomes 0, the title becomes empty and
            // episodeId becomes -1. The -1 is what trackEpisodeOpened falls back to.
            copy(
                seriesId = savedStateHandle.get<Int>("seriesId").orZero(),
                seriesTitle = savedStateHandle.get<String>("seriesTitle").orEmpty(),
                episodeId = savedStateHandle.get<Int>("episodeId") ?: -1,
                origin = savedStateHandle.get<String>("origin"),
                mediaOrigin = savedStateHandle.get<MediaOrigin>("mediaOrigin"),
                isFromDeeplink = isFromDeeplink,
                isFromPushNotification = isFromPushNotification,
            )
        }
        // Runs only after both updates, so the loader already sees seriesId and the other
        // arguments in state.
        onRefresh()
    }

    /**
     * Loads the series with its episodes (again).
     */
    fun onRefresh() {
        updateState { copy(isLoading = true) }
        // The loader receives this view model itself. Because it runs in viewModelScope, it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { GetEpisodesListCoroutine(this@EpisodesListViewModel).invoke() }
    }

    fun onBackPressed() = navigateTo(NavDirection.PopToDirection())

    fun updateLikeEpisodeFromCard(episode: Episode) = updateLikeEpisode(false, episode)

    /**
     * The episodes tutorial shows on the first visit only.
     */
    fun dismissTutorial() {
        // The guard means preferences are written only once, while the tutorial is still showing.
        if (state.value.showTutorial) {
            appSharedPreferences.isToShowEpisodesTutorial = false
            updateState { copy(showTutorial = false) }
        }
    }

    /**
     * Returns a new state with no series on every read.
     */
    override val uiState: EpisodesListUiState get() = EpisodesListUiState(series = null)

    /**
     * Switches to the episode at index, which must be a valid list position. The current episode's
     * watched time is saved first unless saveWatchedTime is false. Then the full episode is
     * fetched and handled as a selection, so it becomes currentEpisode.
     */
    fun goToEpisode(index: Int, trackingMethod: String = "", saveWatchedTime: Boolean = true) {
        // Does nothing until a series has loaded.
        val episodes = state.value.series?.episodes ?: return
        val isNextEpisodeLast = index + 1 == episodes.lastIndex
        if (saveWatchedTime && !isNextEpisodeLast) {
            setWatchedTimeEpisode()
        }
        viewModelScope.launch {
            val result = getEpisodeUseCase(episodes[index].id)
            handleEpisodeResult(false, index, result, trackingMethod)
        }
        // Starts right away, alongside the fetch above, and does not wait for it.
        prefetchAdjacentEpisodes(index)
    }

    fun showEpisodesError() {
        navigateTo(NavDirection.PopToDirection())
    }

    fun onEpisodeSelect(index: Int) {
        // getOrNull makes an out-of-range index, or a missing series, a no-op.
        val episode = state.value.series?.episodes?.getOrNull(index) ?: return

        updateState {
            copy(currentEpisode = episode)
        }

        // A deeplink open is tracked through trackEpisodeOpened. Otherwise the open event is
        // logged only when the screen was not opened straight into the full-screen player.
        if (isFromDeeplink) {
            trackEpisodeOpened(currentEpisode = episode)
        } else if (!isToOpenFullScreenPlayer) {
            val seriesId = state.value.seriesId
            val episodeId = episode.id
            val videoId = episode.videoId

            academyEvents.analytics.logEvent(
                "MA_open_video_series",
                "Academy",
                hashMapOf(
                    "series_id" to seriesId,
                    "episode_id" to episodeId,
                    "video_id" to videoId.orEmpty()
                ),
                "MA_open_video_series",
                AnalyticsTracker.trackProviders
            )
        }

        if (pendingActionId != -1) {
            fireAndForgetScope.launch {
                completePendingActionUseCase(pendingActionId)
            }
        }

        // Read after the update above, so currentEpisode here is the episode just selected.
        val episodesListUiState = state.value
        val series = episodesListUiState.series
        val currentEpisode = episodesListUiState.currentEpisode
        // Because the -1 fallback makes this non-null, previousEpisodeIdArg is always passed, with
        // -1 meaning none.
        val previousEpisodeId = previousEpisodeId ?: -1
        // When the origin string equals SERIES_ICON's value, it takes priority over the
        // mediaOrigin argument.
        val mediaOrigin = if (episodesListUiState.origin == MediaOrigin.SERIES_ICON.value) {
            MediaOrigin.SERIES_ICON
        } else {
            episodesListUiState.mediaOrigin
        }

        // listOfNotNull drops the entries that are null, so a missing series, current episode or
        // media origin is left out of the arguments instead of being passed as null.
        navigateTo(
            NavDirection.NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = R.string.deeplink_host_academy_fullscreen,
                arguments = listOfNotNull<Pair<String, Any>>(
                    series?.let { "seriesArg" to it },
                    "currentEpisodeIndexArg" to index,
                    currentEpisode?.let { "currentEpisodeArg" to it },
                    previousEpisodeId?.let { "previousEpisodeIdArg" to it },
                    "isFromActivationJourneyGetStarted" to isFromActivationJourneyGetStarted,
                    mediaOrigin?.let { "mediaOrigin" to it },
                    "isFromDeeplink" to isFromDeeplink,
                    "isFromPushNotification" to isFromPushNotification
                ),
                animationType = PageTransition.SlideInFromRightFadedTransition.instance,
            )
        )
    }

    /**
     * When isExpanding is true (prefetches), only series and videos are updated. When it is false,
     * the fetched episode also becomes the current one at index.
     */
    fun handleEpisodeResult(isExpanding: Boolean, index: Int, result: Result2<Episode>, trackingMethod: String) {
        when (result) {
            is Result2.Success<Episode> -> {
                val fetchedEpisode = result.data

                // The map is keyed by list index, not by episode id.
                val updatedVideos = state.value.videos.toMutableMap()
                updatedVideos[index] = fetchedEpisode

                val series = state.value.series
                val episodes = series?.episodes?.toMutableList() ?: mutableListOf()

                // Replaces the matching entry in the series list by id. If no episode has that id,
                // the list is left as it was.
                val episodeIndex = episodes.indexOfFirst { it.id == fetchedEpisode.id }.takeIf { it != -1 }
                episodeIndex?.let {
                    episodes[it] = fetchedEpisode
                }

                if (isExpanding) {
                    updateState {
                        copy(
                            series = this.series?.copy(episodes = episodes),
                            videos = updatedVideos
                        )
                    }
                    return
                }

                // Captured before currentEpisode is replaced below.
                previousEpisodeId = state.value.currentEpisode?.id

                // A blank method, as prefetches and the default pass, skips the exit event. The
                // event is reported for the outgoing episode because state has not been updated
                // yet.
                if (!trackingMethod.isBlank()) {
                    trackEpisodeClosed(trackingMethod = trackingMethod)
                }

                updateState {
                    copy(
                        series = this.series?.copy(episodes = episodes),
                        currentEpisodeIndex = index,
                        currentEpisode = fetchedEpisode,
                        videos = updatedVideos
                    )
                }
            }
            is NetworkUnavailableResult -> {
                updateState {
                    copy(
                        isLoading = false,
                        loadingEpisode = null
                    )
                }
                // The loading flags are cleared first, so the screen does not stay in a loading
                // state after navigating.
                navigateTo(NavDefaults.defaultOptions)
            }
            is Result2.ErrorResult -> {
                updateState {
                    copy(
                        isLoading = false,
                        loadingEpisode = null
                    )
                }
                // Prefetch errors, and errors while shouldTrackBackButton is false, only clear the
                // loading flags.
                if (shouldTrackBackButton && !isExpanding) {
                    showEpisodesError()
                    context.showToast(R.string.error_watching_video, true)
                }
            }
            is Result2.Loading -> Unit
        }
    }

    fun clearNewEpisodeFlag() {
        // Does the same work as dismissTutorial: it acts only while the tutorial is showing.
        if (state.value.showTutorial) {
            appSharedPreferences.isToShowEpisodesTutorial = false

            updateState {
                copy(showTutorial = false)
            }
        }
    }

    /**
     * Fetches only the neighbours that are not yet in videos. The first episode has no previous
     * one and the last has no next one. For example, at index 0 of 5 it fetches only index 1, and
     * only if videos[1] is missing.
     */
    fun prefetchAdjacentEpisodes(index: Int) {
        val episodes = state.value.series?.episodes ?: return
        val isFirstEpisode = index == 0
        val isLastEpisode = index == episodes.lastIndex

        if (!isFirstEpisode) {
            val previousIndex = index - 1
            val previousEpisode = state.value.videos[previousIndex]
            val isPreviousEpisodeRetrieved = previousEpisode != null
            if (!isPreviousEpisodeRetrieved) {
                viewModelScope.launch {
                    val result = getEpisodeUseCase(episodes[previousIndex].id)
                    handleEpisodeResult(true, previousIndex, result, "")
                }
            }
        }

        if (!isLastEpisode) {
            val nextIndex = index + 1
            val nextEpisode = state.value.videos[nextIndex]
            val isNextEpisodeRetrieved = nextEpisode != null
            if (!isNextEpisodeRetrieved) {
                viewModelScope.launch {
                    val result = getEpisodeUseCase(episodes[nextIndex].id)
                    handleEpisodeResult(true, nextIndex, result, "")
                }
            }
        }
    }

    fun setWatchedTimeEpisode() {
        // The id is taken before the copy below. With no current episode, videos at
        // currentEpisodeIndex is set to null and the server call is skipped by the return below.
        val previousEpisodeId = state.value.currentEpisode?.id
        val updatedEpisodes = state.value.videos.toMutableMap()
        val previousEpisode: Episode? = state.value.currentEpisode?.run {
            copy(
                durationViewed = watchedTimeMs?.let { (it / 1000).toInt() }.orZero()
            )
        }

        updatedEpisodes[state.value.currentEpisodeIndex] = previousEpisode

        updateState {
            copy(
                currentEpisode = previousEpisode,
                videos = updatedEpisodes
            )
        }

        viewModelScope.launch {
            // seriesId is read when the coroutine runs, not when the method is called.
            val seriesId = state.value.seriesId
            watchedTimeEpisodeUseCase(
                seriesId = seriesId,
                episodeId = previousEpisodeId ?: return@launch,
                watchedTime = watchedTimeMs?.let { (it / 1000).toInt() }
            )
        }
    }

    fun trackEpisodeClosed(trackingMethod: String) {
        // The neighbour ids come from videos by index, so an index with no entry yields null,
        // including -1 at the start of the list. Completion example: 48_000 ms watched of a 60_000
        // ms episode gives 48_000 >= 48_000, so it counts as completed. Any zero counts as not
        // completed.
        val currentEpisode = state.value.currentEpisode ?: return
        val playedDurationMs = lastPlayedMs.orZero()
        val totalWatchedTimeMs = watchedTimeMs.orZero()
        val currentEpisodeIndex = state.value.currentEpisodeIndex
        val previousVideo = state.value.videos[currentEpisodeIndex - 1]
        val previousVideoId = previousVideo?.id
        val nextVideo = state.value.videos[currentEpisodeIndex + 1]
        val nextVideoId = nextVideo?.id
        // A deeplink always reports DEEPLINK as the origin, whatever mediaOrigin holds.
        val origin =
            if (isFromDeeplink) MediaOrigin.DEEPLINK
            else state.value.mediaOrigin

        seriesEvents.trackVideoExit(
            state.value.seriesId,
            currentEpisode.id,
            currentEpisode.videoId,
            previousVideoId,
            nextVideoId,
            totalWatchedTimeMs,
            playedDurationMs,
            trackingMethod,
            // the episode counts as completed once 80% of it was watched
            totalWatchedTimeMs != 0L && playedDurationMs != 0L && (totalWatchedTimeMs >= playedDurationMs * 0.8),
            AcademyContent.EPISODE.type
        )
    }

    fun trackEpisodeOpened(currentEpisode: Episode?) {
        val episodesListUiState = state.value
        // With no episode given, the episodeId argument from the screen is used.
        val episodeId = currentEpisode?.id ?: episodesListUiState.episodeId
        val videoId = currentEpisode?.videoId
        val seriesId = episodesListUiState.seriesId
        // Reports the raw origin string, not mediaOrigin.
        val mediaOrigin = episodesListUiState.origin
        val type = AcademyContent.EPISODE.type
        val seriesType = episodesListUiState.seriesId

        academyEvents.trackOpenVideoDeeplink(
            seriesId,
            episodeId,
            episodeId,
            seriesType,
            type,
            videoId,
            false,
            mediaOrigin
        )
    }

    /**
     * Flips the like flag in two places. The series list entry is found by equality with the whole
     * episode, so a copy that differs in any field, such as durationViewed, leaves the list
     * unchanged. The videos entry is found by id and built from the episode passed in. The server
     * call is made in either case.
     */
    fun updateLikeEpisode(isToUpdateCurrentEpisode: Boolean, episode: Episode) {
        val mutableSeries = state.value.series?.episodes?.toMutableList() ?: mutableListOf()
        val index = mutableSeries.indexOf(episode)
        var updatedEpisode: Episode? = null
        if (index >= 0) {
            val seriesEpisode = mutableSeries[index]
            val updatedEpisodeTemp = seriesEpisode.copy(
                isLiked = !seriesEpisode.isLiked
            )
            mutableSeries[index] = updatedEpisodeTemp
            updatedEpisode = updatedEpisodeTemp
        }
        val (updatedSeries, likedEpisode) = Pair(mutableSeries, updatedEpisode)
        if (likedEpisode != null) {
            updateState {
                copy(series = series?.copy(episodes = updatedSeries))
            }
        }

        val episodes = state.value.series?.episodes ?: return
        val episodeIndex = episodes.indexOfFirst { it.id == episode.id }
        val updatedVideos = state.value.videos.toMutableMap()
        val likedVideo = episode.copy(
            isLiked = !episode.isLiked
        )
        updatedVideos[episodeIndex] = likedVideo

        updateState {
            copy(videos = updatedVideos)
        }

        // Card likes pass false, so the episode playing in the player is left untouched.
        if (isToUpdateCurrentEpisode) {
            updateState {
                copy(currentEpisode = likedVideo)
            }
        }
        viewModelScope.launch {
            val seriesId = state.value.seriesId
            // Only a network failure is handled, by default navigation. Other results are ignored
            // and the local toggle stays.
            when (likeEpisodeUseCase(seriesId, likedVideo.id)) {
                is NetworkUnavailableResult -> {
                    navigateTo(NavDefaults.defaultOptions)
                }
                else -> Unit
            }
        }
    }

    /**
     * Where the full-screen player starts the episode at [index]: what the member watched of it, in ms.
     */
    fun getWatchedTimeProgress(index: Int): Long = (state.value.videos[index]?.durationViewed ?: 0) * 1000L

    /**
     * The full-screen player's progress: [positionMs] watched of [durationMs]. Played to its end, the
     * episode is reported watched and its watched time kept.
     */
    fun onProgressUpdate(positionMs: Long, durationMs: Long) {
        // Both values are stored before the null check, so progress is kept even with no current
        // episode.
        watchedTimeMs = positionMs
        lastPlayedMs = durationMs
        val episode = state.value.currentEpisode ?: return
        // Fires on every update at or past the end. For example, 60_000 of 60_000 marks the
        // episode watched and saves 60 s, and a later update at the end does it again.
        if (durationMs > 0 && positionMs >= durationMs) {
            updateWatchEpisode(episode)
            setWatchedTimeEpisode()
        }
    }

    /** Leaves the full-screen player, keeping what was watched of the episode. */
    fun exitFullscreen() {
        // Saves before leaving, so the watched time is in state and sent before the screen pops.
        setWatchedTimeEpisode()
        navigateTo(NavDirection.PopToDirection())
    }

    fun updateWatchEpisode(episode: Episode) {
        // The result of the watch request is not checked.
        viewModelScope.launch {
            watchEpisodeUseCase(
                seriesId = state.value.seriesId,
                episodeId = episode.id
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reported with the progress values still held here, for the current episode at the time
        // the view model is cleared.
        if (shouldTrackBackButton) {
            trackEpisodeClosed("back_button")
        }
    }
}
