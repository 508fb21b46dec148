/*
 * Holds the academy search screen state and turns user actions into state changes or navigation.
 * Construction builds the search tags from a remote flag, marks the screen as loading and launches
 * a one-shot load of popular suggestions in viewModelScope. The suggestions controller is then
 * given the same scope. Handlers write to two separate states: this view model's state (keyboard,
 * selected tag, toast) and the controller's state (query key, focus). Collaborators are public so
 * helpers such as SearchSuggestionsCollector and AcademyFeedbackSender can reach them.
 */
package academy.search.ui

import academy.search.AcademyNavDirections
import academy.search.usecases.GetSearchSuggestionsUseCase
import analytics.academy.AcademyTracker
import analytics.academy.SearchCardTracker
import app.booking.slot.TimestampUtils
import app.feedback2.SubmitFeedbackUseCase
import app.featureflags.RemoteFeatureToggle
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.search.SearchController
import app.search.SearchControllerImpl
import app.share.ToStringHolder
import app.tags.TagFilters
import academy3.AcademySection
import academy3.TopicSelection as AcademySectionType
import academy3.AcademyShortsSectionItem
import academy3.AcademyTag
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey
import com.talratix.guarda.domain.academy.MediaOrigin
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.ArrayList

internal class AcademySearchViewModel(
    val appSharedPreferences: MemberPreferences,
    val academyRepository: GetSearchSuggestionsUseCase,
    val feedbackRepository: SubmitFeedbackUseCase,
    val academyEvents: AcademyTracker,
    val searchEvents: SearchCardTracker,
    val uuidGenerator: ToStringHolder,
    val dateProvider: TimestampUtils,
    val suggestionsController: SearchControllerImpl,
    remoteFeatureToggle: RemoteFeatureToggle,
) : BaseStateViewModel<AcademySearchUiState>() {

    /**
     * Built once in init from the audio-search flag read at construction, so later flag changes do
     * not rebuild it.
     */
    val filterTags: List<AcademyTag<SearchTagKey>>

    init {
        filterTags = TagFilters.buildSearchTags(remoteFeatureToggle.isAcademyAudioSearchEnabled)
        TagFilters.filterAll
        // Loading is set before the collector is launched, so the collector's success or error
        // branch is what clears it.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            SearchSuggestionsCollector(this@AcademySearchViewModel).collect()
        }
        // The controller runs its own searches in this scope, so they share the view model's
        // lifetime and are cancelled with it.
        suggestionsController.searchScope = viewModelScope
        state.value = state.value.copy(
            tagsSearchList = filterTags,
        )
    }

    /**
     * Opens the player for one suggestion by wrapping it in a one-item Shorts section, with the
     * item's other fields left empty or null.
     */
    internal fun onSuggestionClicked(itemId: Int, sessionId: Int?) {
        navigateTo(
            AcademyNavDirections.showVideo(
                mediaId = itemId,
                sectionItem = AcademySection(
                    AcademySectionType.Shorts,
                    listOf(
                        AcademyShortsSectionItem(itemId, "", "", sessionId, null, null, null)
                    ),
                ),
                contentName = null,
                mediaContentUrl = null,
                closeReminderNotificationId = -1,
                singleSuggestion = false,
                origin = MediaOrigin.SEARCH,
                isSeen = false,
            )
        )
    }

    internal fun onSeriesClicked(seriesId: Int, seriesTitle: String) {
        navigateTo(
            NavDirection.NavigateToFragmentDirection(
                EpisodesListAction(seriesId, seriesTitle, MediaOrigin.SEARCH),
            )
        )
    }

    fun onTagSelected(newSelectedTag: AcademyTag<SearchTagKey>) {
        val currentSelectedTag = state.value.searchSelectedTag
        val searchController = suggestionsController

        // A filter is applied only when a query has been typed and the new tag differs from the
        // current one by key or name. Re-selecting the same tag, or picking any tag while the
        // query is empty, leaves both states unchanged. For example, with the query "yoga" and
        // Series selected, tapping Shorts stores Shorts and filters by type "shorts".
        if (searchController.state.value.key.length > 0 &&
            (currentSelectedTag?.tagKey != newSelectedTag.tagKey || currentSelectedTag?.tagName != newSelectedTag.tagName)
        ) {
            state.value = state.value.copy(searchSelectedTag = newSelectedTag)
            // Series, Shorts and Audios each map to a type string. Any other key calls
            // applyTagFilter with its default argument.
            when (newSelectedTag.tagKey) {
                SearchTagKey.Series -> with(SearchController) { searchController.applyTagFilter(type = "series") }
                SearchTagKey.Shorts -> with(SearchController) { searchController.applyTagFilter(type = "shorts") }
                SearchTagKey.Audios -> with(SearchController) { searchController.applyTagFilter(type = "audios") }
                else -> with(SearchController) { searchController.applyTagFilter() }
            }
        }
    }

    /** A focused search field asks for the keyboard. */
    fun onSearchFocusChanged(isFocused: Boolean) {
        // Losing focus does not clear the flag; only onResultsScrolled resets it.
        if (isFocused) {
            state.value = state.value.copy(shouldDisplayKeyboard = true)
        }
    }

    /** While the keyboard is asked for, the search field holds the focus. */
    fun onDisplayKeyboardChanged(shouldDisplayKeyboard: Boolean) {
        if (shouldDisplayKeyboard) {
            suggestionsController.state.value = suggestionsController.state.value.copy(isSearchFocused = true)
        }
    }

    /** Scrolling the results leaves the search field: the keyboard and the tag filters go. */
    suspend fun onResultsScrolled() {
        // Both flags are reset together, so the keyboard request and the controller's focus do not
        // drift apart.
        state.value = state.value.copy(shouldDisplayKeyboard = false)
        suggestionsController.state.value = suggestionsController.state.value.copy(isSearchFocused = false)
    }

    fun hideToast() {
        // Setting the config to null hides the toast that SearchSuggestionsCollector shows when
        // the network is unavailable.
        state.value = state.value.copy(toastDataConfig = null)
    }

    override val uiState: AcademySearchUiState get() = AcademySearchUiState()
}
