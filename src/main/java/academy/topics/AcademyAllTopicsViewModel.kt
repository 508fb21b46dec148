/*
 * Loads one academy topic's content, filters it by type and exposes the result as
 * AcademyAllTopicsUiState. The topic and section come from the saved state handle. Construction
 * fills the header and search tags, then fetches unfiltered content. Choosing a tag stores it and
 * fetches again with the matching type, and each fetch cancels the one before it. The open
 * functions navigate to series or episode screens.
 */
package academy.topics

import academy3.AcademySection
import academy3.AcademyShortsSectionItem
import academy3.AcademyTag
import academy3.TopicSelection
import episodes.EpisodeDestinations
import app.navigation18.NavDirection
import analytics.academy.AcademyTracker
import app.featureflags.RemoteFeatureToggle
import app.navigation12.BaseStateViewModel
import app.result.Result2 as DataResult
import app.tags.TagFilters
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey
import com.talratix.guarda.dashboard.academy.logic.topics.AcademyTopicsSection
import com.talratix.guarda.domain.academy.MediaOrigin
import dashboard.academy.topics.TopicsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.chat.highlight.ServiceCodeSource
import app.ext.toResult
import dashboard.academy.topics.TopicsRequestInvoker
import retrofit2.Response

class AcademyAllTopicsViewModel(
    private val topicsRepository: ServiceCodeSource,
    private val academyEvents: AcademyTracker,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<AcademyAllTopicsUiState>() {

    /**
     * Holds the latest fetch coroutine so the next getTopicContent can cancel it.
     */
    private var topicContentJob: Job? = null
    val sectionName = savedStateHandle.get<AcademyTopicsSection>("academyTopicsSection")?.sectionName.orEmpty()
    /**
     * Falls back to -1 when the saved section or its topic item is absent, and every fetch then
     * sends that -1.
     */
    private val topicId = savedStateHandle.get<AcademyTopicsSection>("academyTopicsSection")?.topicsItems?.id ?: -1
    private val topicTitle = savedStateHandle.get<AcademyTopicsSection>("academyTopicsSection")?.topicsItems?.title.orEmpty()
    private val topicIconUrl = savedStateHandle.get<AcademyTopicsSection>("academyTopicsSection")?.topicsItems?.iconUrl.orEmpty()

    fun openSeries(direction: NavDirection) = navigateTo(direction)

    /**
     * Builds a one-item section that holds only the id and sort order, then opens the episode
     * screen with the ALL_TOPICS origin. For example, id 42 with order 3 opens episode 42, and the
     * section's single item has sortOrder 3.
     */
    fun openTopic(topicSelection: TopicSelection, id: Int, order:Int?) {
        val topicItem = AcademyShortsSectionItem(
            id = id,
            title = "",
            description = "",
            seriesId = null,
            video = null,
            thumbnail = null,
            sortOrder = order,
        )

        navigateTo(
            EpisodeDestinations.sectionEpisode(
                id,
                -1,
                AcademySection(
                    type = topicSelection,
                    items = listOf(topicItem)
                ),
                false,
                -1,
                null,
                origin = MediaOrigin.ALL_TOPICS,
                showSheetDirectly = false
            ),
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so the saved-state properties above are
     * already read here. Moving this block above them would leave topicId at 0 and the strings
     * unset.
     */
    init {
        val searchTagsList = TagFilters.buildSearchTags(remoteFeatureToggle.isAcademyAudioSearchEnabled)

        state.value = state.value.copy(
            sectionName = this@AcademyAllTopicsViewModel.sectionName,
            topicIconUrl = topicIconUrl,
            topicName = topicTitle,
            topicId = this@AcademyAllTopicsViewModel.topicId,
            tagsTopicsSearchList = searchTagsList,
            searchTopicSelectedTag = TagFilters.searchAll,
        )

        getTopicContent(null)
    }

    fun getTopicContent(type: String?) {
        // Cancels the earlier coroutine, so a request for a tag that is no longer selected does
        // not keep running next to this one.
        topicContentJob?.cancel()

        state.value = state.value.copy(
            isLoading = true,
            hasError = false,
            topicsContentList = emptyList(),
        )

        topicContentJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            when (val result = topicsRepository.apiCall {
                // Requests page 1 with at most 100 items, and no later page is fetched. A null
                // type is sent through orEmpty.
                TopicsRequestInvoker(topicsRepository, topicId, page = 1, perPage = 100, type = type.orEmpty()).invoke() as Response<Any>
            }.toResult()) {
                is DataResult.Success -> {
                    // This branch assumes the payload is a TopicsResponse. An empty data list
                    // raises the no-content flag.
                    val response = result.data as TopicsResponse
                    state.value = state.value.copy(
                        isLoading = false,
                        hasError = false,
                        shouldDisplayNoContentTopics = response.data.isEmpty(),
                        topicsContentList = response.data,
                    )
                }

                else -> {
                    // Any non-success result leaves an empty list with hasError set.
                    state.value = state.value.copy(
                        isLoading = false,
                        hasError = true,
                        topicsContentList = emptyList(),
                    )
                }
            }
        }
    }

    /**
     * Fetches again for the stored tag, using the same key-to-type mapping as selectTag. A null
     * selection or any other key fetches without a type.
     */
    fun loadContentForSelectedTag() {
        val selectedTag = state.value.searchTopicSelectedTag
        when (selectedTag?.tagKey) {
            SearchTagKey.Series -> getTopicContent("series")
            SearchTagKey.Shorts -> getTopicContent("shorts")
            SearchTagKey.Audios -> getTopicContent("audios")
            else -> getTopicContent(null)
        }
    }

    /**
     * Reloads only when the key or the name differs from the stored tag. For example, moving from
     * searchAll to a Shorts tag stores the new tag first, then calls getTopicContent("shorts"),
     * which cancels the running all-content fetch.
     */
    fun selectTag(newSelectedTag: AcademyTag<SearchTagKey>) {
        val newTagKey = newSelectedTag.tagKey
        val currentTag = state.value.searchTopicSelectedTag
        // The same tag is already selected, nothing to reload
        if (currentTag?.tagKey == newTagKey && currentTag.tagName == newSelectedTag.tagName) {
            return
        }

        state.value = state.value.copy(
            searchTopicSelectedTag = newSelectedTag
        )

        when (newTagKey) {
            SearchTagKey.Series -> getTopicContent("series")
            SearchTagKey.Shorts -> getTopicContent("shorts")
            SearchTagKey.Audios -> getTopicContent("audios")
            else -> getTopicContent(null)
        }
    }

    override val uiState: AcademyAllTopicsUiState get() = AcademyAllTopicsUiState()
}
