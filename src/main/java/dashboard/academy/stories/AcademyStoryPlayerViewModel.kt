/*
 * Drives a story player screen. The constructor decodes the story set from the navigation
 * arguments, picks the starting story and item, and publishes them through the shared UI state.
 * Moving between pages and items updates that state and fetches the items of neighbouring stories
 * on demand. It also sends exit analytics for the item being left and reports watched items and
 * stories through use cases on a separate scope. A story is flagged watched once all its items are
 * watched or all are opened. The screen finishes with result code 1003, carrying the whole story
 * set re-encoded as base64 JSON.
 */
package dashboard.academy.stories

import academy.navigation.StoryPlayerRoute
import analytics.academy.AcademyTracker
import analytics.academy.PlayerTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.R
import app.academy.repository.ErrorScreenNavigationHandler
import app.academy.repository.ReminderNavigationController
import app.academy.story.AcademyStoryItem
import app.academy.story.AcademyStoryItemInfo
import app.academy.story.StoryInfo
import app.academy.usecases.WatchMediaUseCase
import app.common.showToast
import app.ext.fromJson
import app.ext.toJson
import app.learning.AcademyLearningRepository
import app.navigation18.NavDirection
import app.navigation.NoConnectionDirection
import app.navigation.args.resultArgsOf
import app.pair.base64Decode
import app.pair.base64Encode
import app.pair.urlDecode
import app.participants.ActiveParticipantsProvider
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.utils.isTrue
import app.utils.number.orDefaultValue
import extensions.orFalse
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin
import dashboard.academy.story.WatchStoryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AcademyStoryPlayerViewModel(
    private val context: Context,
    private val storyRepository: AcademyLearningRepository,
    private val navigator: WatchStoryUseCase,
    private val progressTracker: WatchMediaUseCase,
    private val contentRepository: ReminderNavigationController,
    val likeRepository: ErrorScreenNavigationHandler,
    private val resourceProvider: ActiveParticipantsProvider,
    private val seriesEvents: PlayerTracker,
    private val academyEvents: AcademyTracker,
    savedStateHandle: SavedStateHandle,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<AcademyStoryPlayerUiState>() {

    /**
     * Read by trackStoryView: startTime is reported as the watch time and endTime as the total
     * duration.
     */
    var endTime: Long? = null
    var startTime: Long? = null

    init {
        // The story argument is base64 wrapped around URL-encoded JSON, so it is unwrapped in that
        // order before parsing.
        val storyArgs = savedStateHandle.toRoute<StoryPlayerRoute>()
        val story = storyArgs.storyItem
            .base64Decode()
            .urlDecode()
            .fromJson<AcademyStoryItemInfo>()
        val initialStoryId = storyArgs.storySelectedItemId
        // A videoId of -1 means no item was requested; any other value later marks the session as
        // opened from a push notification.
        val initialVideoId = storyArgs.videoId.takeIf { it != -1 }
        // Falls back to the first story when the id is missing or the list is null: with ids [5,
        // 7, 9], selected id 7 gives 1 and id 4 gives 0.
        val initialIndex = story.storyInfoList?.indexOfFirst { it.id == initialStoryId }
            ?.takeIf { it != -1 } ?: 0

        // The story set is stored before selectStory runs because every helper below reads it from
        // uiState.
        state.value = uiState.copy(
            storyItemInfo = story,
            selectedStoryIndex = initialIndex,
        )

        selectStory(
            storyIndex = initialIndex,
            initialVideoIndex = initialVideoId,
        )
    }

    // The first read builds the state holder itself, so it gets the default state; later reads get the current one.
    override val uiState: AcademyStoryPlayerUiState
        get() = if (stateHolder.isInitialized()) state.value else AcademyStoryPlayerUiState()

    /**
     * Marks the story at storyIndex as watched, both locally and through the use case, once every
     * item is watched or every item is opened.
     */
    private fun syncLikeState(storyIndex: Int) {
        val storyInfo = uiState.storyItemInfo
        val allWatched = storyInfo.allItems(storyIndex)?.all(AcademyStoryItem::watched).isTrue()
        val allInteracted = storyInfo.allItems(storyIndex)?.all(AcademyStoryItem::opened).isTrue()

        if (!allWatched && !allInteracted) return
        val story = storyInfo.storyItem(storyIndex) ?: return
        // Stories already marked watched return here, so the request and the analytics event fire
        // only once per story.
        if (story.watched) return

        val updatedStory = story.copy(watched = true)

        state.value = uiState.copy(
            storyItemInfo = storyInfo?.storyInfoList?.replaceMatching(updatedStory) { it.id == updatedStory.id }
                .let(uiState.storyItemInfo::copy),
        )

        // Runs on the injected scope rather than viewModelScope, so clearing the view model does
        // not cancel it.
        fireAndForgetScope.launch {
            markStoryWatched(updatedStory)
        }
    }

    private suspend fun markStoryWatched(story: StoryInfo) {
        // Exceptions from the use case are swallowed; the viewed event is sent only when the call
        // returns a successful result.
        runCatching {
            navigator.invoke(
                WatchStoryUseCase.Params(storyId = story.id, viewed = true),
            )
        }.onSuccess { result ->
            if (result.isSuccess) {
                sendAnalyticsEvent(AcademyStoryViewedEvent(storyId = story.id))
            }
        }
    }

    /**
     * Fetches the items of one story by id and merges them into the matching story; an
     * out-of-range index does nothing.
     */
    private fun loadStory(storyIndex: Int) {
        val currentStory = uiState.storyItemInfo.storyItem(storyIndex)

        if (currentStory != null) {
            val storyId = currentStory.id
            viewModelScope.launch {
                val result = storyRepository.fetchStory(storyId)
                if (result is Result2.Success) {
                    val data = result.data
                    val storyInfo = uiState.storyItemInfo
                    val updatedStoryList = storyInfo?.storyInfoList?.map {
                        if (it.id == storyId) it.copy(items = data.storyItems) else it
                    }.let(storyInfo::copy)

                    state.value = uiState.copy(
                        storyItemInfo = updatedStoryList,
                    )
                    // preloadNeighbors = true keeps the current item and skips another neighbour
                    // preload, so loading never cascades beyond the adjacent pages.
                    selectStory(
                        storyIndex = storyIndex,
                        preloadNeighbors = true,
                    )
                }
                // Other failure results are ignored, leaving the story without items.
                if (result is NetworkUnavailableResult) {
                    navigateTo(NoConnectionDirection)
                }
            }
        }
    }

    /**
     * Without preloadNeighbors this makes the story current. A story with no items closes the
     * screen; otherwise the requested or first unwatched item becomes selected and neighbours are
     * loaded.
     */
    private fun selectStory(
        storyIndex: Int,
        initialVideoIndex: Int? = null,
        preloadNeighbors: Boolean = false,
    ) {
        val items = uiState.storyItemInfo.allItems(storyIndex)

        state.value = uiState.copy(
            mediaOrigin = MediaOrigin.STORIES,
        )

        if (items == null) {
            if (!preloadNeighbors) showStoryInfo()
            return
        }

        // Copying through the local helper turns a null story list into an empty one.
        val updated = uiState.storyItemInfo?.storyInfoList
            .let(uiState.storyItemInfo::copy)

        state.value = uiState.copy(
            storyItemInfo = updated,
        )

        // A requested item id that is not in the story falls back to index 0.
        val nextIndex = if (initialVideoIndex != null) {
            updated?.storyInfoList?.getOrNull(storyIndex)?.items
                ?.indexOfFirst { it.id == initialVideoIndex }
                ?.takeIf { it != -1 }
                ?: 0
        } else {
            // Otherwise starts at the first unwatched item: watched flags [true, true, false] give
            // 2, and all watched gives 0.
            updated.indexOfItem(storyIndex, 0)
        }

        val nextItem = updated.storyItemAt(storyIndex, nextIndex)

        if (!preloadNeighbors) {
            state.value = uiState.copy(
                storyItem = nextItem,
                hasSeries = nextItem?.seriesId != null,
                selectedVideoIndex = nextIndex,
                hasVideoIdFromPush = initialVideoIndex != null,
            )
        }

        if (!preloadNeighbors) {
            preloadNeighbours()
        }
    }

    /**
     * Exit analytics run before the state change because trackStoryView reads the still-selected
     * item and index. storyIndex only chooses the story for the analytics neighbour ids; the new
     * item is looked up in the selected story.
     */
    fun selectItem(
        exitType: String,
        storyIndex: Int,
        itemIndex: Int,
        fromUser: Boolean,
    ) {
        // User-driven changes report the outgoing item as viewed.
        if (fromUser) markItemViewed()
        // An out-of-range itemIndex leaves both the state and the analytics untouched.
        val newItem = uiState.storyItemInfo.storyItemAt(uiState.selectedStoryIndex, itemIndex) ?: return

        trackStoryView(storyIndex, exitType)

        state.value = uiState.copy(
            storyItem = newItem,
            hasSeries = newItem.seriesId != null,
            selectedVideoIndex = itemIndex,
        )
    }

    /**
     * Used when the chosen story has no items: it shows a toast, then finishes the screen and
     * returns the current story set.
     */
    private fun showStoryInfo() {
        context.showToast(R.string.academy_media_not_available, true)

        val encodedPath = uiState.storyItemInfo?.toJson()?.base64Encode()
        val args = resultArgsOf("academyStoryInfo", encodedPath)

        navigateTo(NavDirection.FinishActivityWithResultDirection(1003, args))
    }

    /**
     * Syncs the watched flag of the page first, so the story set returned to the caller already
     * includes it.
     */
    fun onStoryPageSelected(storyIndex: Int) {
        syncLikeState(storyIndex)

        val encodedPath = uiState.storyItemInfo?.toJson()?.base64Encode()
        val args = resultArgsOf("academyStoryInfo", encodedPath)

        navigateTo(NavDirection.FinishActivityWithResultDirection(1003, args))
    }

    /**
     * Order matters: the old item is marked viewed before the index changes. selectItem gets the
     * previous page index so the exit analytics describe the page being left.
     */
    fun moveToStory(
        newStoryIndex: Int,
        videoIndex: Int,
        exitType: String,
    ) {
        val previousPageIndex = uiState.selectedStoryIndex
        markItemViewed()

        state.value = uiState.copy(
            selectedStoryIndex = newStoryIndex,
        )

        preloadNeighbours()
        // Syncs the story just before the new index.
        syncLikeState(newStoryIndex - 1)
        selectItem(
            exitType = exitType,
            storyIndex = previousPageIndex,
            itemIndex = videoIndex,
            fromUser = false,
        )
    }

    /**
     * Overwrites only the flags passed as non-null on the selected item. The selected indices must
     * be in range, because direct indexing throws otherwise.
     */
    fun updateSelectedItem(
        watched: Boolean? = null,
        opened: Boolean? = null,
    ) {
        val storyInfo = uiState.storyItemInfo
        val storyIndex = uiState.selectedStoryIndex
        val itemIndex = uiState.selectedVideoIndex
        val stories = storyInfo?.storyInfoList?.toMutableList() ?: return

        val story = stories[storyIndex]
        val items = story.items.toMutableList()
        val item = items[itemIndex]
        items[itemIndex] = item.copy(
            watched = watched ?: item.watched,
            opened = opened ?: item.opened,
        )
        stories[storyIndex] = story.copy(items = items)

        state.value = uiState.copy(
            storyItemInfo = storyInfo.copy(storyInfoList = stories),
        )
    }

    /**
     * Sends a series-exit event for the selected item, with the ids of its neighbouring items in
     * the given story.
     */
    private fun trackStoryView(
        storyIndex: Int,
        exitType: String,
    ) {
        val item = uiState.storyItem ?: return
        val itemEntryDate = startTime.orDefaultValue()
        val itemExitDate = endTime.orDefaultValue()
        val itemCurrentIndex = uiState.selectedVideoIndex
        val previousId = uiState.storyItemInfo?.storyItemAt(
            storyIndex = storyIndex,
            index = itemCurrentIndex - 1,
        )?.id
        val nextId = uiState.storyItemInfo?.storyItemAt(
            storyIndex = storyIndex,
            index = itemCurrentIndex + 1,
        )?.id
        // The push origin overrides the stored origin whenever the item id came from the
        // arguments.
        val origin = MediaOrigin.PUSH_NOTIFICATION.takeIf { uiState.hasVideoIdFromPush }
            ?: uiState.mediaOrigin
        val storyId = item.id
        val sessionId = item.id.toString()
        // Watched-through needs both times to be non-zero and startTime to be at least 80% of
        // endTime: 8000 and 10000 give 8000 >= 8000, which is true.
        val hasWatchedThrough = itemExitDate != 0L &&
            itemEntryDate != 0L &&
            itemEntryDate >= itemExitDate * 0.8

        seriesEvents.trackSeriesExit(
            origin = origin,
            videoId = storyId,
            sessionId = sessionId,
            previousVideoId = previousId,
            nextVideoId = nextId,
            watchTimeMs = itemEntryDate,
            totalVideoDurationMs = itemExitDate,
            exitType = exitType,
            watchedThrough = hasWatchedThrough,
            contentType = AcademyContent.SHORT.type,
        )
    }

    /**
     * Reports the selected item as watched through the progress use case on the injected scope;
     * nothing is sent when no item is selected.
     */
    private fun markItemViewed() {
        val storyIndex = uiState.selectedStoryIndex
        val itemIndex = uiState.selectedVideoIndex
        val item = uiState.storyItemInfo.storyItemAt(storyIndex, itemIndex) ?: return

        fireAndForgetScope.launch {
            progressTracker.invoke(
                WatchMediaUseCase.Params(videoId = item.id, pendingSentEnabled = false),
            )
        }
    }

    /**
     * Loads the previous and next stories when their items are missing or empty; the first and
     * last story skip the side that lies outside the list.
     */
    private fun preloadNeighbours() {
        val currentStoryIndex = uiState.selectedStoryIndex
        val isFirst = currentStoryIndex == 0
        // Compares against the last index of the whole story list.
        val isLast = uiState.storyItemInfo?.lastItemIndex(currentStoryIndex)
            ?.let { it == currentStoryIndex }.orFalse()

        val previousPageIndex = currentStoryIndex - 1
        val nextPageIndex = currentStoryIndex + 1

        if (!isFirst && uiState.storyItemInfo.allItems(previousPageIndex).isNullOrEmpty()) {
            loadStory(previousPageIndex)
        }
        if (!isLast && uiState.storyItemInfo.allItems(nextPageIndex).isNullOrEmpty()) {
            loadStory(nextPageIndex)
        }
    }

    /**
     * Reports the exit of the item still on screen, using back_button when no exit type was
     * recorded.
     */
    override fun onCleared() {
        super.onCleared()
        val exitType = uiState.exitType ?: "back_button"
        trackStoryView(uiState.selectedStoryIndex, exitType)
    }

    private fun AcademyStoryItemInfo?.storyItem(storyIndex: Int): StoryInfo? =
        this?.storyInfoList?.getOrNull(storyIndex)

    private fun AcademyStoryItemInfo?.allItems(storyIndex: Int): List<AcademyStoryItem>? =
        storyItem(storyIndex)?.items

    private fun AcademyStoryItemInfo?.lastItemIndex(storyIndex: Int): Int? =
        this?.storyInfoList?.lastIndex

    // Index of the first item not yet watched in the story, or the default
    private fun AcademyStoryItemInfo?.indexOfItem(
        storyIndex: Int,
        defaultIndex: Int,
    ) = allItems(storyIndex)
        ?.indexOfFirst { !it.watched }
        ?.takeIf { it != -1 }
        ?: defaultIndex

    private fun AcademyStoryItemInfo?.storyItemAt(storyIndex: Int, index: Int): AcademyStoryItem? {
        return allItems(storyIndex)?.getOrNull(index)
    }

    /**
     * A null receiver stays null, and a null list becomes empty.
     */
    private fun AcademyStoryItemInfo?.copy(
        storyInfoList: List<StoryInfo>? = this?.storyInfoList,
    ): AcademyStoryItemInfo? = this?.copy(storyInfoList = storyInfoList.orEmpty())

    /**
     * Replaces every element the selector matches, not only the first.
     */
    private fun List<StoryInfo>?.replaceMatching(
        replacement: StoryInfo,
        selector: (StoryInfo) -> Boolean,
    ): List<StoryInfo>? = this?.map { if (selector(it)) replacement else it }
}
