/*
 * Holds the whole academy screen as one immutable value whose defaults make AcademyUiState() the
 * starting state. Changes come from update objects in this package, each a function from
 * AcademyUiState to AcademyUiState that returns a copy with a few fields replaced. DeepLinkRouter
 * passes such updates to the view model's updateState, so the scroll flags, media ids,
 * pendingActionId and origin fields are set together from one deep link.
 */
package academy.ui2

import academy3.Academy
import academy3.AcademyStorySectionItem
import academy3.AcademySurvey
import academy3.AcademyTag
import academy3.AcademyUnfinishedContentItem
import app.episodes.LikedEpisodesResponse
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.domain.academy.MediaOrigin
import uistate.UiState

/**
 * Some defaults to keep in mind: pendingActionId starts at -1 and isMuted at true, and the
 * free-text feedback check starts valid. unfinishedContentList is nullable but starts as an empty
 * list, which RemoveContentCardUpdate filters; a null list stays null there.
 */
data class AcademyUiState(
    val isLoading: Boolean = false,
    val isLoadingAll: Boolean = false,
    val isLoadingFavorites: Boolean = false,
    val selectedTag: AcademyTag<FilterTagKey>? = null,
    val tagsList: List<AcademyTag<FilterTagKey>>? = null,
    // always null
    val seriesList: Nothing? = null,
    val academy: Academy? = null,
    val academyStoriesSection: List<AcademyStorySectionItem>? = null,
    val academySurvey: AcademySurvey? = null,
    val isAcademySurveyShown: Boolean = false,
    val favoriteEpisodes: LikedEpisodesResponse? = null,
    // always null
    val currentSeries: Nothing? = null,
    val isRefreshing: Boolean = false,
    val isMuted: Boolean = true,
    val academyFeedbackData: AcademyFeedbackData = AcademyFeedbackData(),
    val academyFeedbackValidation: AcademyFeedbackValidation = AcademyFeedbackValidation(isFreeTextValid = true),
    val isToShowAcademyFeedback: Boolean = false,
    val shouldScrollToShorts: Boolean = false,
    val shouldScrollToAudios: Boolean = false,
    val shortId: Int? = null,
    val audioId: Int? = null,
    val isFromDeeplink: Boolean = false,
    val pendingActionId: Int = -1,
    val showNotificationsIcon: Boolean = false,
    val isFromPushNotification: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val origin: String? = null,
    val mediaOrigin: MediaOrigin? = null,
    val isToRemoveUnfinishedContentCard: Boolean = false,
    val cardToBeRemovedId: Int? = null,
    val unfinishedContentList: List<AcademyUnfinishedContentItem>? = emptyList(),
    val loadingSection: Int? = null,
    val autoPlay: Boolean = false,
    val shouldScrollToTop: Boolean = false,
    val shouldResetScroll: Boolean = false,
    val isTagGroupExpanded: Boolean = false,
    val isShortPlayerOpen: Boolean = false,
    val shortPlayerMediaId: Int? = null,
    val isAudioPlayerOpen: Boolean = false,
    val audioPlayerMediaId: Int? = null,
) : UiState() {
    // Both flags are declared in the body, so they are not constructor parameters: copy cannot set
    // them and equals ignores them. Each copy recomputes them from toastDataConfig, and a null
    // config gives false.
    val isToastVisible: Boolean = toastDataConfig?.isVisible == true
    val isToastError: Boolean = toastDataConfig?.isError == true

    /**
     * The tabs show while the academy loads and once a tag is selected, even with no sections;
     * otherwise the screen says the academy is unavailable.
     */
    val showTabs: Boolean get() = isLoading || selectedTag != null
}
