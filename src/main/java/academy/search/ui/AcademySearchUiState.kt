/*
 * Immutable state for the academy search and feedback screen. The defaults describe the first
 * load: loading, keyboard requested, no tags, no selected tag and no toast. Two toast flags are
 * derived from toastDataConfig when an instance is built.
 */
package academy.search.ui

import academy.search.SearchSuggestion
import academy3.AcademyTag
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation
import uistate.UiState
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey

/**
 * As a data class, copy() runs the constructor again, so the derived toast flags below always
 * match the toastDataConfig of that instance.
 */
internal data class AcademySearchUiState(
    val isLoading: Boolean = true,
    val isLoadingSearchSuggestions: Boolean = false,
    val popularSearchSuggestions: List<SearchSuggestion>? = null,
    val tagsSearchList: List<AcademyTag<SearchTagKey>> = emptyList(),
    val isRefreshing: Boolean = false,
    val isToShowAcademyFeedback: Boolean = false,
    val shouldDisplayKeyboard: Boolean = true,
    val academyFeedbackData: AcademyFeedbackData = AcademyFeedbackData(),
    val academyFeedbackValidation: AcademyFeedbackValidation = AcademyFeedbackValidation(true),
    val searchSelectedTag: AcademyTag<SearchTagKey>? = null,
    val toastDataConfig: ToastDataConfig? = null,
) : UiState() {
    /**
     * Both flags are false when toastDataConfig is null; otherwise each takes one flag from the
     * config, isError here and isVisible below.
     */
    val isToastSuccess: Boolean = toastDataConfig != null && toastDataConfig.isError
    val isToastError: Boolean = toastDataConfig != null && toastDataConfig.isVisible
}
