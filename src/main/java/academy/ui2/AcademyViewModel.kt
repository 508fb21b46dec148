package academy.ui2

import account.AccountRepository
import account.SessionRepository
import actions.DelayedAction
import app.analytics6.AnalyticsTracker
import androidx.compose.ui.text.input.J_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import booleans.isNotFalse
import booleans.isTrue
import callbacks.ViewModelCallback
import codec.StringCodec
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.academy.common.logic.domain.RecommendationType
import com.talratix.guarda.domain.academy.MediaOrigin
import config.RemoteConfig
import connectivity.ConnectivityMonitor
import date.DateProvider
import deeplinks.DeeplinkManager
import delays.launchDelayed
import episodes.EpisodeDestinations
import events.AcademyEvents
import events.SearchEvents
import favorites.FavoritesEvents
import filters.DefaultFilterTags
import handlers.NotificationHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import mappers.SelectorComparator
import mappers.itemsOfType
import mappers.toSectionType
import models.AcademyModel
import academy3.AcademySection
import models.ArticleItem
import models.ExerciseItem
import models.FilterTag
import models.MessageItem
import models.RecommendationItem
import models.SectionType
import models.SeriesItem
import models.StoryItem
import models.Survey
import models.SurveyAnswer
import models.SurveyQuestion
import navargs.NavArguments
import navigation.Destination
import navigation.NoConnectionDestination
import navigation.Presentation
import extensions.orZero
import parcel.ParcelableCodec
import payload.NotificationPayloadContent
import payload.NotificationPayloadHolder
import payloads.PayloadHandler
import app.preferences2.MemberPreferences as AppSharedPreferences
import profile.ProfileRepository
import progress.StoriesProgress
import progress.StoryProgress
import reducers.StateReducer
import repository.AcademyRepository
import app.academy.AcademyResponse
import results.ConnectionError
import app.result.Result2 as DataResult
import series.SeriesDestinations
import sorting.SortSelector
import stories.StoryRepository
import tags.TagContentLoader
import uuid.UuidGenerator

class AcademyViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val textInputHandler: J_2,
    val academyRepository: AcademyRepository,
    val profileRepository: ProfileRepository,
    val storyRepository: StoryRepository,
    val remoteConfig: RemoteConfig,
    val accountRepository: AccountRepository,
    val favoritesEvents: FavoritesEvents,
    val sessionRepository: SessionRepository,
    val connectivityMonitor: ConnectivityMonitor,
    val academyEvents: AcademyEvents,
    val searchEvents: SearchEvents,
    val deeplinkManager: DeeplinkManager,
    val notificationPayloadHolder: NotificationPayloadHolder,
    val uuidGenerator: UuidGenerator,
    val dateProvider: DateProvider,
    val savedStateHandle: SavedStateHandle,
    val tagContentLoader: TagContentLoader,
) : BaseViewModel<AcademyUiState>() {
    init {
        val pushPayload = notificationPayloadHolder.currentPayload()
        val isPushNotificationPending = pushPayload is NotificationPayloadContent.Academy

        val deeplink = deeplinkManager.getPendingDeeplink()
        // The destination is compared ignoring case. A null deeplink yields false through isTrue.
        val isDeeplinkPending = deeplink
            ?.let { it.destination.equals("academy", true) }
            .isTrue()

        // A pending academy push takes precedence: when both a push and an academy deeplink are
        // pending, only the push branch runs and the deeplink is left untouched.
        when {
            isPushNotificationPending -> {
                savedStateHandle.b(true, "hasPendingNotificationOrDeeplink")
            }
            isDeeplinkPending -> {
                savedStateHandle.b(true, "hasPendingNotificationOrDeeplink")

                when {
                    // Only a parameterless academy deeplink is cleared here. One with parameters
                    // is left for handleDeeplink, which showAcademy calls once content is built.
                    deeplink?.params.isNullOrEmpty() -> {
                        appSharedPreferences.clearPendingDeeplink()
                    }
                }
            }
            else -> {
                savedStateHandle.b(false, "hasPendingNotificationOrDeeplink")
            }
        }

        // The loader must have this scope before any tag load, which getAcademySections and
        // onTagSelected can both start.
        tagContentLoader.scope = viewModelScope

        updateState(ViewModelCallback(this, 7))
    }

    /**
     * When set, the next showAcademy shows a message once and clears this flag.
     */
    var pendingUpdateMessage = false
    /**
     * Cleared on every showAcademy and refilled by updateStoriesProgress.
     */
    var storiesProgress: StoriesProgress? = null

    public override fun initialState() = AcademyUiState()

    /**
     * This is a no-op before sections load or when no section has this id.
     */
    fun setStoryLoading(storyId: Int, isLoading: Boolean) {
        val sections = state.value.sections ?: return
        val section = sections.find { it.id == storyId } ?: return
        updateState(StoryLoadingUpdate(this, section, isLoading))
    }

    /**
     * The two coroutines are independent. Tag content loading does not wait for the academy
     * response.
     */
    fun getAcademySections() {
        // No selected tag is treated as All.
        var selectedKey = state.value.selectedTag?.key

        if (selectedKey == null) {
            selectedKey = FilterTagKey.All
        }

        viewModelScope.launch {
            val response = academyRepository.getAcademy()

            if (response is DataResult.Success) {
                val academy = response.data

                // Branch order matters. A return from a screen opened by a notification wins, then
                // pending updates, then the survey, and only then a plain show. The updates and
                // survey branches are skipped while a push or academy deeplink is pending, so
                // neither can pre-empt that routing.
                when {
                    // This flag is consumed here, so only the first reload after such a navigation
                    // takes this branch.
                    savedStateHandle.a<Boolean>("isNavigatingToAnotherScreen").isTrue() -> {
                        savedStateHandle.b(false, "isNavigatingToAnotherScreen")
                        showAcademy(academy, true)
                    }

                    academy.hasUpdates &&
                        !savedStateHandle.a<Boolean>("hasPendingNotificationOrDeeplink").isTrue() -> {
                        // In this branch StoryUpdate handles the response, and showAcademy is not
                        // called here.
                        viewModelScope.launch(block = StoryUpdate(this@AcademyViewModel, academy, null))
                    }

                    // Because of isNotFalse, a missing value counts as "show the survey"; only an
                    // explicit false suppresses it.
                    academy.survey != null &&
                        savedStateHandle.a<Boolean>("isToShowAcademySurvey").isNotFalse() &&
                        !savedStateHandle.a<Boolean>("hasPendingNotificationOrDeeplink").isTrue() -> {
                        showAcademy(academy, true)

                        // The survey is read from ui state, not from the response. Nothing is
                        // navigated when state holds none.
                        state.value.survey?.let { survey ->
                            val data = NavArguments.argumentsOf(
                                "academySurvey",
                                StringCodec.encode(Json.encodeToString(Survey.serializer(), survey)),
                            )
                            navigateTo(Destination.Modal(2131960148, null, data, Presentation.Style.MODAL))
                        }
                    }

                    else -> {
                        showAcademy(academy, true)
                    }
                }
            }

            // The pending deeplink is cleared on error and the loading flags are reset so the
            // screen stops waiting.
            if (response is DataResult.ErrorResult) {
                appSharedPreferences.clearPendingDeeplink()
                mutableUiState.value.value = mutableUiState.value.value.copy(
                    isLoading = false,
                    isLoadingAll = false,
                    loadingSection = null,
                )
                academyEvents.tracker.logEvent("MA_academy_error", "Academy Main screen")
            }

            // A connection failure also resets loading and then opens the no-connection screen.
            if (response is ConnectionError) {
                mutableUiState.value.value = mutableUiState.value.value.copy(
                    isLoading = false,
                    isLoadingAll = false,
                    loadingSection = null,
                )
                academyEvents.tracker.logEvent("MA_academy_error", "Academy Main screen")
                navigateTo(NoConnectionDestination)
            }
        }

        // The key is fixed at call time, while the tag below is read only when the coroutine runs.
        val tagKey = selectedKey

        viewModelScope.launch {
            val selectedTag = state.value.selectedTag

            // Nothing is loaded when no tag is selected yet. showAcademy sets the default tag
            // afterwards.
            selectedTag?.let {
                when (tagKey) {
                    FilterTagKey.Favorites -> {
                        mutableUiState.value.value = mutableUiState.value.value.copy(
                            isLoadingFavorites = true,
                            favoriteSections = null,
                        )
                        viewModelScope.launch(block = LoadFavorites(this@AcademyViewModel, null))
                    }

                    FilterTagKey.Other -> tagContentLoader.load(selectedTag)

                    else -> {
                        // For All and other keys only the flag is raised. showAcademy clears it
                        // when called with finishLoading.
                        mutableUiState.value.value = mutableUiState.value.value.copy(isLoadingAll = true)
                    }
                }
            }
        }
    }

    fun findSeriesSection(): AcademySection? = state.value.content?.sections
        ?.firstOrNull { it.type is SectionType.Series }

    fun onSeriesClick(seriesId: Int, seriesTitle: String, position: Int, episodeIndex: Int?, origin: MediaOrigin?) {
        academyEvents.trackCardClick(
            "Academy Main screen",
            seriesId,
            position,
            seriesId,
            eventName = "MA_academy_card_click",
            episodeIndex = episodeIndex,
        )

        // A click without origin counts as SERIES_SCREEN. The origin is stored in state before
        // navigating.
        val currentOrigin = origin ?: MediaOrigin.SERIES_SCREEN

        mutableUiState.value.value = mutableUiState.value.value.copy(origin = currentOrigin)
        openSeries(seriesId, seriesTitle, origin = currentOrigin)
    }

    /**
     * Missing or non-numeric "s", "e" and "pendingActionId" become -1. Flags use String.toBoolean,
     * so only "true" in any case counts. For example, params s=3, e=x give season 3 and episode
     * -1.
     */
    fun handleDeeplink(onRedirect: (Int, Int, String?, String?, Boolean, Boolean, Int, MediaOrigin?) -> Unit) {
        val deeplink = deeplinkManager.getPendingDeeplink()

        if (deeplink?.destination.equals("academy")) {
            val pushPayload = deeplink?.params

            val season = pushPayload?.get("s")?.toIntOrNull() ?: -1
            val episode = pushPayload?.get("e")?.toIntOrNull() ?: -1
            val type = pushPayload?.get("ty")
            val source = pushPayload?.get("origin")
            val pendingAction = pushPayload?.get("pendingActionId")?.toIntOrNull() ?: -1
            val isFromActivateJourney = pushPayload?.get("isFromActivationJourneyGetStarted")?.toBoolean() ?: false
            val comingFromChat = pushPayload?.get("comingFromChat")?.toBoolean() ?: false
            // A story may be opened from academy only when the link did not come from chat and
            // carries no pending action id.
            val canOpenStoryFromAcademy = !comingFromChat && pendingAction == -1
            // mediaOrigin is matched against enum names ignoring case, and is null when nothing
            // matches.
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

    fun openSeriesEpisode(
        seriesId: Int,
        episodeId: Int,
        canOpenStoryFromAcademy: Boolean = false,
        activateJourneyGetStarted: Boolean = false,
        episodeIndex: Int? = null,
        source: String? = null,
        origin: MediaOrigin?,
    ) {
        // -1 marks an absent id. With both ids set, the fullscreen series opens at the episode.
        // With only a series id, the series screen opens. With neither, nothing happens.
        if (seriesId != -1 && episodeId != -1) {
            navigateTo(
                SeriesDestinations.series(
                    seriesId = seriesId,
                    episodeId = episodeId,
                    isFullscreenVersion = true,
                    canOpenStoryFromAcademy = canOpenStoryFromAcademy,
                    autoPlay = state.value.autoPlay,
                    activateJourneyGetStarted = activateJourneyGetStarted,
                    episodeIndex = episodeIndex ?: -1,
                    source = source,
                    origin = origin,
                ),
            )
        } else if (seriesId != -1) {
            openSeries(seriesId, canOpenStoryFromAcademy = canOpenStoryFromAcademy, source = source)
        }
    }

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

        val sectionType = savedStateHandle
            .a<String>("recommendationCardClickType")
            .orEmpty()
            .let { RecommendationType.fromValue(it) }

        // A SHORT click narrows the section to just the clicked item. If the item is not in the
        // section, the click type is reset and nothing opens.
        if (sectionType == RecommendationType.SHORT) {
            val item = section?.items?.find { it.id == episodeId }

            currentSection = if (item == null) {
                setRecommendationCardClickType("")
                null
            } else {
                // section is non-null here because item was found inside it.
                AcademySection(
                    section!!.id,
                    section.name,
                    section.subtitle,
                    section.type,
                    listOf(item),
                )
            }
        }

        if (currentSection != null) {
            val containsEpisode = currentSection.items?.any { it.id == episodeId }

            // Navigation requires a real id that the (possibly narrowed) section actually
            // contains.
            if (episodeId != -1 && containsEpisode.isTrue()) {
                // Opening the sheet directly consumes the pending notification.
                if (showSheetDirectly) {
                    appSharedPreferences.clearPendingNotification()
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

    fun openStories(storyId: Int, pageIndex: Int, progress: String) {
        navigateTo(
            Destination.Modal(
                2131960147,
                listOf(storyId, pageIndex, progress),
                null,
                Presentation.Style.MODAL,
            ),
        )

        // A follow-up runs 200 ms after the stories modal is requested.
        launchDelayed(200L, DelayedAction(this, 8))
    }

    fun setRecommendationCardClickType(value: String) {
        savedStateHandle.b(value, "recommendationCardClickType")
    }

    fun onTagSelected(newSelectedTag: FilterTag<FilterTagKey>) {
        var title = newSelectedTag.title
        val key = newSelectedTag.key

        // Re-selecting the same key and title is ignored, so analytics and reloads are not
        // repeated.
        if (state.value.selectedTag?.key == key && state.value.selectedTag?.title == title) return

        // The key name is used only for the analytics title; state keeps the tag exactly as
        // passed.
        if (title.isEmpty()) title = key.name

        academyEvents.tracker.logEvent(
            eventName = "MA_academy_tag_click",
            screenName = "Academy Main screen",
            metadata =
                mapOf(
                    "tag_title" to title,
                ),
            analyticsName = "MA_academy_tag_click",
            destinations = AnalyticsTracker.defaultDestinations,
        )

        // The tag is stored before dispatching, so getAcademySections reads the new key.
        mutableUiState.value.value = mutableUiState.value.value.copy(
            selectedTag = newSelectedTag,
        )

        when (key) {
            FilterTagKey.Other -> tagContentLoader.load(newSelectedTag)
            FilterTagKey.Favorites -> {
                mutableUiState.value.value = mutableUiState.value.value.copy(
                    isLoadingFavorites = true,
                    favoriteSections = null,
                )
                viewModelScope.launch(block = LoadFavorites(this, null))
            }

            else -> getAcademySections()
        }
    }

    fun showAcademy(academy: AcademyResponse, finishLoading: Boolean) {
        val selectedTags = academy.tags

        // Only "stories" sections are re-sorted; every other type keeps the server order.
        val allSeasons = academy
            .sections
            .map { season ->

                val episodes = when (season.type) {
                    "stories" -> season.items?.sortedWith(SelectorComparator(SortSelector(1)))

                    else -> season.items
                }

                val sectionType = season.type.toSectionType()

                val episodeList = episodes?.let { items ->
                    val itemType = season.type.toSectionType()

                    // Items of a type not listed below map to null and are dropped, so such a
                    // section keeps its place with an empty list.
                    items.mapNotNull { episode ->
                        when (itemType) {
                            is SectionType.Series, SectionType.Program -> SeriesItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                episode.episodeCount,
                                episode.description,
                                episode.mediaUrl,
                                episode.duration,
                            )

                            is SectionType.Stories -> StoryItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                episode.duration,
                                episode.isNew,
                                episode.mediaUrl,
                                episode.isViewed,
                                false,
                            )

                            is SectionType.Recommendations -> RecommendationItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                RecommendationType.fromValue(episode.recommendationType),
                                episode.seasonNumber,
                                episode.subtitle,
                                episode.primaryColor,
                                episode.secondaryColor,
                                episode.episodeCount,
                            )

                            is SectionType.Article -> ArticleItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                episode.url,
                            )

                            is SectionType.Messages -> MessageItem(
                                episode.id,
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                episode.message,
                                episode.episodeCount,
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                episode.primaryColor,
                                episode.secondaryColor,
                                episode.seasonNumber.orZero(),
                                episode.episodeNumber.orZero(),
                            )

                            is SectionType.Exercise, SectionType.Workout -> ExerciseItem(
                                episode.id,
                                episode.currentStep.orZero(),
                                episode.totalSteps.orZero(),
                                episode.title.orEmpty(),
                                episode.imageUrl.orEmpty(),
                                episode.subtitle,
                                episode.primaryColor,
                                episode.secondaryColor,
                            )

                            else -> null
                        }
                    }
                }

                AcademySection(
                    season.id,
                    season.name,
                    season.subtitle,
                    sectionType,
                    episodeList,
                )
            }

        // Every section type except Hidden is kept, despite the name.
        val onlySeriesAndPrograms = allSeasons
            .filterNot { it.type is SectionType.Hidden }

        val keepAnalysisCard = academy.hasUpdates

        val suggestedEpisodesCard =
            academy
                .survey
                ?.let { survey ->
                    Survey(
                        survey.id,
                        survey.questions.map { question ->
                            SurveyQuestion(
                                question.id,
                                question.text,
                                question.answers.map { answer ->
                                    SurveyAnswer(answer.id, answer.text)
                                },
                                null,
                                null,
                                false,
                                null,
                            )
                        },
                        survey.title,
                    )
                }

        val uiModel = AcademyModel(
            selectedTags,
            onlySeriesAndPrograms,
            keepAnalysisCard,
            suggestedEpisodesCard,
        )

        // Sections are reset and storiesProgress dropped on every show, so openAcademyStory
        // fetches again instead of reusing page data from a previous load.
        mutableUiState.value.value = mutableUiState.value.value.copy(sections = null)

        storiesProgress = null

        val infiniteEpisodes =
            onlySeriesAndPrograms
                .itemsOfType(SectionType.Stories)
                ?.filterIsInstance<StoryItem>()

        val sectionMessages =
            uiModel.sections
                .itemsOfType(SectionType.Messages)
                ?.filterIsInstance<MessageItem>()

        // Each response tag becomes an Other tag, and the fixed tags follow after them.
        val favoritesTag =
            academy.tags.map { tagTitle ->
                FilterTag(
                    key = FilterTagKey.Other,
                    title = tagTitle,
                )
            }.plus(DefaultFilterTags.fixedTags)

        updateState(
            StateReducer(
                uiModel,
                favoritesTag,
                infiniteEpisodes,
                sectionMessages,
                2,
            ),
        )

        if (finishLoading) {
            mutableUiState.value.value = mutableUiState.value.value.copy(
                isLoading = false,
                isLoadingAll = false,
                loadingSection = null,
            )
        }

        // The default tag is set only when none is selected, so a reload keeps the current choice.
        if (state.value.selectedTag == null) {
            mutableUiState.value.value = mutableUiState.value.value.copy(selectedTag = DefaultFilterTags.defaultTag)
        }

        // This message is shown at most once per set of the flag.
        if (pendingUpdateMessage) {
            updateState(ShowMessage(2131969703, false))
            pendingUpdateMessage = false
        }

        // Deeplink and notification routing run on every show, after the new state is built.
        handleDeeplink(DeeplinkRedirect(this))

        // A Home payload only clears the notification. Every other academy payload also marks the
        // state as opened from a notification with PUSH_NOTIFICATION origin. Filter and Content
        // payloads do not clear the pending notification here.
        if (notificationPayloadHolder.currentPayload() is NotificationPayloadContent.Academy) {
            val pushPayload = notificationPayloadHolder.currentPayload() as NotificationPayloadContent.Academy

            if (pushPayload !is NotificationPayloadContent.Academy.Home) {
                mutableUiState.value.value = mutableUiState.value.value.copy(
                    openedFromNotification = true,
                    origin = MediaOrigin.PUSH_NOTIFICATION,
                )
            }

            when (pushPayload) {
                is NotificationPayloadContent.Academy.Filter -> updateState(NotificationHandler(pushPayload, 12))
                is NotificationPayloadContent.Academy.Content -> updateState(PayloadHandler(pushPayload, 10))
                is NotificationPayloadContent.Academy.Story -> {
                    appSharedPreferences.clearPendingNotification()

                    // getAcademySections checks this key first, so the reload after returning from
                    // the story skips the update and survey branches.
                    savedStateHandle.b(true, "isNavigatingToAnotherScreen")

                    openAcademyStory(pushPayload.storyId, pushPayload.pageIndex, state.value.autoPlay)
                }

                is NotificationPayloadContent.Academy.Episode -> {
                    appSharedPreferences.clearPendingNotification()

                    savedStateHandle.b(true, "isNavigatingToAnotherScreen")

                    openSeriesEpisode(
                        pushPayload.seriesId,
                        pushPayload.episodeId,
                        episodeIndex = pushPayload.episodeIndex,
                        origin = state.value.origin,
                    )
                }

                NotificationPayloadContent.Academy.Home -> appSharedPreferences.clearPendingNotification()

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Cached progress is reused only when it holds the requested story with at least one page.
     * Otherwise the story is fetched and the spinner is shown for it.
     */
    fun openAcademyStory(storyId: Int, pageIndex: Int, autoPlay: Boolean) {
        val progress = storiesProgress

        if (progress != null) {
            val story = progress.stories.find { it.id == storyId }

            if (story != null && story.pages.isNotEmpty()) {
                openStories(storyId, pageIndex, StringCodec.encode(ParcelableCodec.marshall(progress)))
                return
            }
        }

        setStoryLoading(storyId, true)

        viewModelScope.launch {
            when (val result = storyRepository.getStory(storyId)) {
                is DataResult.Success -> {
                    val story = result.data

                    setStoryLoading(storyId, false)

                    // Progress is built for every loaded section, but only the requested story
                    // carries pages. Opening a different story later therefore misses the cache
                    // and fetches again.
                    val stories = state.value.sections
                        ?.map { item ->
                            StoryProgress(
                                item.id,
                                item.title,
                                item.mediaUrl ?: "",
                                if (item.id == storyId) {
                                    story.pages
                                } else {
                                    emptyList()
                                },
                                item.isViewed.isTrue(),
                            )
                        }
                        ?: emptyList()

                    val encodedProgress = StringCodec.encode(ParcelableCodec.marshall(StoriesProgress(stories)))

                    openStories(storyId, pageIndex, encodedProgress)
                }

                is DataResult.ErrorResult -> {
                    setStoryLoading(storyId, false)

                    // On failure the stories navigation flag is reset. During autoplay the error
                    // message is not shown.
                    savedStateHandle.b(false, "isNavigatingToStoriesScreen")

                    if (!autoPlay) {
                        updateState(ShowMessage(2131969695, true))
                    }
                }

                else -> Unit
            }
        }
    }

    fun updateStoriesProgress(encodedProgress: String, seriesId: Int?, source: String?) {
        // Restores the stories progress handed back by the stories screen.
        storiesProgress = ParcelableCodec.unmarshall(
            StoriesProgress::class.java,
            StringCodec.toBytes(StringCodec.decode(encodedProgress)),
        )

        // Only isViewed is taken from the returned progress. Sections without a matching id are
        // kept unchanged.
        val sections = state.value.sections ?: emptyList()

        val episodeProgresses = storiesProgress?.stories ?: emptyList()

        val episodeProgressMap = episodeProgresses.associateBy { it.id }

        val newSections = sections.map { section ->
            val currentSeason = episodeProgressMap[section.id]
            currentSeason?.let { seasonProgress ->
                section.copy(isViewed = seasonProgress.isViewed)
            } ?: run { section }
        }

        mutableUiState.value.value = mutableUiState.value.value.copy(
            sections = newSections,
            source = source,
        )

        // A series id hands off to the series screen after progress is restored.
        if (seriesId != null) {
            openSeries(seriesId, source = source)
        }
    }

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
     * activateJourneyGetStarted is always false from here.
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
            SeriesDestinations.series(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                episodeId = episodeId,
                isFullscreenVersion = isFullscreenVersion,
                canOpenStoryFromAcademy = canOpenStoryFromAcademy,
                activateJourneyGetStarted = false,
                source = source,
                origin = origin,
            ),
        )
    }
}
