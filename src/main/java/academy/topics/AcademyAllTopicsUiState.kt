/*
 * Holds the immutable screen state for one academy topic's content list: header details, search
 * tags with the selected tag, and the loading, error and empty-content flags.
 */
package academy.topics

import academy3.AcademyTag
import uistate.UiState
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey
import dashboard.academy.topics.TopicItemResponse

/**
 * The defaults describe an idle screen with no tags and no items.
 */
data class AcademyAllTopicsUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val shouldDisplayNoContentTopics: Boolean = false,
    val sectionName: String? = null,
    val topicIconUrl: String? = null,
    val topicName: String? = null,
    val topicId: Int? = null,
    val tagsTopicsSearchList: List<AcademyTag<SearchTagKey>> = listOf(),
    val searchTopicSelectedTag: AcademyTag<SearchTagKey>? = null,
    val topicsContentList: List<TopicItemResponse> = listOf()
) : UiState()
