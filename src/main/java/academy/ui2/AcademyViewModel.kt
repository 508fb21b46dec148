/*
 * Drives the academy home screen. It fetches the academy sections and turns the response into UI
 * sections, tags, stories, survey and unfinished content, and it routes clicks, deep links and
 * push payloads to series, episode, story and survey screens. Screen data lives in state.value and
 * updateState from BaseStateViewModel. SavedStateHandle keeps the flags that link the steps: init
 * sets hasPendingNotificationOrDeeplink, showAcademy sets isNavigatingToAnotherScreen, and
 * loadContent reads both to choose between showing the academy, handing it to the update handler
 * or opening the survey. loadContent calls showAcademy, which then reads the pending deep link
 * through readDeepLinkParams and the current push payload. Tag changes go through onTagSelected,
 * which sends favourites to a collector coroutine, topic tags to tagContentLoader and every other
 * key back to loadContent.
 */
package academy.ui2

import app.reminders.ScheduleRemindersAlarmsUseCase
import academy.interests.PersonalInterestsUseCase
import academy.navigation.AcademyDefaults
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.loki.ui2.isNotFalse
import app.loki.ui2.isTrue
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.academy.common.logic.domain.RecommendationType
import com.talratix.guarda.domain.academy.MediaOrigin
import deeplinks.DeeplinkManager
import analytics.academy.AcademyTracker as AcademyEvents
import analytics.academy.SearchCardTracker as SearchEvents
import favorites.FavoritesEvents
import app.tags.TagFilters as DefaultFilterTags
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import sections.mapping.parseSectionType as toSectionType
import sections.mapping.findSectionItems
import academy3.Academy as AcademyModel
import academy3.AcademyAllTopicsItem
import academy3.AcademyItem
import academy3.AcademyRecommendationItem
import academy3.AcademySection
import academy3.AcademySeriesSectionItem
import academy3.AcademyShortsSectionItem
import academy3.AcademyStorySectionItem
import academy3.AcademySurvey as Survey
import academy3.AcademySurveyAnswers
import academy3.AcademySurveyQuestion as SurveyQuestion
import academy3.AcademyTag as FilterTag
import academy3.AcademyUnfinishedContentItem
import academy3.TopicSelection as SectionType
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDefaults
import app.navigation18.NavDirection
import extensions.orZero
import payload.NotificationPayloadContent
import payload.NotificationPayloadHolder
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.academy.story.AcademyStoryItemInfo as StoriesProgress
import academy.sections.AcademySectionsUseCase
import app.academy.AcademyResponse
import app.result.NetworkUnavailableResult as ConnectionError
import app.result.Result2 as DataResult
import app.search.SearchControllerImpl as TagContentLoader
import utils.UuidGenerator
import academy2.ContentLoadRequest
import academy2.ContentSelected
import academy2.EmptyStateRetry
import academy2.FavoriteCardClick
import academy2.FavoriteLikeToggle
import academy2.RecommendationClick
import academy2.SettingsOpen
import academy2.TopicItemClick
import academy2.UnfinishedContentClick
import com.talratix.guarda.academy.common.logic.domain.EpisodeType
import model.FilterTagGroup
import academy.ServiceCodeEndpoint
import episodes.usecases.LikeEpisodeUseCase
import app.signup.registration.ServiceCodeProvider as UnfinishedContentRequest
import episodes.EpisodeDestinations
import app.ext.toJson
import app.pair.base64Decode
import app.pair.base64Encode
import app.pair.urlDecode
import com.google.gson.Gson
import app.analytics6.AnalyticsTracker
import app.search.SearchController

class AcademyViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val personalInterestsUseCase: PersonalInterestsUseCase,
    val academySectionsUseCase: AcademySectionsUseCase,
    val favoritesEvents: FavoritesEvents,
    val academyEvents: AcademyEvents,
    val searchEvents: SearchEvents,
    val deeplinkManager: DeeplinkManager,
    val notificationPayloadHolder: NotificationPayloadHolder,
    val uuidGenerator: UuidGenerator,
    val savedStateHandle: SavedStateHandle,
    val tagContentLoader: TagContentLoader,
    val likedEpisodesRequest: ServiceCodeEndpoint,
    val contentProvider: UnfinishedContentRequest,
    val likeEpisodeUseCase: LikeEpisodeUseCase,
    val searchHelper: ScheduleRemindersAlarmsUseCase,
) : BaseStateViewModel<AcademyUiState>() {
    /**
     * Decides once, at creation, whether a push payload or an academy deep link is waiting, and
     * records the answer in hasPendingNotificationOrDeeplink. The push is checked first, so an
     * academy push sets the flag even when a link is also pending.
     */
    init {
        val pushPayload = notificationPayloadHolder.currentPayload()
        val isPushNotificationPending = pushPayload is NotificationPayloadContent.Academy

        // The destination is compared ignoring case, so "Academy" matches as well as "academy"; a
        // null deeplink leaves the let result null.
        val deeplink = deeplinkManager.getPendingDeeplink()
        val isDeeplinkPending = deeplink
            ?.let { it.destination.equals("academy", true) }
            .isTrue()

        when {
            isPushNotificationPending -> {
                savedStateHandle["hasPendingNotificationOrDeeplink"] = true
            }
            isDeeplinkPending -> {
                savedStateHandle["hasPendingNotificationOrDeeplink"] = true

                when {
                    // Only a parameterless academy deeplink is cleared here. One with parameters
                    // is left for readDeepLinkParams, which showAcademy calls once content is built.
                    deeplink?.params.isNullOrEmpty() -> {
                        appSharedPreferences.clearPendingDeeplink()
                    }
                }
            }
            else -> {
                // Written as false rather than left unset; loadContent's update and survey
                // branches run only when this flag is not true.
                savedStateHandle["hasPendingNotificationOrDeeplink"] = false
            }
        }

        // The loader must have this scope before any tag load, which loadContent and
        // onTagSelected can both start.
        tagContentLoader.searchScope = viewModelScope
    }

    /**
     * Checked at the end of showAcademy: when true, one toast is posted and the flag is reset, so
     * each time it is set produces one toast on the next showAcademy.
     */
    var pendingUpdateMessage = false

    /**
     * Set when the academy intro closed with its result.
     */
    var introDismissed = false
    /**
     * Cleared on every showAcademy and refilled by restoreState.
     */
    var storiesProgress: StoriesProgress? = null

    /**
     * A new default AcademyUiState is built on every read of this getter.
     */
    override val uiState: AcademyUiState get() = AcademyUiState()

    /**
     * Finds the story item with this id in the current stories row and hands it, with the loading
     * flag, to SelectStoryUpdate. With no stories row or no matching id, it returns without
     * changing state.
     */
    fun setStoryLoading(storyId: Int, isLoading: Boolean) {
        val sections = state.value.academyStoriesSection ?: return
        val section = sections.find { it.id == storyId } ?: return
        updateState(SelectStoryUpdate(this, section, isLoading))
    }

    /**
     * Starts two coroutines on viewModelScope. The first fetches the academy sections and decides
     * how to show them; the second reloads the content behind the selected tag. onTagSelected,
     * onRetry and onRefresh set the tag or loading flags before calling here.
     */
    fun loadContent() {
        var selectedKey = state.value.selectedTag?.tagKey

        // The key falls back to All when no tag is selected yet.
        if (selectedKey == null) {
            selectedKey = FilterTagKey.All
        }

        viewModelScope.launch {
            val response = academySectionsUseCase()

            // Three result kinds are handled: Success, ErrorResult and ConnectionError, each
            // checked with its own if.
            if (response is DataResult.Success) {
                val academy = response.data

                // Branches are tried in order, so a return from another screen always shows the
                // academy at once, even when updates or a survey are waiting. Example:
                // isNavigatingToAnotherScreen true and hasUpdates true take the first branch,
                // reset the flag and call showAcademy.
                when {
                    savedStateHandle.get<Boolean>("isNavigatingToAnotherScreen").isTrue() -> {
                        // Reset before showing, so only the first load after that navigation takes
                        // this branch.
                        savedStateHandle["isNavigatingToAnotherScreen"] = false
                        showAcademy(academy, true)
                    }

                    academy.hasUpdates &&
                        !savedStateHandle.get<Boolean>("hasPendingNotificationOrDeeplink").isTrue() -> {
                        // With updates and nothing pending, the response goes to
                        // AcademySectionsSuccessHandler in its own coroutine instead of to
                        // showAcademy here.
                        viewModelScope.launch { AcademySectionsSuccessHandler(this@AcademyViewModel, academy)() }
                    }

                    // The survey branch needs a survey in the response, isToShowAcademySurvey
                    // passing isNotFalse, and no pending push or link.
                    academy.academySurvey != null &&
                        savedStateHandle.get<Boolean>("isToShowAcademySurvey").isNotFalse() &&
                        !savedStateHandle.get<Boolean>("hasPendingNotificationOrDeeplink").isTrue() -> {
                        showAcademy(academy, true)

                        // The survey is read back from state after showAcademy stored it. It is
                        // serialized to JSON with its kotlinx serializer, Base64-encoded and sent
                        // as the academySurvey argument of an activity-for-result navigation.
                        state.value.academySurvey?.let { survey ->
                            val data = listOf(
                                "academySurvey" to Json.encodeToString(Survey.serializer(), survey).base64Encode(),
                            )
                            navigateTo(NavDirection.NavigateToActivityForResultDirection(2131960148, arguments = data))
                        }
                    }

                    else -> {
                        showAcademy(academy, true)
                    }
                }
            }

            // On a failed result the pending deep link is cleared, all four loading flags are
            // reset and an error event is logged; the academy already in state stays as it was.
            if (response is DataResult.ErrorResult) {
                appSharedPreferences.clearPendingDeeplink()
                state.value = state.value.copy(
                    isRefreshing = false,
                    isLoading = false,
                    isLoadingAll = false,
                    loadingSection = null,
                )
                academyEvents.analytics.logEvent("MA_academy_error", "Academy Main screen")
            }

            // A connection error resets the same flags and logs the same event, but it leaves the
            // pending deep link in place, then navigates with the default options.
            if (response is ConnectionError) {
                state.value = state.value.copy(
                    isRefreshing = false,
                    isLoading = false,
                    isLoadingAll = false,
                    loadingSection = null,
                )
                academyEvents.analytics.logEvent("MA_academy_error", "Academy Main screen")
                navigateTo(NavDefaults.defaultOptions)
            }
        }

        // The key is fixed now, while the tag itself is read again inside the coroutine below.
        val tagKey = selectedKey

        // Runs beside the fetch and does nothing when no tag is selected, so a first load with no
        // tag only fetches sections.
        viewModelScope.launch {
            val selectedTag = state.value.selectedTag

            selectedTag?.let {
                when (tagKey) {
                    FilterTagKey.Favorites -> {
                        // Favourites are emptied and marked loading before the collector starts,
                        // so old favourites are not shown while they reload.
                        state.value = state.value.copy(
                            isLoadingFavorites = true,
                            favoriteEpisodes = null,
                        )
                        viewModelScope.launch { FavoriteEpisodesCollector(this@AcademyViewModel)() }
                    }

                    // Topic tags reload through SearchController's applyTagFilter on
                    // tagContentLoader, whose scope init set.
                    FilterTagKey.Other -> with(SearchController) { tagContentLoader.applyTagFilter(selectedTag) }

                    else -> {
                        // For All and other keys only the flag is set; showAcademy clears it when
                        // called with finishLoading true, and both error paths clear it too.
                        state.value = state.value.copy(isLoadingAll = true)
                    }
                }
            }
        }
    }

    /**
     * Returns the first section parsed as Normal, or null when no academy is loaded or no section
     * matches.
     */
    fun findSeriesSection(): AcademySection? = state.value.academy?.sections
        ?.firstOrNull { it.type is SectionType.Normal }

    /**
     * Logs the card click with seriesId in both id positions, stores the origin in state and opens
     * the series screen without the fullscreen player. A null origin becomes SERIES_SCREEN: a
     * click with origin null records SERIES_SCREEN both in state and in the navigation.
     */
    fun onSeriesClick(seriesId: Int, seriesTitle: String, position: Int, episodeIndex: Int?, origin: MediaOrigin?) {
        academyEvents.trackCardEvent(
            "Academy Main screen",
            seriesId,
            position,
            seriesId,
            eventName = "MA_academy_card_click",
        )

        val currentOrigin = origin ?: MediaOrigin.SERIES_SCREEN

        state.value = state.value.copy(mediaOrigin = currentOrigin)
        openSeries(seriesId, seriesTitle, origin = currentOrigin)
    }

    /**
     * Acts only when the pending deep link targets academy, compared ignoring case. A null link or
     * another destination never calls onRedirect. Numeric parameters that are missing or not
     * numbers become -1, and the boolean ones are false unless their text reads true ignoring
     * case.
     */
    fun readDeepLinkParams(onRedirect: (Int, Int, String?, String?, Boolean, Boolean, Int, MediaOrigin?) -> Unit) {
        val deeplink = deeplinkManager.getPendingDeeplink()

        if (deeplink?.destination.equals("academy", true)) {
            val pushPayload = deeplink?.params

            val season = pushPayload?.get("s")?.toIntOrNull() ?: -1
            val episode = pushPayload?.get("e")?.toIntOrNull() ?: -1
            val type = pushPayload?.get("ty")
            val source = pushPayload?.get("origin")
            val pendingAction = pushPayload?.get("pendingActionId")?.toIntOrNull() ?: -1
            val isFromActivateJourney = pushPayload?.get("isFromActivationJourneyGetStarted")?.toBoolean() ?: false
            val comingFromChat = pushPayload?.get("comingFromChat")?.toBoolean() ?: false
            // A story may open from the academy only when the link is not from chat and carries no
            // pending action. Example: params s=3, e=abc, comingFromChat=TRUE give season 3,
            // episode -1 and canOpenStoryFromAcademy false.
            val canOpenStoryFromAcademy = !comingFromChat && pendingAction == -1
            // mediaOrigin matches an enum constant by name ignoring case; an absent or unknown
            // value gives null.
            val mediaOrigin = MediaOrigin.entries.find {
                it.name.equals(pushPayload?.get("mediaOrigin"), true)
            }

            onRedirect(
                season,
                episode,
                type,
                source,
                canOpenStoryFromAcademy,
                isFromActivateJourney,
                pendingAction,
                mediaOrigin,
            )
        }
    }

    /**
     * Picks the target from the ids. When both are set, the fullscreen player opens at that
     * episode; when only seriesId is set, the series screen opens; when seriesId is -1, nothing
     * happens. Example: (12, -1) calls openSeries(12), while (-1, 7) navigates nowhere.
     */
    fun openSeriesEpisode(
        seriesId: Int,
        episodeId: Int,
        canOpenStoryFromAcademy: Boolean = false,
        activateJourneyGetStarted: Boolean = false,
        episodeIndex: Int? = null,
        source: String? = null,
        origin: MediaOrigin?,
    ) {
        if (seriesId != -1 && episodeId != -1) {
            navigateTo(
                AcademyDefaults.buildSeriesState(
                    seriesId = seriesId,
                    episodeId = episodeId,
                    isToOpenFullScreenPlayer = true,
                    isFromActivationJourneyGetStarted = activateJourneyGetStarted,
                    origin = source,
                    mediaOrigin = origin,
                ),
            )
        } else if (seriesId != -1) {
            openSeries(seriesId, canOpenStoryFromAcademy = canOpenStoryFromAcademy, source = source, origin = origin)
        }
    }

    /**
     * Opens the series at the episode in the fullscreen player, as a link, a push or a
     * recommendation asks.
     */
    fun openEpisode(
        seriesId: Int,
        episodeId: Int,
        isFromDeeplink: Boolean = false,
        isFromPushNotification: Boolean = false,
        pendingActionId: Int? = null,
        origin: String? = null,
        mediaOrigin: MediaOrigin? = null,
    ) {
        // A null pendingActionId is sent as -1, the same value readDeepLinkParams uses when no
        // action is given.
        navigateTo(
            AcademyDefaults.buildSeriesState(
                seriesId = seriesId,
                episodeId = episodeId,
                isToOpenFullScreenPlayer = true,
                isFromDeeplink = isFromDeeplink,
                isFromPushNotification = isFromPushNotification,
                pendingActionId = pendingActionId ?: -1,
                origin = origin,
                mediaOrigin = mediaOrigin,
            ),
        )
    }

    /**
     * Opens a recommended episode only inside a section that contains it. For short
     * recommendations, the section is first cut down to the clicked item alone.
     */
    fun onRecommendationClick(
        episodeId: Int,
        episodeIndex: Int,
        canOpenStoryFromAcademy: Boolean,
        showSheetDirectly: Boolean,
        source: String?,
        section: AcademySection?,
        origin: MediaOrigin?,
    ) {
        var currentSection = section

        // The click type comes from saveRecommendationCardClickType through the saved state; an
        // unset key is looked up as an empty string.
        val sectionType = savedStateHandle
            .get<String>("recommendationCardClickType")
            .orEmpty()
            .let { RecommendationType.findByType(it) }

        // Example: type SHORT, episodeId 5, section items 3, 5 and 8 give a copy of the section
        // that holds only item 5. If 5 is missing, the saved type is cleared, the section becomes
        // null and nothing opens.
        if (sectionType == RecommendationType.SHORT) {
            val item = section?.items?.find { it.id == episodeId }

            currentSection = if (item == null) {
                saveRecommendationCardClickType("")
                null
            } else {
                // The section is non-null here because the item was found in its list.
                AcademySection(
                    section!!.id,
                    section.name,
                    section.sectionDescription,
                    section.type,
                    listOf(item),
                )
            }
        }

        if (currentSection != null) {
            val containsEpisode = currentSection.items?.any { it.id == episodeId }

            // Needs a real id that is found in the section, so -1 or an id outside the section
            // opens nothing.
            if (episodeId != -1 && containsEpisode.isTrue()) {
                // When the sheet is shown directly, stored notifications are cleared first.
                if (showSheetDirectly) {
                    appSharedPreferences.clearNotifications()
                }

                openSectionEpisode(
                    episodeId = episodeId,
                    section = currentSection,
                    canOpenStoryFromAcademy = canOpenStoryFromAcademy,
                    episodeIndex = episodeIndex,
                    source = source,
                    origin = origin,
                    showSheetDirectly = showSheetDirectly,
                )
            }
        }
    }

    /**
     * Starts the stories screen for a result, passing story id, page index and the encoded
     * progress string that openAcademyStory builds.
     */
    fun openStories(storyId: Int, pageIndex: Int, progress: String) {
        navigateTo(
            NavDirection.NavigateToActivityForResultDirection(
                2131960147,
                listOf(storyId, pageIndex, progress),
            ),
        )
    }

    /**
     * Kept in SavedStateHandle, so the value survives process recreation. onRecommendationClick
     * reads it, and clears it with an empty string when the clicked short is missing.
     */
    fun saveRecommendationCardClickType(value: String) {
        savedStateHandle["recommendationCardClickType"] = value
    }

    /**
     * Ignores a tag whose key and name both equal the current one. Otherwise it logs the click,
     * stores the tag and reloads for its key.
     */
    fun onTagSelected(newSelectedTag: FilterTag<FilterTagKey>) {
        var title = newSelectedTag.tagName
        val key = newSelectedTag.tagKey

        if (state.value.selectedTag?.tagKey == key && state.value.selectedTag?.tagName == title) return

        // An empty name is replaced by the key's name only for the analytics title; the stored tag
        // keeps its own name. Example: Favorites with an empty name logs tag_title Favorites.
        if (title.isEmpty()) title = key.name

        academyEvents.analytics.logEvent(
            eventType = "MA_academy_tag_click",
            feature = "Academy Main screen",
            data =
                hashMapOf(
                    "tag_title" to title,
                ),
            eventName = "MA_academy_tag_click",
            providers = AnalyticsTracker.trackProviders,
        )

        // The tag is stored before dispatching, so loadContent reads the new key.
        state.value = state.value.copy(
            selectedTag = newSelectedTag,
        )

        // Favorites and Other take the same paths as in loadContent's second coroutine, but All
        // and other keys start a full reload instead of only setting a flag.
        when (key) {
            FilterTagKey.Other -> with(SearchController) { tagContentLoader.applyTagFilter(newSelectedTag) }
            FilterTagKey.Favorites -> {
                state.value = state.value.copy(
                    isLoadingFavorites = true,
                    favoriteEpisodes = null,
                )
                viewModelScope.launch { FavoriteEpisodesCollector(this@AcademyViewModel)() }
            }

            else -> loadContent()
        }
    }

    /**
     * Builds the UI model from a response and writes it to state. It then settles the loading
     * flags, the default tag and the toast, and last handles any pending academy deep link and
     * push payload.
     */
    fun showAcademy(academy: AcademyResponse, finishLoading: Boolean) {
        val selectedTags = academy.tags

        val allSeasons = academy
            .sections
            .map { season ->

                val episodes = when (season.type) {
                    "stories" -> season.items?.sortedBy { it.sortOrder }

                    else -> season.items
                }

                val sectionType = season.type.toSectionType()

                val episodeList = episodes?.let { items ->
                    val itemType = season.type.toSectionType()

                    // Each parsed section type maps to its own item class. The else branch returns
                    // null, so mapNotNull drops items whose section type matches no case, while a
                    // section with null items keeps null.
                    items.mapNotNull<_, AcademyItem> { episode ->
                        when (itemType) {
                            is SectionType.Normal, SectionType.Interests -> AcademySeriesSectionItem(
                                episode.id,
                                episode.episodeCount.orZero(),
                                episode.episodesWatched.orZero(),
                                episode.title.orEmpty(),
                                episode.description.orEmpty(),
                                episode.previewVideo,
                                episode.previewThumbnail,
                                episode.previewThumbnailVertical,
                            )

                            is SectionType.Shorts, SectionType.Audios -> AcademyShortsSectionItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.description.orEmpty(),
                                episode.seriesId,
                                episode.video,
                                episode.thumbnail,
                                episode.sortOrder,
                            )

                            is SectionType.Stories -> AcademyStorySectionItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.description.orEmpty(),
                                episode.sortOrder,
                                episode.recentAdded,
                                episode.thumbnail,
                                episode.watched,
                                false,
                            )

                            is SectionType.Recommendation -> AcademyRecommendationItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.description.orEmpty(),
                                RecommendationType.findByType(episode.recommendationType.orEmpty()),
                                episode.duration,
                                episode.previewVideo,
                                episode.previewThumbnail,
                                episode.previewThumbnailVertical,
                                episode.seriesId,
                            )

                            is SectionType.AllTopics -> AcademyAllTopicsItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.description.orEmpty(),
                                episode.iconUrl,
                            )

                            is SectionType.UnfinishedContent -> AcademyUnfinishedContentItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.description.orEmpty(),
                                episode.mediaType,
                                episode.seriesId,
                                episode.title.orEmpty(),
                                episode.description,
                                episode.previewThumbnail,
                                episode.previewThumbnailVertical,
                                episode.duration,
                                episode.durationViewed,
                            )

                            else -> null
                        }
                    }
                }

                AcademySection(
                    season.id,
                    season.name,
                    season.sectionDescription,
                    sectionType,
                    episodeList,
                )
            }

        // A mutable copy of every mapped section. It serves as the model's section list and is
        // searched below for stories and unfinished content.
        val onlySeriesAndPrograms = ArrayList(allSeasons)

        val keepAnalysisCard = academy.showInterests

        // The response survey is copied into survey, question and answer objects in the same
        // order; no survey gives null.
        val suggestedEpisodesCard =
            academy
                .academySurvey
                ?.let { survey ->
                    Survey(
                        survey.id,
                        survey.title,
                        survey.questions.map { question ->
                            SurveyQuestion(
                                question.key,
                                question.text,
                                question.answers.map { answer ->
                                    AcademySurveyAnswers(answer.key, answer.text)
                                },
                            )
                        },
                    )
                }

        val uiModel = AcademyModel(
            selectedTags,
            onlySeriesAndPrograms,
            keepAnalysisCard,
            suggestedEpisodesCard,
        )

        // The stories row and the cached progress are cleared before rebuilding, so progress from
        // an earlier load is not carried into this one.
        state.value = state.value.copy(academyStoriesSection = null)

        storiesProgress = null

        val infiniteEpisodes =
            onlySeriesAndPrograms
                .findSectionItems(SectionType.Stories)
                ?.filterIsInstance<AcademyStorySectionItem>()

        // Response tags become Other-key filter tags, followed by the default filter tags.
        // Example: tags A and B give Other A, Other B, then the defaults.
        val favoritesTag =
            academy.tags.map { tagTitle ->
                FilterTag(
                    tagKey = FilterTagKey.Other,
                    tagName = tagTitle,
                )
            }.plus(DefaultFilterTags.filterTags)

        updateState {
            copy(
                academy = uiModel,
                tagsList = favoritesTag,
                academyStoriesSection = infiniteEpisodes,
                academySurvey = uiModel.academySurvey,
                unfinishedContentList = onlySeriesAndPrograms
                    .findSectionItems(SectionType.UnfinishedContent)
                    ?.filterIsInstance<AcademyUnfinishedContentItem>(),
            )
        }

        // Each showAcademy call in loadContent passes true, so each direct show there ends the
        // refresh and loading indicators.
        if (finishLoading) {
            state.value = state.value.copy(
                isRefreshing = false,
                isLoading = false,
                isLoadingAll = false,
                loadingSection = null,
            )
        }

        // A first load leaves the All tag selected, so later calls to loadContent find a tag and
        // run its reload.
        if (state.value.selectedTag == null) {
            state.value = state.value.copy(selectedTag = DefaultFilterTags.filterAll)
        }

        if (pendingUpdateMessage) {
            updateState(ShowToastUpdate(2131969703, false))
            pendingUpdateMessage = false
        }

        // Deep link handling runs only after the new sections and tags are in state.
        readDeepLinkParams(EpisodeDeepLinkHandler(this))

        // Push handling comes last; the payload is read from the holder again here rather than
        // kept from init.
        if (notificationPayloadHolder.currentPayload() is NotificationPayloadContent.Academy) {
            val pushPayload = notificationPayloadHolder.currentPayload() as NotificationPayloadContent.Academy

            // Every academy payload except Home marks the screen as opened from a push with origin
            // PUSH_NOTIFICATION, which the Episode branch then passes on.
            if (pushPayload !is NotificationPayloadContent.Academy.Home) {
                state.value = state.value.copy(
                    isFromPushNotification = true,
                    mediaOrigin = MediaOrigin.PUSH_NOTIFICATION,
                )
            }

            when (pushPayload) {
                is NotificationPayloadContent.Academy.Story -> {
                    // A story push clears notifications, sets the navigation flag and then calls
                    // openAcademyStory with the payload's story and page.
                    appSharedPreferences.clearNotifications()

                    // loadContent checks this key first, so the reload after returning from
                    // the story skips the update and survey branches.
                    savedStateHandle["isNavigatingToAnotherScreen"] = true

                    openAcademyStory(pushPayload.storyId, pushPayload.pageIndex, state.value.autoPlay)
                }

                is NotificationPayloadContent.Academy.Episode -> {
                    appSharedPreferences.clearNotifications()

                    // The same navigation flag as in the story case is set before opening the
                    // episode.
                    savedStateHandle["isNavigatingToAnotherScreen"] = true

                    openSeriesEpisode(
                        pushPayload.seriesId,
                        pushPayload.episodeId,
                        episodeIndex = pushPayload.episodeIndex,
                        origin = state.value.mediaOrigin,
                    )
                }

                // A Home payload only clears notifications; it neither navigates nor marks the
                // state as coming from a push.
                NotificationPayloadContent.Academy.Home -> appSharedPreferences.clearNotifications()

                else -> Unit
            }
        }
    }

    /**
     * Opens stories only from the cached progress. It needs storiesProgress set and an entry for
     * storyId with at least one item, and then passes the whole progress as JSON encoded with
     * Base64.
     */
    fun openAcademyStory(storyId: Int, pageIndex: Int, autoPlay: Boolean) {
        val progress = storiesProgress

        if (progress != null) {
            val story = progress.storyInfoList.find { it.storyId == storyId }

            if (story != null && story.storyItems.isNotEmpty()) {
                openStories(storyId, pageIndex, progress.toJson().base64Encode())
                return
            }
        }

        // Fetching a story that is not cached waits for the story request (README): its REST
        // path is nowhere in the tree.
    }

    /**
     * Decodes the string with Base64 and then URL decoding, and parses it with Gson into the story
     * cache. It copies each story's watched flag onto the story item with the same id, records the
     * source as origin, and opens the series when seriesId is given. Example: progress for story 4
     * with watched true marks item 4 watched, while items without an entry stay unchanged.
     */
    fun restoreState(encodedProgress: String, seriesId: Int?, source: String?) {
        // Restores the stories progress handed back by the stories screen.
        storiesProgress = Gson().fromJson(encodedProgress.base64Decode().urlDecode(), StoriesProgress::class.java)

        // With no stories row the list is empty, so state then holds an empty row rather than
        // null.
        val sections = state.value.academyStoriesSection ?: emptyList()

        val episodeProgresses = storiesProgress?.storyInfoList ?: emptyList()

        val episodeProgressMap = episodeProgresses.associateBy { it.storyId }

        val newSections = sections.map { section ->
            val currentSeason = episodeProgressMap[section.id]
            currentSeason?.let { seasonProgress ->
                section.copy(watched = seasonProgress.watched)
            } ?: run { section }
        }

        state.value = state.value.copy(
            academyStoriesSection = newSections,
            origin = source,
        )

        if (seriesId != null) {
            openSeries(seriesId, source = source)
        }
    }

    /**
     * Sends the episode with its section to the section-episode destination; sectionIndex and
     * episodeIndex default to -1.
     */
    fun openSectionEpisode(
        episodeId: Int,
        sectionIndex: Int = -1,
        section: AcademySection,
        canOpenStoryFromAcademy: Boolean = false,
        episodeIndex: Int = -1,
        source: String? = null,
        origin: MediaOrigin?,
        showSheetDirectly: Boolean = false,
    ) {
        navigateTo(
            EpisodeDestinations.sectionEpisode(
                episodeId,
                sectionIndex,
                section,
                canOpenStoryFromAcademy,
                episodeIndex,
                source,
                origin,
                showSheetDirectly,
            ),
        )
    }

    /**
     * Opens the series screen without the fullscreen player unless asked, and with the
     * activation-journey flag always false.
     */
    fun openSeries(
        seriesId: Int,
        seriesTitle: String = "",
        episodeId: Int = -1,
        isFullscreenVersion: Boolean = false,
        canOpenStoryFromAcademy: Boolean = false,
        source: String? = null,
        origin: MediaOrigin? = null,
    ) {
        navigateTo(
            AcademyDefaults.buildSeriesState(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                episodeId = episodeId,
                isToOpenFullScreenPlayer = isFullscreenVersion,
                isFromActivationJourneyGetStarted = false,
                origin = source,
                mediaOrigin = origin,
            ),
        )
    }

    /**
     * Returns the first section parsed as Shorts, or null when no academy is loaded or no section
     * matches.
     */
    fun findContinueWatchingItem(): AcademySection? = state.value.academy?.sections
        ?.firstOrNull { it.type is SectionType.Shorts }

    /**
     * Toggles the expanded state whichever group is clicked.
     */
    fun onFilterTagGroupClick(group: FilterTagGroup) {
        updateState { copy(isTagGroupExpanded = !isTagGroupExpanded) }
    }

    /**
     * These handlers each build a helper with this view model and call it with their arguments.
     */
    fun onFavoriteEpisodeClick(mediaId: Int, seriesId: Int, name: String, type: EpisodeType) =
        FavoriteCardClick(this)(mediaId, seriesId, name, type)

    fun onRemoveFavorite(seriesId: Int, mediaId: Int, type: EpisodeType) = FavoriteLikeToggle(this)(seriesId, mediaId, type)

    /**
     * Goes through onTagSelected, so it does nothing when the All tag, with the same key and name,
     * is already selected.
     */
    fun onExploreClick() = onTagSelected(DefaultFilterTags.filterAll)

    /**
     * Loads again what the tag of [key] shows: the favourites, the topic's content, or the academy.
     */
    fun onRetry(key: FilterTagKey?) {
        // Example: a null key takes the else branch, which sets isLoading and reloads the academy.
        when (key) {
            FilterTagKey.Favorites -> {
                state.value = state.value.copy(isLoadingFavorites = true, favoriteEpisodes = null)
                viewModelScope.launch { FavoriteEpisodesCollector(this@AcademyViewModel)() }
            }

            // For topic tags, the currently selected tag is applied again; with no tag selected,
            // nothing happens.
            FilterTagKey.Other -> state.value.selectedTag?.let { tag ->
                with(SearchController) { tagContentLoader.applyTagFilter(tag) }
            }

            else -> {
                state.value = state.value.copy(isLoading = true)
                loadContent()
            }
        }
    }

    /**
     * Opens the series as a click from the academy home, with no episode index.
     */
    fun onOtherItemClick(id: Int, title: String, position: Int, count: Int) =
        onSeriesClick(id, title, position, null, MediaOrigin.ACADEMY_HOME)

    fun onEpisodeClick(sectionIndex: Int, episodeIndex: Int, episodeCount: Int, section: AcademySection) {
        // A null item list or an index out of range returns without navigating.
        val episodeId = section.items?.getOrNull(episodeIndex)?.id ?: return
        openSectionEpisode(episodeId, sectionIndex, section, episodeIndex = episodeIndex, origin = MediaOrigin.ACADEMY_HOME)
    }

    fun onContentClick(
        seriesId: Int,
        autoplay: Boolean,
        mediaId: Int,
        clicked: Boolean,
        title: String,
        selectionType: SectionType,
        origin: MediaOrigin,
    ) = ContentSelected(this)(seriesId, autoplay, mediaId, clicked, title, selectionType, origin)

    fun onFavoritesClick() = EmptyStateRetry(this)()

    fun onOtherClick() = SettingsOpen(this)()

    fun onCardClick(item: AcademyRecommendationItem) = RecommendationClick(this)(item)

    fun onLinkClick(sectionTitle: String, topic: AcademyAllTopicsItem) = TopicItemClick(this)(sectionTitle, topic)

    fun onSectionClick(id: Int, type: String, section: AcademySection, seriesId: Int, maxSeasonNumber: Int) =
        UnfinishedContentClick(this)(id, type, section, seriesId, maxSeasonNumber)

    /**
     * Forwards to openSectionEpisode with the given origin and the default positions.
     */
    fun openAudio(audioId: Int, maxNumberOfSeasons: Int, academySection: AcademySection, mediaType: MediaOrigin) =
        openSectionEpisode(audioId, section = academySection, origin = mediaType)

    fun onTagClick(id: Int, type: String, contentId: Int) = ContentLoadRequest(this)(id, type, contentId)

    /**
     * The flag set here is cleared by showAcademy or by the error paths in loadContent.
     */
    fun onRefresh() {
        state.value = state.value.copy(isRefreshing = true)
        loadContent()
    }

    fun hideToast() {
        // Setting the toast config to null removes the toast from state.
        updateState { copy(toastDataConfig = null) }
    }

}
