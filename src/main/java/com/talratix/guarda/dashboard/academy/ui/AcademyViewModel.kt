/*
 * Drives the academy main screen. It loads sections in the app or device language, maps each
 * episode to a shorts or regular UI item, and appends backend tag names after the two fixed tags.
 * Choosing a tag either loads favourites, hands the tag to a second tag selector, or reloads
 * sections. After a successful load it checks the current deeplink and any pending notification
 * payload, and may navigate to a series, an episode or fullscreen shorts. Every state change
 * copies the current AcademyUiState, so the state must stay that type or the casts throw.
 */
package com.talratix.guarda.dashboard.academy.ui

import academydata.AcademyRepository
import academydomain.AcademyNavigator
import academydomain.AcademyTracker
import academyevents.AcademyEvents
import academyevents.FavoritesEvents
import academyevents.SearchEvents
import academystate.AcademyUiState
import academystate.SeriesRequest
import academystate.ShortsSelectionAction
import academytags.AcademyTag
import academytags.TagSelector
import academyui.AcademyContent
import academyui.EpisodeUiItem
import academyui.SectionUiModel
import academyui.ShortsUiItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.academy.logic.search.SearchTagKey
import com.talratix.guarda.pushnotifications.payload.NotificationPayloadContent
import com.talratix.guarda.pushnotifications.payload.NotificationPayloadHolder
import dateprovider.DateProvider
import deeplink.DeeplinkProvider
import favoritesdata.FavoritesRepository
import featuretoggles.FeatureToggles
import feedback.FeedbackData
import feedback.FeedbackValidation
import java.util.Locale
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.NavigationEvent
import networkresult.NetworkError
import networkresult.Result
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState
import uuid.UuidGenerator
import base.BaseViewModel

class AcademyViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val academyRepository: AcademyRepository,
    val favoritesRepository: FavoritesRepository,
    val tracker: AcademyTracker,
    val navigator: AcademyNavigator,
    val academyEvents: AcademyEvents,
    val searchEvents: SearchEvents,
    val favoritesEvents: FavoritesEvents,
    val deeplinkProvider: DeeplinkProvider,
    val notificationPayloadHolder: NotificationPayloadHolder,
    val tagSelector: TagSelector,
    val otherTagSelector: TagSelector,
    val uuidGenerator: UuidGenerator,
    val dateProvider: DateProvider,
    val featureToggles: FeatureToggles
): BaseViewModel<UiState>() {

    companion object {
        /**
         * DEFAULT_TAG becomes selectedTag after the first successful section load if no tag has
         * been chosen yet.
         */
        val DEFAULT_TAG: AcademyTag = AcademyTag(SearchTagKey.All, R.string.all)
        /**
         * The list always starts with All and then Favorites; loadAcademySections appends the
         * backend tags after these two.
         */
        val TAGS = listOf(DEFAULT_TAG, AcademyTag(SearchTagKey.Favorites, R.string.favorites))
    }

    /**
     * Both selectors are bound to this view model's scope, but only otherTagSelector receives
     * select calls in this class.
     */
    init {
        tagSelector.attach(viewModelScope)
        otherTagSelector.attach(viewModelScope)
    }

    /**
     * The value -1 for episodeId and pendingActionId means none, the same sentinel that
     * parseDeeplink and openEpisodeOrSeries produce.
     */
    fun buildSeriesDestination(
        seriesId: Int,
        seriesTitle: String = "",
        episodeId: Int = -1,
        fromNotification: Boolean = false,
        fromDeeplink: Boolean = false,
        pendingActionId: Int = -1,
    ): AcademyNavigation.SeriesDestination = AcademyNavigation.SeriesDestination(
        request = SeriesRequest(
            seriesId = seriesId,
            seriesTitle = seriesTitle,
            episodeId = episodeId,
            fromNotification = fromNotification,
            fromDeeplink = fromDeeplink,
            pendingActionId = pendingActionId,
        )
    )

    fun navigateToSeries(
        seriesId: Int,
        seriesTitle: String = "",
        fromDeeplink: Boolean = false,
    ) {
        // Episode, notification flag and pending action keep their defaults, so only the series
        // itself is opened.
        navigateTo(buildSeriesDestination(seriesId, seriesTitle, fromDeeplink = fromDeeplink))
    }

    /**
     * This setter and the three below each replace one feedback field of the current
     * AcademyUiState and leave every other field as it was.
     */
    fun submitFeedback(academyFeedbackData: FeedbackData) {
        setState((state.value as AcademyUiState).copy(academyFeedbackData = academyFeedbackData))
    }

    fun setFeedbackSending(sending: Boolean) {
        setState((state.value as AcademyUiState).copy(isSendingFeedback = sending))
    }

    fun setFeedbackValidation(academyFeedbackValidation: FeedbackValidation) {
        setState((state.value as AcademyUiState).copy(academyFeedbackValidation = academyFeedbackValidation))
    }

    fun setFeedbackSubmitting(isSubmitting: Boolean) {
        setState((state.value as AcademyUiState).copy(isSubmittingFeedback = isSubmitting))
    }

    /**
     * The carousel loading flag starts true and is cleared by every outcome of the sections fetch.
     */
    override fun initialState(): UiState = AcademyUiState(isInitialCarrouselLoading = true)

    fun loadAcademySections() {
        // The tag key is read before either coroutine starts, so the second coroutine branches on
        // the tag that was current at call time. A null tag counts as All.
        val currentTag = (state.value as AcademyUiState).selectedTag
        val currentTagKey = currentTag?.key ?: SearchTagKey.All

        viewModelScope.launch {
            // Application locale first, device locale when none is set
            val language = AppCompatDelegate.getApplicationLocales()[0]?.language
            val sectionsResult = academyRepository.fetchSections(
                if (language.isNullOrBlank()) Locale.getDefault().language else language
            )
            // A NetworkError clears the loading flags, tracks the error and leaves the screen; a
            // Result.Error does the same but stays on the screen.
            if (sectionsResult is NetworkError) {
                setState(
                    (state.value as AcademyUiState).copy(
                        isInitialCarrouselLoading = false,
                        isTagSelected = false,
                        isContentLoading = false,
                    )
                )
                academyEvents.analytics.track("MA_academy_error", "Academy Main screen")
                navigateTo(NavigationEvent.Back)
            } else if (sectionsResult is Result.Error) {
                setState(
                    (state.value as AcademyUiState).copy(
                        isInitialCarrouselLoading = false,
                        isTagSelected = false,
                        isContentLoading = false,
                    )
                )
                academyEvents.analytics.track("MA_academy_error", "Academy Main screen")
            } else if (sectionsResult is Result.Success) {
                val sectionsResponse = sectionsResult.data
                // Only sections whose type is exactly "shorts" become ShortsUiItem, built from the
                // shorts thumbnail and video fields with number as extra; all other sections
                // become EpisodeUiItem. A null episode list stays null.
                val uiSections = sectionsResponse.sections.map { sectionDto ->
                    val episodes = sectionDto.episodes?.map { episodeDto ->
                        if (sectionDto.type == "shorts") {
                            ShortsUiItem(
                                id = episodeDto.id,
                                title = episodeDto.title,
                                subtitle = episodeDto.subtitle,
                                extra = episodeDto.number,
                                thumbnail = episodeDto.shortsThumbnail,
                                videoUrl = episodeDto.shortsVideoUrl,
                                seriesId = episodeDto.seriesId,
                            )
                        } else {
                            EpisodeUiItem(
                                id = episodeDto.id,
                                title = episodeDto.title,
                                subtitle = episodeDto.subtitle,
                                extra = episodeDto.extra,
                                thumbnail = episodeDto.thumbnail,
                                videoUrl = episodeDto.videoUrl,
                                duration = episodeDto.duration,
                            )
                        }
                    }

                    // Sections keep the order the response gave; the order field is copied but
                    // nothing is sorted here.
                    SectionUiModel(
                        order = sectionDto.order,
                        title = sectionDto.title,
                        type = sectionDto.type,
                        episodes = episodes,
                    )
                }

                val academyContent = AcademyContent(
                    tagLabels = sectionsResponse.tags,
                    sections = uiSections,
                )

                // Each backend tag name becomes an Other-keyed tag. For example, tags ["Sleep",
                // "Diet"] give [All, Favorites, Other "Sleep", Other "Diet"].
                val backendTags = sectionsResponse.tags.map { tag ->
                    AcademyTag(
                        key = SearchTagKey.Other,
                        title = tag
                    )
                }

                val updatedTags = TAGS + backendTags

                setState(
                    (state.value as AcademyUiState).copy(
                        isInitialCarrouselLoading = false,
                        isTagSelected = false,
                        tags = updatedTags,
                        academyContent = academyContent,
                        isContentLoading = false,
                    )
                )

                // A tag chosen before this reload survives; the default is filled in only when
                // none is set.
                if ((state.value as AcademyUiState).selectedTag == null) {
                    setState((state.value as AcademyUiState).copy(selectedTag = DEFAULT_TAG))
                }

                // ShortsSelectionAction is given this view model and serves as the deeplink
                // callback; it runs only when the deeplink host is academy.
                parseDeeplink(ShortsSelectionAction(this@AcademyViewModel))
                // Notification payloads are handled after the deeplink, and both run only once
                // content has loaded successfully.
                handleNotificationPayload()
            }
        }

        // This coroutine does not wait for the sections result. If selectedTag is null when it
        // runs, nothing happens. Otherwise it dispatches on the earlier key, and the All case just
        // marks the tag as selected.
        viewModelScope.launch {
            val selectedTag = (state.value as AcademyUiState).selectedTag
            if (selectedTag != null) {
                when (currentTagKey) {
                    SearchTagKey.Favorites -> loadFavoriteEpisodes()
                    SearchTagKey.Other -> otherTagSelector.select(selectedTag)
                    else -> setState((state.value as AcademyUiState).copy(isTagSelected = true))
                }
            }
        }
    }

    fun loadFavoriteEpisodes() {
        // Favourites are cleared to null while loading, so a failed fetch also leaves them null.
        setState((state.value as AcademyUiState).copy(isSectionLoading = true, favoriteEpisodes = null))
        viewModelScope.launch {
            // Application locale first, device locale when none is set
            val language = AppCompatDelegate.getApplicationLocales()[0]?.language
            val result = favoritesRepository.fetchFavorites(
                if (language.isNullOrBlank()) Locale.getDefault().language else language
            )

            // A NetworkError leaves the screen, while a Result.Error only stops the loading
            // indicator.
            if (result is NetworkError) {
                setState((state.value as AcademyUiState).copy(isSectionLoading = false))
                navigateTo(NavigationEvent.Back)
            } else if (result is Result.Error) {
                setState((state.value as AcademyUiState).copy(isSectionLoading = false))
            } else if (result is Result.Success) {
                setState(
                    (state.value as AcademyUiState).copy(
                        isSectionLoading = false,
                        favoriteEpisodes = result.data,
                    )
                )
            }
        }
    }

    fun openFullscreenShorts(
        selectedVideoId: Int,
        sectionData: SectionUiModel,
        fromDeeplink: Boolean,
        pendingActionId: Int,
    ) {
        // The destination gets the shorts host string resource and the four values as named pairs
        // under these keys.
        navigateTo(
            AcademyNavigation.FullscreenShortsDestination(
                R.string.deeplink_host_academy_fullscreen_shorts,
                null,
                listOf(
                    "selectedVideoId" to selectedVideoId,
                    "sectionData" to sectionData,
                    "isFromDeeplink" to fromDeeplink,
                    "pendingActionId" to pendingActionId,
                )
            )
        )
    }

    fun openSeries(
        seriesTitle: String,
        seriesId: Int,
        sectionTitle: String,
        tagTitle: String,
        position: Int
    ) {
        // The click is tracked before navigation, with the card position and carousel title taken
        // from the caller.
        trackCarouselCardClick(
            position = position,
            carouselTitle = sectionTitle,
            tagTitle = tagTitle,
            seriesId = seriesId
        )
        navigateToSeries(seriesId = seriesId, seriesTitle = seriesTitle)
    }

    /**
     * The deeplink is used only when its host equals "academy", ignoring case; a null deeplink
     * yields a null host and is skipped. Missing or non-numeric s, e and pendingActionId become
     * -1.
     */
    fun parseDeeplink(callback: (Int, Int, String?, Boolean, Int) -> Unit) {
        val data = deeplinkProvider.get()
        if (data?.host.equals("academy", ignoreCase = true)) {
            val params = data?.params
            val s = params?.get("s")?.toIntOrNull() ?: -1
            val e = params?.get("e")?.toIntOrNull() ?: -1
            val tab = params?.get("ty")
            val pendingActionId = params?.get("pendingActionId")?.toIntOrNull() ?: -1
            val comingFromChat = params?.get("comingFromChat")?.toBoolean() ?: false
            // A link counts as a plain deeplink only without a chat origin and without a pending
            // action. For example, pendingActionId=7 gives false, and no parameters give true.
            val fromDeeplink = !comingFromChat && pendingActionId == -1

            callback(s, e, tab, fromDeeplink, pendingActionId)
        }
    }

    fun handleNotificationPayload() {
        val holder = notificationPayloadHolder

        // Only Academy payloads are handled here; any other payload type is left untouched.
        if (holder.get() is NotificationPayloadContent.Academy) {
            val pendingNotification = holder.get() as NotificationPayloadContent.Academy
            // A payload that should not open is discarded from preferences without navigating.
            if (!pendingNotification.shouldOpen) {
                appSharedPreferences.clearPendingPayload()
            } else {
                // In this branch the payload is not cleared from preferences, and only the episode
                // id and pending action are copied into state; the series id is not.
                if (pendingNotification.openAfterLoading) {
                    // Kept in the state and handled once the content has loaded
                    setState(
                        (state.value as AcademyUiState).copy(
                            updatePayloadAfterLoading = true,
                            notificationPayloadEpisodeId = pendingNotification.episodeId,
                            notificationPayloadFromDeeplink = false,
                            notificationPayloadPendingActionId = pendingNotification.pendingActionId ?: -1,
                            hasPendingNotification = true,
                        )
                    )
                } else {
                    // The stored payload is cleared before navigating, and fromDeeplink is false
                    // for notification opens.
                    appSharedPreferences.clearPendingPayload()
                    openEpisodeOrSeries(
                        pendingNotification.seriesId,
                        pendingNotification.episodeId,
                        pendingNotification.pendingActionId,
                        false
                    )
                }
            }
        }
    }

    /**
     * With both ids set, it opens the series at that episode and marks it as from a notification;
     * a null pendingActionId becomes -1. With only a series id, it opens the series and drops the
     * pending action. With seriesId -1, it does nothing.
     */
    fun openEpisodeOrSeries(seriesId: Int, episodeId: Int, pendingActionId: Int?, fromDeeplink: Boolean) {
        when {
            seriesId != -1 && episodeId != -1 -> {
                navigateTo(
                    buildSeriesDestination(
                        seriesId = seriesId,
                        episodeId = episodeId,
                        fromNotification = true,
                        fromDeeplink = fromDeeplink,
                        pendingActionId = pendingActionId ?: -1
                    )
                )
            }
            seriesId != -1 && episodeId == -1 -> {
                navigateToSeries(seriesId = seriesId, fromDeeplink = fromDeeplink)
            }
        }
    }

    fun trackCarouselCardClick(
        position: Int,
        seriesId: Int?,
        carouselTitle: String,
        tagTitle: String
    ) {
        // seriesId may be null and is sent as such in the event properties.
        academyEvents.analytics.track(
            "MA_academy_card_click",
            "Academy Main screen",
            hashMapOf(
                "carousel_title" to carouselTitle,
                "series_id" to seriesId,
                "series_card_position" to position,
                "tag_title" to tagTitle
            )
        )
    }

    fun selectTag(newSelectedTag: AcademyTag) {
        val currentTag = (state.value as AcademyUiState).selectedTag

        // Reselecting a tag with the same key and title does nothing, so it neither tracks nor
        // reloads. Backend tags all share the Other key and differ only by title.
        if (currentTag?.key == newSelectedTag.key &&
            (state.value as AcademyUiState).selectedTag?.title == newSelectedTag.title) {
            return
        }

        // An empty tag title falls back to the key's name for analytics only; the stored tag keeps
        // its empty title.
        val tagTitle = newSelectedTag.title.ifEmpty { newSelectedTag.key.name }

        academyEvents.analytics.track(
            "MA_academy_tag_click",
            "Academy Main screen",
            hashMapOf("tag_title" to tagTitle)
        )

        // The new tag is stored before dispatching, so loadAcademySections reads it as the current
        // tag and takes the All path that marks it selected.
        setState((state.value as AcademyUiState).copy(selectedTag = newSelectedTag))

        when (newSelectedTag.key) {
            SearchTagKey.Other -> otherTagSelector.select(newSelectedTag)
            SearchTagKey.Favorites -> loadFavoriteEpisodes()
            else -> loadAcademySections()
        }
    }

    fun openFeedback(origin: String) {
        // The submitting flag is set before the open event is tracked with the caller's origin.
        setFeedbackSubmitting(true)
        academyEvents.analytics.track(
            "MA_feedback_open",
            "Academy",
            hashMapOf("origin" to origin)
        )
    }
}
