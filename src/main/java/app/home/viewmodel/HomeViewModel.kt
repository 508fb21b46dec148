package app.home.viewmodel

import app.mind.session.WearableRepository as PendingActionHandlerUseCase
import app.api.ApiDataSource as SessionProvider
import app.analytics6.AnalyticsTracker
import com.talratix.guarda.analytics.provider.AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import apprating.AppRateManager
import app.badges3.Badge
import banners.HomeBanner
import base.BaseViewModel
import app.storage.bloom.BloomPreferences
import extensions.orFalse
import extensions.orTrue
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections as HomeSection
import com.talratix.guarda.dashboard.home.logic.sections.RescheduleMethod
import com.talratix.guarda.dashboard.home.logic.sections.toNavArgs
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import com.talratix.guarda.domain.academy.MediaOrigin
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import com.talratix.guarda.pending.actions.logic.Source
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import telrevio.ComputerVisionConfigs
import app.cv.session2.CvSessionHolder as CvSessionDataHolder
import dates.DateProvider
import dates.differenceTo
import dates.hasDaysPassed
import dates.isSameDay
import dates.isToday
import dates.toDayString
import deeplinkbuilder.DeeplinkNavigationPayloadBuilder
import deeplinkext.hasDeeplinkParameter
import deeplinkholder.DeeplinkHolder
import devicepairing.DevicePairingState
import devicestatus.DeviceStatusProvider
import app.devicetoken.UpdateDeviceTokenUseCase
import dialogs.DialogState
import app.pair.base64Encode as encodeNavArgument
import extensions.encodedPath as encodedImageUrl
import extensions.encodedPath
import app.pair.isValidUrl
import extensions.stateInScope
import app.featureflags.FeatureFlags
import app.featureflags.RemoteFeatureToggle
import app.analytics3.CalendarAnalytics as HomeEvents
import homedata.HomeDataHolder
import app.sections.HomeSectionsResult as HomeSections
import homemodel.MindCalendar
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar as MindCalendarMonth
import homenavigation.HomeDirections
import hometracking.HomeTracker
import app.dashboard.sections.GetHomeDashboardUseCase as GetHomeSectionsUseCase
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import app.navigation18.NavDirection
import app.walkthrough2.WalkthroughEventData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger
import mindactivity.MindActivity
import mindactivity.MindActivityEvent
import mindactivity.MindActivityItem
import mindcontent.FenriTix
import fenritix.MindActivitiesRepository
import fenritix.MindActivityRecorder
import app.mind.session.FenriTixRepository
import fenritix.FenriTixSync
import fenritix.SessionNotifier
import navigation.Direction
import navigation.NavAnimation
import navigation.SessionExpiredDirection
import notifications.NotificationStatus as NotificationPermissions
import notifications.DeeplinkStore
import notifications.NotificationAction
import extensions.orZero
import app.pendingactions.PendingActionTracker as PendingActionsEvents
import pending.actions.PendingAction as PendingActionItem
import pending.actions.PendingActions as PendingActionsEntry
import tracking.event.EventType2 as PendingActionType
import pending.actions.usecases.CompletePendingActionUseCase
import pending.actions.usecases.DismissPendingActionUseCase
import goals.PersonalGoal
import brinofen.GoalAnalytics as PriroVelEvents
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.ChatPreferences
import app.preferences2.CvPreferences
import app.preferences2.WalkthroughPreferences
import preferencesext.isBloomMember
import push.PushNotificationsEvents
import reassessmentnav.RenravoDirections
import referralanalytics.ReferralProgramEvents
import referral.program2.ReferralProgramManager
import app.inappmessage.RemindersNavDirectionProvider as RemindersNavigator
import app.result.Result2 as ApiResult
import app.result.Unauthorized
import app.result.NetworkUnavailableResult
import screen.ScreenConfig
import scrollstate.HomeScrollState
import timeformat.formatCountdown
import unitconfig.BloomUnitConfig
import unitconfig.MemberUnitConfig
import unitconfig.MindUnitConfig
import unitconfig.ProgramUnitConfig
import unittypes.UnitTypeParser
import utils.CountdownTimer
import utils.UuidGenerator
import app.hub.launchAfterDelay

class HomeViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val chatPreferences: ChatPreferences,
    val walkthroughPreferences: WalkthroughPreferences,
    val bloomPreferences: BloomPreferences,
    val appRateManager: AppRateManager,
    val homeTracker: HomeTracker,
    val remoteFeatureToggle: RemoteFeatureToggle,
    val uuidGenerator: UuidGenerator,
    val navigator: RemindersNavigator,
    val dateProvider: DateProvider,
    val dataLoader: GetHomeSectionsUseCase,
    val pendingActionDismisser: DismissPendingActionUseCase,
    val homeEvents: HomeEvents,
    val pendingActionsEvents: PendingActionsEvents,
    val priroVelEvents: PriroVelEvents,
    val fenriTixSync: FenriTixSync,
    val pushNotificationsEvents: PushNotificationsEvents,
    val referralProgramEvents: ReferralProgramEvents,
    val analyticsTracker: AnalyticsTracker,
    val homeData: HomeDataHolder,
    val sessionProvider: SessionProvider,
    val featureFlags: FeatureFlags,
    val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder,
    val analyticsEvents: DeeplinkHolder,
    val deeplinkStore: DeeplinkStore,
    val notificationPermissions: NotificationPermissions,
    val pendingActionCompleter: CompletePendingActionUseCase,
    val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    val referralProgramManager: ReferralProgramManager,
    val goalsRepository: MindActivitiesRepository,
    val fenriTix: FenriTix,
    val fenriTixRepository: FenriTixRepository,
    val sessionNotifier: SessionNotifier,
    val wearableSyncCoordinator: MindActivityRecorder,
    val analyticsProvider: AnalyticsProvider,
    val streakTimeline: CountdownTimer,
    val pendingActionHandlerUseCase: PendingActionHandlerUseCase,
    val devicePairingState: DevicePairingState,
    val cvPreferences: CvPreferences,
    val cvSessionDataHolder: CvSessionDataHolder,
    val computerVisionConfigs: ComputerVisionConfigs,
    val fireAndForgetScope: CoroutineScope,
    deviceStatusProvider: DeviceStatusProvider
) : BaseViewModel<ScreenConfig>() {
    var selectedMindActivity: MindActivityItem? = null
    var syteNixAvailabilityResult = false
    var sessionJob: Job? = null
    var isFirstLaunchDone = false
    var mindActivityJob: Job? = null
    var activeBanner: HomeBanner? = null

    // This coroutine fills the computer vision fields, while the unit config below is set
    // synchronously.
    init {
        viewModelScope.launch {
            syteNixAvailabilityResult = cvPreferences.onboardingCompleted.get()
            val state = homeData.uiState.value
            val isComputerVisionEnabled = cvPreferences.isComputerVisionEnabled()
            homeData.uiState.value = state.copy(isVisionAiExperienceEnabled = isComputerVisionEnabled)
        }
        val preferences = deviceStatusProvider.preferences
        val unitType = preferences.unitType()
        // BLOOM and MIND get fixed configs. Any other value, including unknown ones, goes through
        // UnitTypeParser.
        val memberUnit: MemberUnitConfig = when (unitType) {
            MemberUnitType.BLOOM.value -> BloomUnitConfig()
            MemberUnitType.MIND.value -> MindUnitConfig()
            else -> ProgramUnitConfig(UnitTypeParser.parse(preferences.unitType()))
        }
        homeData.uiState.value = homeData.uiState.value.copy(
            memberUnit = memberUnit,
            isStepsEnabled = homeData.featureConfig.isStepsEnabled()
        )
    }

    var pendingSessionId = ""
    val showStreakInfoDialog: DialogState = homeData.showStreakInfoDialog
    val showMindOnboardingDialog: DialogState = homeData.showMindOnboardingDialog
    val showPriroVelLimitDialog: DialogState = homeData.showPriroVelLimitDialog
    val showReferralDialog: DialogState = homeData.showReferralDialog
    val showNotificationsDialog: DialogState = homeData.showNotificationsDialog
    val showRescheduleDialog: DialogState = homeData.showRescheduleDialog
    val showCallNotReadyDialog: DialogState = homeData.showCallNotReadyDialog
    val showComputerVisionDialog: DialogState = homeData.showComputerVisionDialog
    val showRenravoDialog: DialogState = homeData.showRenravoDialog
    // Starts as false until the preference flow emits.
    val isChatBadgeVisible: StateFlow<Boolean> =
        PreferenceFlow(appSharedPreferences.chatBadgePreference).stateInScope(viewModelScope, false)
    val showBadgeDialog: DialogState = homeData.showBadgeDialog
    val showAppRateDialog: DialogState = homeData.showAppRateDialog
    val showBririRoDialog: DialogState = homeData.showBririRoDialog
    val showWearableDialog: DialogState = homeData.showWearableDialog
    val showProgramTransitionDialog: DialogState = homeData.showProgramTransitionDialog
    val showTestimonialDialog: DialogState = homeData.showTestimonialDialog
    val showPendingActionsDialog: DialogState = homeData.showPendingActionsDialog
    val scrollState: HomeScrollState = homeData.scrollState
    // Read once at construction, so later preference changes do not switch the loading mode for
    // this instance.
    val isMindCalendarRangeLoadEnabled: Boolean = appSharedPreferences.isMindCalendarRangeEnabled()
    val defaultDestination = Direction.Destination(2131960253, animation = NavAnimation.Horizontal)
    val defaultScreen = Direction.Screen(2131960158, animation = NavAnimation.Vertical)

    private suspend fun completeWearablePendingAction() {
        // Each guard returns quietly: no pending actions, no WearableSync item, an item without an
        // id, or no paired device.
        val pendingActions = homeData.uiState.value.pendingActions ?: return
        val pendingAction = pendingActions.actions.firstOrNull { it.type is PendingActionType.WearableSync } ?: return
        val actionId = pendingAction.id ?: return
        if (!devicePairingState.pairingRepository.hasPairedDevice()) return
        val result = pendingActionCompleter(actionId)
        if (result is ApiResult.Success) {
            // Items without an actionId are always kept. Only the completed id is dropped locally,
            // and only after the server reports success.
            val updatedPendingActions = pendingActions.actions.filter { it.id == null || it.id != actionId }
            // complete() suspends, so the state is read again here. If pending actions were
            // cleared in the meantime they stay null and are not recreated.
            val pendingActionsEntry = if (homeData.uiState.value.pendingActions != null) {
                PendingActionsEntry(updatedPendingActions.size, updatedPendingActions)
            } else {
                null
            }
            homeData.updatePendingActions(pendingActionsEntry)
        }
    }

    private suspend fun startMindActivity(activity: MindActivity, item: MindActivityItem) {
        // A media activity with an invalid URL records no event and does not navigate.
        if (item.type == ActivityType.MEDIA && !activity.media?.url.isValidUrl()) {
            showGenericErrorBottomSheet()
        } else {
            val event = MindActivityEvent(
                activity,
                ActivityPerformed.START_ACTIVITY,
                homeData.uiState.value.programId,
                item.order,
                uuidGenerator.generate()
            )
            wearableSyncCoordinator.recordActivity(event)
            navigateTo(Direction.Destination(2131960201, animation = NavAnimation.Horizontal))
        }
        // Runs on both branches, clearing the day loading flag after 500 ms.
        launchAfterDelay(500L) { homeData.setMindDayLoading(false) }
    }

    fun sessionDetailsDirection(
        sessionNumber: Int? = null,
        sessionId: String? = null,
        isUpcomingSession: Boolean? = null
    ): NavDirection {
        // hasUpcomingSession is evaluated when the direction is built, not when it is opened.
        val params = listOf(
            "sessionNumber" to sessionNumber,
            "sessionId" to sessionId,
            "isUpcomingSession" to isUpcomingSession,
            "hasUpcomingSession" to homeData.hasUpcomingSession()
        )
        return Direction.Screen(2131960256, queryArgs = params, animation = NavAnimation.Horizontal)
    }

    // Stores an academy deeplink payload (when requested) and switches to the academy tab
    fun navigateToAcademy(
        openMedia: Boolean,
        isEpisode: Boolean,
        mediaId: String,
        seriesId: String,
        isFromActivationJourneyGetStarted: Boolean = false,
        pendingActionId: Int? = null,
        mediaOrigin: MediaOrigin? = null
    ) {
        // Without openMedia, nothing is stored and only the academy tab opens.
        if (openMedia) {
            val attributes = hashMapOf<String, Any?>(
                "ty" to if (isEpisode) "e" else "s",
                "s" to seriesId,
                "isFromActivationJourneyGetStarted" to isFromActivationJourneyGetStarted,
                "e" to mediaId
            )
            if (pendingActionId != null) {
                attributes["pendingActionId"] = pendingActionId
            }
            if (mediaOrigin != null) {
                attributes["mediaOrigin"] = mediaOrigin
            }
            val bundle = Bundle()
            bundle.putString("tab", "academy")
            bundle.putSerializable("attributes", attributes)
            // If the payload cannot be built, the method returns before switching tab, so nothing
            // changes.
            val payload = deeplinkNavigationPayloadBuilder.build(bundle) ?: return
            appSharedPreferences.setPendingDeeplink(payload)
        }
        navigateToTab("academy")
    }

    fun openBririRoReasons() {
        // Session id and number may be null. The session type is passed as empty.
        val sessionId = homeData.uiState.value.cvSession?.sessionId
        val sessionNumber = homeData.uiState.value.cvSession?.sessionNumber
        onReceiveSpotSessionData("", sessionId, sessionNumber)
    }

    fun openUrl(urlString: String) {
        if (urlString.isValidUrl()) {
            navigateTo(Direction.OpenUrl(Uri.parse(urlString)))
        }
    }

    fun updatePersonalGoal(personalGoal: PersonalGoal) {
        // The new state is the inverse of the current one.
        val isChecked = !personalGoal.isCompleted
        val isLimitReached = homeData.uiState.value.isPriroVelLimitReached
        val goalIds = listOf(personalGoal.id)
        priroVelEvents.trackGoalsToggled(goalIds, isChecked)
        homeData.setPriroVelLoading(true)
        // Both the optimistic copy and the original goal go to the task.
        val optimisticGoal = personalGoal.copy(isCompleted = isChecked)

        viewModelScope.launch(
            block = { updatePersonalGoalAchievement(optimisticGoal, isChecked, isLimitReached, personalGoal) }
        )
    }

    fun updateProfilePendingActionFlag() {
        val items = homeData.uiState.value.pendingActions?.actions
        val hasProfilePendingAction =
            items?.any { it.type is PendingActionType.EditProfile && it.id != null } ?: false
        appSharedPreferences.hasProfilePendingAction = hasProfilePendingAction
    }

    fun onCompletedWeightlessPendingAction() {
        val items = homeData.uiState.value.pendingActions?.actions ?: return
        val pendingAction = items.firstOrNull {
            it.type is PendingActionType.Notifications && it.id != null
        } ?: return
        val actionId = pendingAction.id

        // The item is removed and completed only once notifications are enabled. Otherwise nothing
        // changes.
        if (notificationPermissions.notificationsEnabled()) {
            val updatedPendingActions = items.filter { it.id != actionId }

            val pendingActionsEntry = if (homeData.uiState.value.pendingActions != null) {
                PendingActionsEntry(updatedPendingActions.size, updatedPendingActions)
            } else {
                null
            }
            homeData.updatePendingActions(pendingActionsEntry)
            // Always non-null here because of the search above. The explicit check satisfies the
            // nullable type.
            if (actionId != null) {
                // Runs on fireAndForgetScope, so clearing viewModelScope does not cancel it.
                fireAndForgetScope.launch { CompletePendingActionLambda(this@HomeViewModel, actionId).run() }
            }
            val pendingChatAction = appSharedPreferences.pendingChatAction()
            // A stored chat action is handled only after the notifications action has been
            // removed.
            if (pendingChatAction.isNotEmpty()) {
                viewModelScope.launch { handleChatPendingAction() }
            }
        }
    }

    // Stores the PairDevice id as text, then attempts completion of the WearableSync item. That
    // completion needs a paired device.
    fun checkPairDevicePendingAction() {
        val items = homeData.uiState.value.pendingActions?.actions ?: return
        val pendingAction = items.firstOrNull { it.type is PendingActionType.PairDevice } ?: return
        val actionId = pendingAction.id ?: return

        appSharedPreferences.pairDevicePendingActionId = actionId.toString()
        viewModelScope.launch {
            completeWearablePendingAction()
        }
    }

    fun fetchAndUpdateActivity(mindCalendarDay: MindCalendarDay) {
        homeData.setMindDayLoading(true)

        viewModelScope.launch {
            val result = goalsRepository.fetchActivities(mindCalendarDay.date)

            // Only an error result clears the day's activity and the loading flag here.
            if (result is ApiResult.ErrorResult) {
                homeData.uiState.value = homeData.uiState.value.copy(
                    fenriTixDay = null,
                    isActivityDayLoading = false
                )
            }
        }
    }

    fun showGenericErrorBottomSheet() {
        homeData.showToast(2131969695, true)
    }

    fun getHomeSections() {
        homeData.setLoading(true)

        viewModelScope.launch {
            // "all" asks for every section type.
            when (val response = dataLoader(listOf("all"))) {
                is ApiResult.Success<*> -> dispatchSections(response.data as HomeSections)
                is Unauthorized -> {
                    homeData.setLoading(false)
                    analyticsTracker.logEventWithDefaults("MA_home_error", "Home")
                    navigateTo(SessionExpiredDirection)
                }
                // Offline is an ErrorResult here, so it is matched first.
                is NetworkUnavailableResult -> homeData.setLoading(true)
                is ApiResult.ErrorResult -> {
                    analyticsTracker.logEventWithDefaults("MA_home_error", "Home")
                    homeData.setLoading(false)
                    homeData.setError(ErrorType.API_ERROR)
                }
                else -> {}
            }
        }
    }

    // Range mode passes fromPaging. Month mode does not use it.
    fun loadMonthEvents(month: Int, year: Int, fromPaging: Boolean) {
        if (isMindCalendarRangeLoadEnabled) {
            viewModelScope.launch { handleMindMonthlyCalendar(month, year, fromPaging) }
            return
        }
        viewModelScope.launch { handleMonthlyCalendar(month, year) }
    }

    fun setShouldOpenMindTab(shouldOpenMindTab: Boolean) {
        homeData.uiState.value = homeData.uiState.value.copy(shouldOpenMindTab = shouldOpenMindTab)
    }

    fun hasKitTrackingLink(): Boolean =
        homeData.uiState.value.belreVelStatus?.trackingLink.isValidUrl()

    fun shouldShowSessionDetails(): Boolean =
        remoteFeatureToggle.isUpcomingSessionsEnabled() && homeData.hasUpcomingSession()

    fun onSessionRatingClicked(sessionId: String?, sessionFeedbackId: String?, isUpcoming: Boolean) {
        // A null session id is stored as an empty string.
        appSharedPreferences.setCurrentSessionId(sessionId ?: "")
        val cbtSession = homeData.uiState.value.cbtSession
        // A first CBT session means a CBT session exists and none of it is completed.
        val isFirstCbtSession = cbtSession != null && !cbtSession.hasCompletedSession
        val params = listOf(
            "session_id" to sessionFeedbackId,
            "is_first_cbt_session" to isFirstCbtSession,
            "is_upcoming_session" to isUpcoming
        )
        navigateTo(Direction.Destination(2131960159, queryArgs = params))
    }

    fun onProgramGoalClick() {
        analyticsTracker.logEventWithDefaults("MA_open_program_goal", "Program Goal")
        val programGoal = homeData.uiState.value.programGoal
        val programId = homeData.uiState.value.programId
        // The goal is JSON-encoded into one path argument. A null program id becomes "".
        val params = listOf(Json.encodeToString(programGoal).encodeNavArgument(), programId ?: "")
        navigateTo(
            Direction.Screen(2131960241, pathArgs = params, animation = NavAnimation.Horizontal)
        )
    }

    fun onViewAllCommunitySessions(origin: RemindersNavOrigin) {
        val numberOfReminders = homeData.uiState.value.sessionReminders.size
        // The navigator decides from the reminder count. The supplied fallback shows the
        // notifications dialog.
        navigator.navigateToReminders(numberOfReminders, ::navigateTo, { showNotificationsDialog.setVisible(true) }, origin)
    }

    fun onReceiveSpotSessionData(
        sessionType: String,
        sessionId: Int?,
        sessionNumber: Int?
    ) {
        // The group is the member id and today's date joined by "_".
        val today = DateProvider.today()
        val params = listOf(
            "sessionNumber" to sessionNumber,
            "hasProvidedReasonBririRo" to true,
            "sessionId" to sessionId,
            "sessionGroup" to appSharedPreferences.memberId + "_" + today,
            "sessionType" to sessionType
        )
        navigateTo(
            Direction.Destination(2131960265, queryArgs = params, animation = NavAnimation.Horizontal)
        )
    }

    fun onUrlClick(urlString: String, onInvalidUri: () -> Unit) {
        if (urlString.isValidUrl()) {
            val uri = Uri.parse(urlString)
            navigateTo(Direction.OpenUrl(uri))
            return
        }
        onInvalidUri()
    }

    // A null id is ignored entirely, with no tracking.
    fun onDismissPendingAction(actionId: Int?, type: PendingActionType) {
        if (actionId == null) return

        val pendingActions = homeData.uiState.value.pendingActions
        // Items without an id stay. A null pending actions state stays null.
        val updatedPendingActions =
            pendingActions?.actions?.filter { it.id == null || it.id != actionId } ?: emptyList()
        val pendingActionsEntry =
            if (homeData.uiState.value.pendingActions != null) PendingActionsEntry(
                updatedPendingActions.size,
                updatedPendingActions
            ) else null
        homeData.updatePendingActions(pendingActionsEntry)
        pendingActionsEvents.trackPendingActionDismissed(type.value)
        // The item is removed locally before the server dismissal. The dismissal result is not
        // awaited here.
        fireAndForgetScope.launch { pendingActionDismisser(actionId) }
    }

    fun getOverviewSession(section: HomeSection) {
        when (section) {
            is HomeSection.OnboardingCall -> {
                val state = homeData.uiState.value
                // Without an assigned therapist, the name comes from the GetStartedTherapist
                // section. If that section is missing, the name is " ", a single space, and the
                // picture URL is empty.
                val therapist: Pair<String, String> = if (!appSharedPreferences.hasTherapistAssigned()) {
                    val therapistSection = state.getStartedSectionItems
                        .firstOrNull { it is HomeSection.PtInfo } as? HomeSection.PtInfo
                    val firstName = therapistSection?.firstName ?: ""
                    val lastName = therapistSection?.lastName ?: ""
                    val pictureUrl = therapistSection?.imageUrl ?: ""
                    Pair("$firstName $lastName", pictureUrl.encodedImageUrl())
                } else {
                    Pair(
                        appSharedPreferences.therapistName,
                        appSharedPreferences.therapistPictureUrl().encodedImageUrl()
                    )
                }
                val ptName = therapist.first
                val ptImageUrl = therapist.second
                // The section is serialized to JSON and path-encoded as the first path argument.
                val params = listOf(Json.encodeToString(section).encodedPath(), ptName, ptImageUrl)
                analyticsTracker.logEventWithDefaults("MA_get_started_call_click", "Home")
                navigateTo(
                    Direction.Destination(2131960150, pathArgs = params, animation = NavAnimation.Horizontal)
                )
            }

            is HomeSection.KitVideo -> {
                analyticsTracker.logEventWithDefaults("MA_get_started_bloom_kit_click", "Home")
                navigateTo(HomeDirections.media(section.videoUrl.encodedPath()))
            }

            is HomeSection.JalnoVan -> {
                val sessionId = section.sessionUuid
                viewModelScope.launch(block = GetStartedSessionTask(this, sessionId))
            }

            is HomeSection.PtInfo -> {
                analyticsTracker.logEventWithDefaults("MA_get_started_pt_video_click", "Home")
                val videoUrl = section.videoUrl
                if (videoUrl != null) {
                    navigateTo(HomeDirections.media(videoUrl.encodedPath()))
                }
            }

            is HomeSection.AcademyVideo -> {
                analyticsTracker.logEventWithDefaults("MA_get_started_academy_click", "Home")
                val seriesId = section.seriesId
                // Only a section with a seriesId opens media. It is always opened as an episode.
                if (seriesId != null) {
                    navigateToAcademy(
                        true,
                        true,
                        section.episodeId.toString(),
                        seriesId.toString(),
                        isFromActivationJourneyGetStarted = true,
                        mediaOrigin = MediaOrigin.ACTIVATION_MINI_JOURNEY
                    )
                }
            }

            else -> {}
        }
    }

    suspend fun dispatchSections(sections: HomeSections) {
        // While a referral check is due and the deeplink has no "checkForReferral" parameter,
        // sections go to the referral callbacks and are not applied here.
        val hasReferralDeeplink = analyticsEvents.hasDeeplinkParameter("checkForReferral")
        if (appSharedPreferences.shouldCheckReferral && !hasReferralDeeplink) {
            referralProgramManager.checkReferral(
                ReferralAvailableTask(this, sections),
                ReferralUnavailableTask(this, sections),
                ReferralCheckFinishedCallback(this, sections)
            )
            return
        }
        // Sections must be applied before computerVisionSession is read below, because that field
        // comes from the applied state.
        homeData.setSections(sections)
        if (homeData.uiState.value.cvSession != null) {
            analyticsTracker.logEventWithDefaults("MA_section_displayed", "Computer Vision")
        }
        onSectionsLoaded(sections)
    }

    fun onJoinCallClick() {
        if (homeData.uiState.value.isNavigationLocked) return

        val callSession = homeData.uiState.value.onboardingCall ?: return
        val callTime = callSession.callDate ?: return

        val timeUntilCallMinutes = callTime.differenceTo(Date(), TimeUnit.MINUTES)

        val videoLink = homeData.uiState.value.onboardingCall?.callLink
        val eventName: String
        // With more than 30 minutes' difference and no link, the not-ready dialog is shown.
        // Otherwise the link is tried, and refreshOnboardingCallLinkAndJoinCall runs when it fails
        // isValidUrl.
        if (timeUntilCallMinutes > 30L && (videoLink == null || videoLink.isEmpty())) {
            showCallNotReadyDialog.setVisible(true)
            eventName = "before_call_link"
        } else {
            onUrlClick(videoLink ?: "", ::refreshOnboardingCallLinkAndJoinCall)
            // A positive difference is tracked as "with_call_link". Zero or negative is tracked as
            // "after_time".
            eventName = if (timeUntilCallMinutes > 0L) "with_call_link" else "after_time"
        }

        homeEvents.trackJoinOnboardingCall(eventName)
    }

    fun onMoveClick(date: Date) {
        val matchingDate = homeData.uiState.value.mindCalendar?.entries?.firstOrNull {
            it.date == date
        }?.date

        // If no calendar entry matches the date, null is passed to toDayString.
        homeEvents.trackMindCalendarDateClick(date, matchingDate.toDayString())
    }

    fun onMonthChange(month: Int, year: Int) {
        val rangeEnabled = isMindCalendarRangeLoadEnabled
        if (rangeEnabled) {
            val updateMonths: (Map<String, MindCalendarMonth>) -> Unit = { months ->
                homeData.uiState.value = homeData.uiState.value.copy(mindMonthlyCalendar = months)
            }
            val state = homeData.uiState.value
            val currentMonth = state.currentMindMonthlyCalendarDay
            val displayedMonth = state.monthlyCalendarDate
            // A null month counts as incomplete, so the cache is left alone.
            if (currentMonth?.isComplete.orFalse()) {
                val months = state.mindMonthlyCalendar.toMutableMap()
                // Drop the cached entry of the displayed month so that it is loaded again
                months.remove("" + displayedMonth?.first.orZero() + displayedMonth?.second.orZero())
                updateMonths(months)
            }
        } else {
            val updateMonths: (Map<String, MindCalendar>) -> Unit = { months ->
                homeData.uiState.value = homeData.uiState.value.copy(legacyMindCalendarMonths = months)
            }
            val state = homeData.uiState.value
            val mindCalendar = state.mindCalendar
            val displayedMonth = state.monthlyCalendarDate
            if (mindCalendar?.isComplete.orFalse()) {
                val months = state.legacyMindCalendarMonths.toMutableMap()
                months.remove("" + displayedMonth?.first.orZero() + displayedMonth?.second.orZero())
                updateMonths(months)
            }
        }
        // The selected month is set before loading, so the loader sees the new month.
        homeData.setSelectedMonth(month, year)
        loadMonthEvents(month, year, false)

        // Neighbours load with fromPaging set to true. Example: month 1 of 2024 also loads 12/2023
        // and 2/2024.
        if (rangeEnabled) {
            // preload events for the surrounding months
            val (previousMonth, previousYear) = shiftMonth(month, year, -1)
            val (nextMonth, nextYear) = shiftMonth(month, year, 1)
            loadMonthEvents(previousMonth, previousYear, true)
            loadMonthEvents(nextMonth, nextYear, true)
        }
    }

    // Hides the dialog, then opens the platform's app notification settings for this package.
    fun openNotificationSettings(context: Context) {
        showNotificationsDialog.setVisible(false)
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.flags = 268435456
        context.startActivity(intent)
        analyticsTracker.logEventWithDefaults("MA_reminders_notifications_settings", "Session Reminders")
    }

    fun onPendingActionClick(pendingAction: PendingActionItem, context: Context) {
        val type = pendingAction.type
        val actionId = pendingAction.id
        // A locked navigation returns before tracking, so the loading flag at the end is not reset
        // on this path.
        if (homeData.uiState.value.isNavigationLocked) return

        pendingActionsEvents.trackPendingActionOpened(type.value, actionId)
        if (actionId != null) {
            viewModelScope.launch { fenriTixSync.registerPendingAction(actionId, Source.PENDING_ACTION) }
        }

        val url = pendingAction.link
        val pendingActionData = pendingAction.data
        when (type) {
            is PendingActionType.Academy -> {
                if (actionId != null) {
                    // Media opens only when the data does not hold both episode and series and the
                    // media id is not blank. For example, episode and series both present gives
                    // isEpisode true but openMedia false, so only the tab opens.
                    val hasEpisodeAndSeries = pendingActionData?.episode != null && pendingActionData?.short != null
                    val isEpisode = pendingActionData?.episode != null
                    val media: Pair<String, String> = if (isEpisode) {
                        Pair(
                            pendingActionData?.episode?.id ?: "",
                            pendingActionData?.episode?.seriesId ?: ""
                        )
                    } else {
                        Pair(
                            pendingActionData?.short?.id ?: "",
                            pendingActionData?.short?.seriesId ?: ""
                        )
                    }
                    val mediaId = media.first
                    val seriesId = media.second
                    navigateToAcademy(
                        !hasEpisodeAndSeries && !mediaId.isBlank(),
                        isEpisode,
                        mediaId,
                        seriesId,
                        pendingActionId = actionId,
                        mediaOrigin = MediaOrigin.PENDING_ACTIONS
                    )
                }
            }
            is PendingActionType.StepsSync -> {
                viewModelScope.launch(block = StepsSyncPendingActionTask(this))
            }
            is PendingActionType.Notifications -> {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.flags = 268435456
                context.startActivity(intent)
            }
            is PendingActionType.Nps -> navigateTo(npsDirection(NpsOrigin.PENDING_ACTION.value))
            is PendingActionType.Satisfaction -> {
                val params = listOf("came_from_pending_action" to true)
                navigateTo(Direction.Destination(2131960234, queryArgs = params, animation = NavAnimation.Vertical))
            }
            is PendingActionType.ProgramTransition -> {
                val unit = pendingActionData?.unit
                if (unit != null) {
                    navigateTo(
                        Direction.Screen(
                            2131960176,
                            pathArgs = listOf(unit),
                            queryArgs = listOf("unit" to unit),
                            animation = NavAnimation.Horizontal
                        )
                    )
                }
            }
            is PendingActionType.PriroVel -> {
                if (actionId != null) {
                    navigateTo(
                        Direction.Destination(
                            2131960237,
                            pathArgs = listOf(actionId, type.value),
                            animation = NavAnimation.Vertical
                        )
                    )
                }
            }
            is PendingActionType.EditProfile -> {
                appSharedPreferences.setOpenProfileFromPendingAction(true)
                navigateToTab("profile")
            }
            is PendingActionType.Renravo -> {
                // Native renravo needs both the flag and a non-blank form id. Otherwise the
                // URL opens.
                if (!appSharedPreferences.isRenravoNativeEnabled()) {
                    openUrl(url)
                } else {
                    val formId = pendingActionData?.renravo?.formId
                    if (!formId.isNullOrBlank()) {
                        val version = pendingActionData?.renravo?.version
                        navigateTo(
                            RenravoDirections.withAnimation(
                                RenravoDirections.renravo(
                                    null,
                                    41,
                                    formId,
                                    version,
                                    null,
                                    RenravoEntryPoint.PENDING_ACTION.id,
                                    null
                                ),
                                NavAnimation.Vertical
                            )
                        )
                    } else {
                        openUrl(url)
                    }
                }
            }
            is PendingActionType.ScheduleRenravoCall, is PendingActionType.ScheduleVideoCall,
            is PendingActionType.ScheduleChat, is PendingActionType.ScheduleOnboarding,
            is PendingActionType.ScheduleCall, is PendingActionType.RescheduleCall,
            is PendingActionType.JoinCall -> navigateTo(HomeDirections.followUp(true))
            is PendingActionType.SessionReminder -> onViewAllCommunitySessions(RemindersNavOrigin.HOME)
            is PendingActionType.Testimonial -> {
                val origin = TestimonialOrigin.PENDING_ACTION.value
                navigateTo(
                    Direction.Destination(2131960267, pathArgs = listOf(origin), animation = NavAnimation.Vertical)
                )
            }
            is PendingActionType.Survey -> {
                navigateTo(Direction.Screen(2131960182, animation = NavAnimation.Vertical))
            }
            is PendingActionType.PairDevice -> {
                viewModelScope.launch { handlePairDevicePendingAction() }
            }
            is PendingActionType.WearableSync -> {
                navigateTo(
                    Direction.Screen(
                        2131960213,
                        textArgs = listOf(2131960222),
                        animation = NavAnimation.Horizontal
                    )
                )
            }
            is PendingActionType.ExternalLink -> openUrl(url)
            else -> {}
        }
        // Reached for every type, including unhandled ones, once the navigation lock check has
        // passed.
        homeData.setPendingActionLoading(false)
    }

    fun onPersonalGoalClick(personalGoal: PersonalGoal) {
        // The limit blocks only completing a goal. Unchecking a completed goal is always allowed.
        if (!personalGoal.isCompleted && homeData.uiState.value.isPriroVelLimitReached) {
            showPriroVelLimitDialog.setVisible(true)
            return
        }
        updatePersonalGoal(personalGoal)
    }

    fun onSectionsLoaded(sections: HomeSections) {
        // An empty section list is an API error. Mind unit and deeplink handling below still run.
        if (sections.homeData.isEmpty()) {
            homeData.setLoading(false)
            homeData.setError(ErrorType.API_ERROR)
        } else {
            homeData.setError(ErrorType.NONE)
            val computerVisionResult = sections.cvSession
            val sessionType = (computerVisionResult as? ApiResult.Success)?.data?.sessionType
            if (sessionType == "default_session" && appSharedPreferences.hasSeenComputerVisionIntro) {
                homeData.setLoading(false)
                val session = homeData.uiState.value.cvSession
                val navArgs = session?.toNavArgs()
                navigateTo(
                    Direction.Screen(
                        2131960153,
                        pathArgs = listOf(Json.encodeToString(navArgs).encodeNavArgument()),
                        animation = NavAnimation.Vertical
                    )
                )
            }
            // Set on every non-empty load, after the navigation check above.
            appSharedPreferences.hasSeenComputerVisionIntro = true
            viewModelScope.launch(block = SectionsLoadedTask(this))
            if (appSharedPreferences.isStepsTrackingEnabled) {
                viewModelScope.launch(block = StepsSyncTask(this))
            }
            viewModelScope.launch(block = HomeRefreshTask(this))

            // App rating needs all of these: last prompt blank or at least 7 days old, first
            // launch at least 14 days ago, at least 5 completed sessions, no therapist, not a
            // bloom member, and a unit other than NO_PROGRAM.
            if (!homeData.hasShownAppRate()) {
                val ratePreferences = appRateManager.preferences
                val isPromptDue = if (ratePreferences.lastAppRatePromptDate.isBlank()) {
                    true
                } else {
                    hasDaysPassed(7, ratePreferences.lastAppRatePromptDate)
                }
                val isInstalledLongEnough = hasDaysPassed(14, ratePreferences.firstLaunchDate())
                val hasEnoughSessions = ratePreferences.completedSessionsCount >= 5
                val shouldShowAppRate = !ratePreferences.hasTherapistAssigned() &&
                    !ratePreferences.isBloomMember() &&
                    ratePreferences.unitType() != MemberUnitType.NO_PROGRAM.value &&
                    isPromptDue && isInstalledLongEnough && hasEnoughSessions
                showAppRateDialog.setVisible(shouldShowAppRate)
            }

            updateProfilePendingActionFlag()
            onCompletedWeightlessPendingAction()
            checkPairDevicePendingAction()

            val selectedMindDay = homeData.uiState.value.mindCalendarDaySelected
            if (selectedMindDay != null) {
                fetchAndUpdateActivity(selectedMindDay)
            }

            // Both countdowns share the single streakTimeline. When both are active, the
            // activation countdown started below cancels and replaces the streak countdown. An
            // inactive activation also cancels a streak countdown started just above.
            val streak = homeData.uiState.value.streaks
            if (streak != null) {
                val endDate = streak.endDate
                if (streak.streakCounter <= 0) {
                    streakTimeline.cancel()
                } else {
                    // A null end date counts as past through orTrue. That case only logs and
                    // leaves any running timer untouched.
                    val isEndDateInPast = endDate?.before(Date())
                    if (isEndDateInPast.orTrue()) {
                        Logger.shared.log("Streaks end date in the past or null: $streak")
                    } else if (endDate != null) {
                        // Example: an end date 90 seconds ahead gives 90000 ms, counted down in
                        // 1000 ms ticks.
                        val remainingMillis = endDate.time - Date().time
                        streakTimeline.cancel()
                        streakTimeline.start(remainingMillis, 1000L, ::onStreaksTimerTick, ::onStreaksTimerFinish)
                    }
                }
            }

            val streakActivation = homeData.uiState.value.streaksActivation
            if (streakActivation != null) {
                val endDate = streakActivation.endDate
                if (streakActivation.active != true) {
                    streakTimeline.cancel()
                } else {
                    val isEndDateInPast = endDate?.before(Date())
                    if (isEndDateInPast.orTrue()) {
                        Logger.shared.log("Streaks activation end date in the past or null: $streakActivation")
                    } else if (endDate != null) {
                        val remainingMillis = endDate.time - Date().time
                        streakTimeline.cancel()
                        streakTimeline.start(
                            remainingMillis,
                            1000L,
                            ::onStreaksActivationTimerTick,
                            ::onStreaksActivationTimerFinish
                        )
                    }
                }
            }
        }

        // Evaluated whether or not sections were empty.
        val hasMindUnit = sections.units.any { it.name == "mind" }
        homeData.uiState.value = homeData.uiState.value.copy(hasMindUnit = hasMindUnit)

        val action = deeplinkStore.currentAction()
        // The notification deeplink is cleared even when the mind tab is not opened. Opening it
        // also needs hasMindProgram.
        val openTabAction = if (action is NotificationAction.OpenTab) action else null
        if (openTabAction != null) {
            if (openTabAction.tab == "mind" && homeData.uiState.value.hasMindProgram) {
                setShouldOpenMindTab(true)
            }
            appSharedPreferences.clearNotificationDeeplink()
        }

        // Guest mode never handles the personal goals deeplink, and the deeplink is not cleared.
        if (!appSharedPreferences.isGuestMode()) {
            val deeplink = analyticsEvents.deeplink()
            if (deeplink != null && deeplink.path.contains("priroVel", ignoreCase = true)) {
                // Opened with id 0 and an empty type, unlike the pending action path, which passes
                // the real id and key.
                navigateTo(
                    Direction.Destination(2131960237, pathArgs = listOf(0, ""), animation = NavAnimation.Vertical)
                )
                analyticsTracker.logEventWithDefaults("MA_personal_goals_deeplink", "Personal Goals")
                appSharedPreferences.clearDeeplink()
            }
        }
    }

    fun refreshReferralProgram(forceRefresh: Boolean) {
        viewModelScope.launch(block = RefreshReferralProgramTask(forceRefresh, this))
    }

    fun onRescheduleCallClick() {
        if (homeData.uiState.value.isNavigationLocked) return

        // A null method navigates nowhere, but the click is still tracked below.
        when (homeData.uiState.value.onboardingCall?.rescheduleMethod) {
            RescheduleMethod.NATIVE -> {
                // A missing id is passed as an empty path argument.
                val rescheduleId = homeData.uiState.value.onboardingCall?.appointmentUUID ?: ""
                navigateTo(
                    Direction.Destination(
                        2131960251,
                        pathArgs = listOf(rescheduleId),
                        animation = NavAnimation.Horizontal
                    )
                )
            }
            RescheduleMethod.WEBVIEW -> {
                val rescheduleUrl = homeData.uiState.value.onboardingCall?.rescheduleLink ?: ""
                onUrlClick(rescheduleUrl, ::showGenericErrorBottomSheet)
            }
            null -> {}
        }

        val isMissed = homeData.uiState.value.onboardingCall?.wasCallMissed
        // A null isMissed is tracked as "call_not_missed".
        homeEvents.trackRescheduleOnboardingCall(if (isMissed == true) "with_call_missed" else "call_not_missed")
    }

    fun handleExpiringDoc(remainingMillis: Long) {
        // Shows the remaining milliseconds as a formatted countdown.
        homeData.uiState.value = homeData.uiState.value.copy(streakTimeRemaining = formatCountdown(remainingMillis))
    }

    fun onKitTrackingLinkClick() {
        analyticsTracker.logEventWithDefaults("MA_kit_status_tracking_link", "Kit status")
        val kitStatus = homeData.uiState.value.belreVelStatus
        openUrl((kitStatus?.trackingLink).toString())
    }

    fun dismissCard() {
        homeData.uiState.value = homeData.uiState.value.copy(isCardDismissed = true)
    }

    // The badge is set before the dialog becomes visible, so the dialog reads it.
    fun showUnlockedBadge(badge: Badge) {
        homeData.uiState.value = homeData.uiState.value.copy(currentBadge = badge)
        homeData.showBadgeDialog.setVisible(true)
    }

    fun onToggleOfficeMode(officeModeEnabled: Boolean) {
        homeData.uiState.value = homeData.uiState.value.copy(officeModeEnabled = officeModeEnabled)
        officeMode.value = officeModeEnabled
    }

    fun setMindOnboardingDialogVisible(visible: Boolean) {
        homeData.showMindOnboardingDialog.setVisible(visible)
    }

    fun updateSectionsIfNeeded(sectionTypes: List<String>) {
        // Without canUpdateSections, the call does nothing. Otherwise a failed update falls back
        // to a full reload through getHomeSections.
        if (homeData.uiState.value.isSectionsUpdateEnabled) {
            homeData.setLoading(true)
            homeData.setUpdating(true)
            viewModelScope.launch {
                homeData.updateSections(
                    sectionTypes,
                    HomeScreenLambda(this@HomeViewModel, sectionTypes),
                    { getHomeSections() }
                )
            }
        }
    }

    fun selectTodayIfNeeded() {
        val state = homeData.uiState.value
        val selectedMindDay = state.mindCalendarDaySelected
        val months = state.mindMonthlyCalendar
        var today: MindCalendarDay? = null
        // Runs only when the expanded calendar shows a day other than today. Months are used when
        // cached, otherwise the current week.
        if (!selectedMindDay?.date.isToday() && state.isMindCalendarExpanded) {
            if (months.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                // Same month-then-year key as the month cache, e.g. "32024". If that month is
                // missing, nothing is selected and the week is not consulted.
                val key = "" + (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.YEAR)
                val month = months[key]
                if (month != null) {
                    today = month.days.firstOrNull { it.date.isToday() }
                }
            } else {
                val week = state.mindWeeklyCalendar
                if (week != null) {
                    today = week.weekDays.firstOrNull { it.date.isToday() }
                }
            }
            if (today != null) {
                homeData.selectMindDay(today)
                // selectMindDay updates the selection first. The click handler then tracks the day
                // and fetches its activities.
                onMindCalendarDayClick(today)
            }
        }
    }

    fun onMindCalendarDayClick(mindCalendarDay: MindCalendarDay) {
        val date = mindCalendarDay.date
        val state = homeData.uiState.value
        val selectedMindDay = state.mindCalendarDaySelected
        // The state is written only when the day actually changes. Tracking and fetching always
        // happen.
        if (selectedMindDay == null || !selectedMindDay.date.isSameDay(date)) {
            homeData.uiState.value = state.copy(mindCalendarDaySelected = mindCalendarDay)
        }
        homeEvents.trackMindDaySelected(date)
        fetchAndUpdateActivity(mindCalendarDay)
    }

    fun updateEvsaBex(type: ReferralType, isLoading: Boolean) {
        val state = homeData.uiState.value
        val referralActions = homeData.uiState.value.referralActions.toMutableList()
        // Only the first action of the given type changes. The state is written back even when
        // none matches.
        val action = referralActions.firstOrNull { it.action.type == type }
        if (action != null) {
            referralActions[referralActions.indexOf(action)] = action.copy(isSubmitting = isLoading)
        }
        homeData.uiState.value = state.copy(referralActions = referralActions)
    }

    // The names under which HomeFragment calls this view model's bodies (the split-off helper files of
    // this package hold most of them).
    val preferences: AppSharedPreferences get() = appSharedPreferences
    val homeState: HomeDataHolder get() = homeData
    val homeViewState: HomeDataHolder get() = homeData
    val homeLoadTracker: HomeTracker get() = homeTracker
    val referralTracker: ReferralProgramEvents get() = referralProgramEvents
    val ioScope: CoroutineScope get() = fireAndForgetScope
    val navigation get() = direction

    fun navigate(direction: NavDirection) = navigateTo(direction)

    fun navigateToTab(tab: String) = navigateTo(NavDirection.NavigateToTabDirection(tab))

    fun getHome() = getHomeSections()

    fun getHomeMultipleUpdate(sectionTypes: List<String>) = updateSectionsIfNeeded(sectionTypes)

    fun refreshHome(fake: Boolean) {
        viewModelScope.launch { refreshJob(fake) }
    }

    fun loadReferral(forceRefresh: Boolean) = refreshReferralProgram(forceRefresh)

    suspend fun refreshAfterFenriTix() = fenriTixFinishContinuation()

    suspend fun loadMemberData() = getMe()

    suspend fun observeWalkthrough() = CollectWalkthroughStepsLambda(this).run()

    suspend fun saveWalkthroughStepShown(step: WalkthroughEventData) = walkthroughStepViewedContinuation(step)

    suspend fun saveWalkthroughStepClosed(step: WalkthroughEventData) = walkthroughFinishContinuation(step)

    suspend fun onWalkthroughFinished() = walkthroughFinishSyncContinuation()

    companion object {
        /**
         * Converts the 1-based month to Calendar's 0-based field. Calendar.add carries into the
         * year. Example: (12, 2024, 1) gives (1, 2025), and (1, 2024, -1) gives (12, 2023).
         */
        fun shiftMonth(month: Int, year: Int, offset: Int): Pair<Int, Int> {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.MONTH, month - 1)
                set(Calendar.YEAR, year)
                add(Calendar.MONTH, offset)
            }
            val newMonth = calendar.get(Calendar.MONTH) + 1
            val newYear = calendar.get(Calendar.YEAR)
            return newMonth to newYear
        }

        fun npsDestination(origin: String): NavDirection = npsDirection(origin)

        fun npsDirection(origin: String): NavDirection =
            Direction.Screen(
                2131960233,
                queryArgs = listOf("origin" to origin),
                animation = NavAnimation.Vertical
            )
    }

    override fun screenConfig(): ScreenConfig = HomeScreenConfigs.home
}
