/*
 * Drives the home screen. It loads the home feed sections, today's mind activities and the mind
 * calendar into the shared HomeDataHolder. It turns the member's taps on cards, pending actions,
 * calls, goals and sheets into navigation directions, analytics events and backend calls. Almost
 * all screen state lives in homeData.uiState, and each method rewrites it with copy() from its
 * current value. A load starts in getHomeSections, and a successful result passes through
 * dispatchSections into onSectionsLoaded, which syncs pending-action flags and restarts the streak
 * countdown. Server calls for pending actions run in the injected fireAndForgetScope, and the rest
 * run in viewModelScope.
 */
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
import app.badges3.Badge
import base.BaseViewModel
import app.wearable.setup.WearableSetupNavigation
import app.storage.bloom.BloomPreferences
import extensions.orFalse
import extensions.orTrue
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections as HomeSection
import com.talratix.guarda.dashboard.home.logic.sections.RescheduleMethod
import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import com.talratix.guarda.domain.academy.MediaOrigin
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import com.talratix.guarda.pending.actions.logic.Source
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import app.reminders.FeedbackSubmitter
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import app.booking.slot.DateUtils2
import dates.differenceTo
import dates.isSameDay
import dates.isToday
import app.devicetoken.UpdateDeviceTokenUseCase
import dialogs.DialogState
import app.pair.base64Encode as encodeNavArgument
import extensions.encodedPath
import app.pair.isValidUrl
import extensions.stateInScope
import app.bundle.DeeplinkParser
import app.featureflags.FeatureFlags
import app.featureflags.RemoteFeatureToggle
import app.analytics3.CalendarAnalytics as HomeEvents
import homedata.HomeDataHolder
import app.sections.HomeSectionsResult as HomeSections
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar as MindCalendarMonth
import app.dashboard.sections.GetHomeDashboardUseCase as GetHomeSectionsUseCase
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import app.navigation18.NavDirection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.mutableStateOf
import app.sections.HomeTabData
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType
import com.talratix.guarda.domain.inappmessage.Action
import dashboard.home.datafactory.HomeDataUiState
import domain.badges.LastBadgeAchieved
import modal.ModalComponentState
import referral.program2.ReferralProgramActionUI
import kotlinx.coroutines.launch
import app.mind.response.MindActivitiesResponse
import app.mind.response.getActivitiesRequestCoroutine
import mind.session.wearable.toFenriTixDay
import retrofit2.Response
import servicecode.ServiceCodeRouter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger
import app.mind.session.FenriTixRepository
import countdown.CountdownState
import navigation.Direction
import homenavigation.HomeDirections
import navigation.NavAnimation
import navigation.SessionExpiredDirection
import notifications.NotificationStatus as NotificationPermissions
import extensions.orZero
import app.pendingactions.PendingActionTracker as PendingActionsEvents
import pending.actions.PendingAction as PendingActionItem
import pending.actions.PendingActions as PendingActionsEntry
import tracking.event.EventType2 as PendingActionType
import pending.actions.usecases.CompletePendingActionUseCase
import pending.actions.usecases.DismissPendingActionUseCase
import goals.PersonalGoal
import prirovel.SetPersonalGoalAsAchievedUseCase
import brinofen.GoalAnalytics as PriroVelEvents
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.ChatPreferences
import app.preferences2.CvPreferences
import app.preferences2.WalkthroughPreferences
import preferencesext.isBloomMember
import push.PushNotificationsEvents
import app.inappmessage.RemindersNavDirectionProvider as RemindersNavigator
import app.result.Result2 as ApiResult
import app.result.Unauthorized
import app.result.NetworkUnavailableResult
import utils.CountdownTimer
import utils.UuidGenerator
import account.me.usecases.GetMeUseCase
import app.walkthrough.api.SetWalkthroughAsViewedRequestInvoke
import app.walkthrough2.WalkthroughEventData
import pending.actions.PendingActionServiceCodeRequest
import walkthrough.WalkthroughViewedBody
import walkthrough.database.WalkthroughStepDao
import walkthrough2.GetWalkthroughUseCase
import app.hub.launchAfterDelay
import app.activity3.ActivityDetails
import app.activity3.FenriTixActivity
import app.activity3.FenriTixDetails
import app.mind.session.HealthDataRepository
import onboarding.logic.ActivityDetailsRepository
import app.health.api.DateConsumer

/**
 * Every dependency is a public val. Helpers such as CompletePendingActionLambda,
 * OnClickMindActivityCoroutine, StepsSyncTask, HomeScreenLambda and CollectWalkthroughStepsLambda
 * are handed this view model as an argument. The base class is typed on Unit and initialState
 * returns Unit, so the screen state is held by homeData, not by the base class.
 */
class HomeViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val chatPreferences: ChatPreferences,
    val walkthroughPreferences: WalkthroughPreferences,
    val bloomPreferences: BloomPreferences,
    val stepSyncFlow: DateConsumer,
    val remoteFeatureToggle: RemoteFeatureToggle,
    val uuidGenerator: UuidGenerator,
    val navigator: RemindersNavigator,
    val dataLoader: GetHomeSectionsUseCase,
    val pendingActionDismisser: DismissPendingActionUseCase,
    val homeEvents: HomeEvents,
    val pendingActionsEvents: PendingActionsEvents,
    val priroVelEvents: PriroVelEvents,
    val pushNotificationsEvents: PushNotificationsEvents,
    val analyticsTracker: AnalyticsTracker,
    val homeData: HomeDataHolder,
    val sessionProvider: SessionProvider,
    val featureFlags: FeatureFlags,
    val notificationPermissions: NotificationPermissions,
    val pendingActionCompleter: CompletePendingActionUseCase,
    val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    val fenriTixRepository: FenriTixRepository,
    val analyticsProvider: AnalyticsProvider,
    val streakTimeline: CountdownTimer,
    val pendingActionHandlerUseCase: PendingActionHandlerUseCase,
    val cvPreferences: CvPreferences,
    val navigationSource: SetPersonalGoalAsAchievedUseCase,
    val fireAndForgetScope: CoroutineScope,
    val bloomKitTracker: WearableSetupNavigation,
    val getMeUseCase: GetMeUseCase,
    val getWalkthroughUseCase: GetWalkthroughUseCase,
    val walkthroughStepDao: WalkthroughStepDao,
    val walkthroughViewedRequest: PendingActionServiceCodeRequest,
    val goalsRepository: ActivityDetailsRepository,
    val sessionRepository: HealthDataRepository,
    val deeplinkNavigationPayloadBuilder: DeeplinkParser,
    val mindActivitiesRequest: ServiceCodeRouter,
) : BaseViewModel<Unit>() {
    var syteNixAvailabilityResult = false
    var sessionJob: Job? = null
    var isFirstLaunchDone = false
    // Holds the coroutine started by the latest onClickMindActivity call. A new click replaces the
    // reference without cancelling the earlier job.
    var mindActivityJob: Job? = null
    var loadingJob: Job? = null
    var pollingJob: Job? = null

    // This coroutine fills the computer vision field.
    init {
        // Only isVisionAiExperienceEnabled changes here. Every other field keeps the value that
        // was read into state just before the preference call.
        viewModelScope.launch {
            val state = homeData.uiState.value
            val isComputerVisionEnabled = cvPreferences.isVisionAiExperienceEnabled()
            homeData.uiState.value = state.copy(isVisionAiExperienceEnabled = isComputerVisionEnabled)
        }
    }

    // The days with session reminders, kept from the reminder DAO: onViewAllCommunitySessions counts them.
    init {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope. Each emission replaces
            // sessionReminders as a whole, so the count that onViewAllCommunitySessions reads is
            // always the latest list.
            FeedbackSubmitter(navigator.reminderRepository).getDaysWithSessionReminder().collect { days ->
                homeData.uiState.value = homeData.uiState.value.copy(sessionReminders = days as List<WeekDay>)
            }
        }
    }

    var pendingSessionId = ""
    // These are the same DialogState objects that homeData owns. Showing or hiding one here
    // changes it for every other reader of homeData.
    val showStreakInfoDialog: DialogState = homeData.showStreakInfoDialog
    val showMindOnboardingDialog: DialogState = homeData.showMindOnboardingDialog
    val showPriroVelLimitDialog: DialogState = homeData.showPriroVelLimitDialog
    val showReferralDialog: DialogState = homeData.showReferralDialog
    val showNotificationsDialog: dialog.DialogState = homeData.showNotificationsDialog
    val showRescheduleDialog: DialogState = homeData.showRescheduleDialog
    val showCallNotReadyDialog: DialogState = homeData.showCallNotReadyDialog
    val showComputerVisionDialog: DialogState = homeData.showComputerVisionDialog
    val showRenravoDialog: DialogState = homeData.showRenravoDialog
    val showBadgeDialog: DialogState = homeData.showBadgeDialog
    val showAppRateDialog: DialogState = homeData.showAppRateDialog
    val showBririRoDialog: DialogState = homeData.showBririRoDialog
    val showWearableDialog: DialogState = homeData.showWearableDialog
    val showProgramTransitionDialog: DialogState = homeData.showProgramTransitionDialog
    val showTestimonialDialog: DialogState = homeData.showTestimonialDialog
    val showPendingActionsDialog: DialogState = homeData.showPendingActionsDialog
    // Read once, when the view model is built. A later change to the preference has no effect on
    // this instance, and loadMonthEvents and onMonthChange both branch on this value.
    val isMindCalendarRangeLoadEnabled: Boolean = appSharedPreferences.isMindCalendarRangeEnabled()
    val defaultDestination = Direction.Destination(2131960253, animation = NavAnimation.Horizontal)
    // Uses the same destination id and vertical animation as the screen that
    // onCbtProgramDetailsClick opens.
    val defaultScreen = Direction.Screen(2131960158, animation = NavAnimation.Vertical)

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
        // When openMedia is false, nothing is stored and only the tab switch happens. In the
        // attributes map, "ty" is "e" for an episode and "s" otherwise, "s" carries the series id
        // and "e" the media id.
        if (openMedia) {
            val attributes = hashMapOf<String, Any?>(
                "ty" to if (isEpisode) "e" else "s",
                "s" to seriesId,
                "isFromActivationJourneyGetStarted" to isFromActivationJourneyGetStarted,
                "e" to mediaId
            )
            // The two optional keys are added only when they are given, so the map never holds a
            // null under them.
            if (pendingActionId != null) {
                attributes["pendingActionId"] = pendingActionId
            }
            if (mediaOrigin != null) {
                attributes["mediaOrigin"] = mediaOrigin
            }
            val bundle = Bundle()
            bundle.putString("tab", "academy")
            bundle.putSerializable("attributes", attributes)
            // If parseBundle returns null, the method returns before navigateToTab runs. A payload
            // that cannot be built therefore also cancels the switch to the academy tab.
            val payload = deeplinkNavigationPayloadBuilder.parseBundle(bundle) ?: return
            // The payload is stored before navigateToTab is called, so it is already in
            // preferences when the direction is emitted.
            appSharedPreferences.setPendingDeeplink(payload)
        }
        navigateToTab("academy")
    }

    fun openBririRoReasons() {
        // Both values may be null when no computer vision session is loaded. They are passed on as
        // they are, with an empty session type.
        val sessionId = homeData.uiState.value.cvSession?.sessionId
        val sessionNumber = homeData.uiState.value.cvSession?.sessionNumber
        onReceiveSpotSessionData("", sessionId, sessionNumber)
    }

    fun openUrl(urlString: String) {
        // A string that fails isValidUrl is dropped silently. onUrlClick is the variant that takes
        // a fallback for that case.
        if (urlString.isValidUrl()) {
            navigateTo(Direction.OpenUrl(Uri.parse(urlString)))
        }
    }

    // isChecked is the goal's new state, the opposite of its current one. For example, a goal with
    // isAchieved false gives isChecked true, tracks its id as toggled on, and hands an optimistic
    // copy with isAchieved true to updatePersonalGoalAchievement. That call also gets the original
    // goal and the limit flag read before the launch.
    fun updatePersonalGoal(personalGoal: PersonalGoal) {
        val isChecked = !personalGoal.isAchieved
        val isLimitReached = homeData.isPriroVelLimitReached
        val goalIds = listOf(personalGoal.id)
        priroVelEvents.trackGoalsToggled(goalIds, isChecked)
        homeData.setPriroVelLoading(true)
        val optimisticGoal = personalGoal.copy(isAchieved = isChecked)

        viewModelScope.launch(
            block = { updatePersonalGoalAchievement(optimisticGoal, isChecked, isLimitReached, personalGoal) }
        )
    }

    fun updateProfilePendingActionFlag() {
        val items = homeData.uiState.value.pendingActions?.actions
        // Only EditProfile actions that have a non-null id count. With no pending actions loaded,
        // the stored flag becomes false.
        val hasProfilePendingAction =
            items?.any { it.type is PendingActionType.EditProfile && it.id != null } ?: false
        appSharedPreferences.hasProfilePendingAction = hasProfilePendingAction
    }

    // Handles only the first Notifications action that has an id. If the system reports
    // notifications as disabled, nothing changes and the action stays in the list.
    fun onCompletedWeightlessPendingAction() {
        val items = homeData.uiState.value.pendingActions?.actions ?: return
        val pendingAction = items.firstOrNull {
            it.type is PendingActionType.Notifications && it.id != null
        } ?: return
        val actionId = pendingAction.id

        if (notificationPermissions.notificationsEnabled()) {
            val updatedPendingActions = items.filter { it.id != actionId }

            val pendingActionsEntry = if (homeData.uiState.value.pendingActions != null) {
                // The count is recomputed from the filtered list. For example, three actions of
                // which one is the notifications action give an entry with count 2.
                PendingActionsEntry(updatedPendingActions.size, updatedPendingActions)
            } else {
                null
            }
            homeData.updatePendingActions(pendingActionsEntry)
            if (actionId != null) {
                // The local list is already updated. The completion call is launched and not
                // awaited, and its outcome does not touch the state.
                fireAndForgetScope.launch { CompletePendingActionLambda(this@HomeViewModel, actionId).run() }
            }
        }
    }

    // Stores the PairDevice id as text.
    fun checkPairDevicePendingAction() {
        // If no PairDevice action is loaded, or it has no id, the method returns and the stored id
        // keeps its previous value rather than being cleared.
        val items = homeData.uiState.value.pendingActions?.actions ?: return
        val pendingAction = items.firstOrNull { it.type is PendingActionType.PairDevice } ?: return
        val actionId = pendingAction.id ?: return

        appSharedPreferences.pairDevicePendingActionId = actionId.toString()
    }

    /** A mind activity's card: its details from the backend, then its session (OnClickMindActivityCoroutine). */
    fun onClickMindActivity(cardInfo: FenriTixActivity, prescriptionUuid: String) {
        // The mind day loading flag is raised before the coroutine starts.
        // onGetActivityDetailsSuccess lowers it again half a second after it finishes.
        setLoadingState(true)
        mindActivityJob = viewModelScope.launch { OnClickMindActivityCoroutine(this@HomeViewModel, cardInfo, prescriptionUuid).invoke() }
    }

    /** The activity's session is kept as started and opened (SessionActivity), as startMindActivity did. */
    suspend fun onGetActivityDetailsSuccess(activityDetails: ActivityDetails?, cardInfo: FenriTixActivity) {
        // Missing details show the generic error toast and do not navigate.
        if (activityDetails == null) {
            showErrorSnackbar()
        } else {
            // Each start of an activity gets a new session uuid from uuidGenerator, along with the
            // stored first name and the card's order number.
            sessionRepository.saveFenriTixDetails(
                FenriTixDetails(activityDetails, ActivityPerformed.START_ACTIVITY, userName = appSharedPreferences.memberFirstName,
                    orderNumber = cardInfo.orderNumber, sessionUuid = uuidGenerator.generate())
            )
            navigateTo(Direction.Destination(2131960201, animation = NavAnimation.Horizontal))
        }
        // Runs on both branches, so the loading indicator stays up for 500 ms after either the
        // error or the navigation.
        launchAfterDelay(500L) { setLoadingState(false) }
    }

    fun showErrorSnackbar() = showGenericErrorBottomSheet()

    fun setLoadingState(isLoading: Boolean) = homeData.setMindDayLoading(isLoading)

    /**
     * Today's mind activities (GET v2/mind/activities), which the home's mind section draws; a member without a
     * mind prescription has none, and a failed load leaves the day as it was.
     */
    fun getMindActivities() {
        // Raised before the launch so the mind section shows loading at once. It is lowered after
        // the request whatever its outcome.
        homeData.setMindDayLoading(true)
        viewModelScope.launch {
            // The date is formatted with Locale.US so the digits and pattern do not depend on the
            // device language. The day comes from the device clock and time zone.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            val result = mindActivitiesRequest.apiCall {
                getActivitiesRequestCoroutine(mindActivitiesRequest, today) as Response<Any>
            }
            // Any result other than a success carrying a MindActivitiesResponse gives null. In
            // that case fenriTixDay keeps its previous value.
            val response = (result as? api.ApiResult.Success)?.value as? MindActivitiesResponse
            if (response != null) {
                homeData.uiState.value = homeData.uiState.value.copy(fenriTixDay = response.toFenriTixDay(isTodayDate = true))
            }
            homeData.setMindDayLoading(false)
        }
    }

    fun showGenericErrorBottomSheet() {
        homeData.showToast(2131969695, true)
    }

    fun getHomeSections() {
        // Loading is raised here, and the mind activities request runs in its own coroutine
        // alongside the sections request. The two do not wait for each other.
        homeData.setLoading(true)
        getMindActivities()

        viewModelScope.launch {
            // The "all" section type asks the loader for the whole feed. The order of the branches
            // matters because a result can match more than one type.
            when (val response = dataLoader(listOf("all"))) {
                is ApiResult.Success<*> -> dispatchSections(response.data as HomeSections)
                is Unauthorized -> {
                    // An unauthorized result stops loading, logs the error event and sends the
                    // member to the session-expired direction without setting an error type.
                    homeData.setLoading(false)
                    analyticsTracker.logEventWithDefaults("MA_home_error", "Home")
                    navigateTo(SessionExpiredDirection)
                }
                // Offline is an ErrorResult here, so it is matched first.
                is NetworkUnavailableResult -> homeData.setLoading(true)
                is ApiResult.ErrorResult -> {
                    // Other errors log the same event as the unauthorized case and then show the
                    // API error state.
                    analyticsTracker.logEventWithDefaults("MA_home_error", "Home")
                    homeData.setLoading(false)
                    homeData.setError(ErrorType.API_ERROR)
                }
                else -> {}
            }
        }
    }

    fun loadMonthEvents(month: Int, year: Int, fromPaging: Boolean) {
        // The mind monthly calendar has no loader, so range mode loads nothing.
        if (isMindCalendarRangeLoadEnabled) {
            return
        }
        // Reached only when range mode is off. The load runs in handleMonthlyCalendar, and
        // fromPaging is not passed on.
        viewModelScope.launch { handleMonthlyCalendar(month, year) }
    }

    fun setShouldOpenMindTab(shouldOpenMindTab: Boolean) {
        homeData.uiState.value = homeData.uiState.value.copy(shouldOpenMindTab = shouldOpenMindTab)
    }

    fun hasKitTrackingLink(): Boolean =
        homeData.uiState.value.belreVelStatus?.trackingLink.isValidUrl()

    fun onSessionRatingClicked(sessionId: String?, sessionFeedbackId: String?, isUpcoming: Boolean) {
        // A null session id is stored as an empty string.
        appSharedPreferences.setCurrentSessionId(sessionId ?: "")
        val cbtSession = homeData.uiState.value.cbtSessions
        // A null cbtSessions counts as not the first session. It is the first only when sessions
        // are loaded and none is in history.
        val isFirstCbtSession = cbtSession != null && !cbtSession.hasHistorySessions
        // The query arg named session_id carries sessionFeedbackId. The sessionId stored above is
        // a separate value.
        val params = listOf(
            "session_id" to sessionFeedbackId,
            "is_first_cbt_session" to isFirstCbtSession,
            "is_upcoming_session" to isUpcoming
        )
        navigateTo(Direction.Destination(2131960159, queryArgs = params))
    }

    // The mind program goal card's info button: the CBT intro (CbtActivity) on its last page alone, from the bottom.
    fun onCbtProgramDetailsClick() {
        analyticsTracker.logEventWithDefaults("MA_open_mind_program_goal", "Mind Program")
        navigateTo(Direction.Screen(2131960158, pathArgs = listOf(true, 3), animation = NavAnimation.Vertical))
    }

    fun onProgramGoalClick() {
        analyticsTracker.logEventWithDefaults("MA_open_program_goal", "Program Goal")
        val programGoal = homeData.uiState.value.programGoal
        val programId = homeData.programId
        // The program goal is serialized to JSON and passed through encodeNavArgument so it can
        // travel as a path argument. A missing program id is sent as an empty string.
        val params = listOf(Json.encodeToString(programGoal).encodeNavArgument(), programId ?: "")
        navigateTo(
            Direction.Screen(2131960241, pathArgs = params, animation = NavAnimation.Horizontal)
        )
    }

    fun onViewAllCommunitySessions(origin: RemindersNavOrigin) {
        // The count comes from the sessionReminders list that the second init block keeps up to
        // date.
        val numberOfReminders = homeData.uiState.value.sessionReminders.size
        // The lambda is what navigateToReminders receives for its notifications case. It sets
        // modalType and shows showNotificationsDialog, which is the same object as
        // notificationReminderPrompt, so the notification-status sheet's buttons close it.
        navigator.navigateToReminders(numberOfReminders, ::navigateTo, {
            modalType.value = ModalComponentType.NOTIFICATION_STATUS_BOTTOM_SHEET
            showNotificationsDialog.setVisible(true)
        }, origin)
    }

    fun onReceiveSpotSessionData(
        sessionType: String,
        sessionId: Int?,
        sessionNumber: Int?
    ) {
        val today = with(DateUtils2) { Date().formatDefaultDate() }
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
        // A valid URL navigates and returns. The fallback runs only when the string fails
        // isValidUrl, for example for a blank link.
        if (urlString.isValidUrl()) {
            val uri = Uri.parse(urlString)
            navigateTo(Direction.OpenUrl(uri))
            return
        }
        onInvalidUri()
    }

    fun onDismissPendingAction(actionId: Int?, type: PendingActionType) {
        // A null id returns before any change, so no tracking or server call happens either.
        if (actionId == null) return

        val pendingActions = homeData.uiState.value.pendingActions
        val updatedPendingActions =
            pendingActions?.actions?.filter { it.id == null || it.id != actionId } ?: emptyList()
        val pendingActionsEntry =
            if (homeData.uiState.value.pendingActions != null) PendingActionsEntry(
                updatedPendingActions.size,
                updatedPendingActions
            ) else null
        // The local list changes first, then the dismissal is tracked, and the server dismissal is
        // launched without waiting.
        homeData.updatePendingActions(pendingActionsEntry)
        pendingActionsEvents.trackPendingActionDismissed(type.value)
        fireAndForgetScope.launch { pendingActionDismisser(actionId) }
    }

    fun getOverviewSession(section: HomeSection) {
        when (section) {
            is HomeSection.OnboardingCall -> {
                val state = homeData.uiState.value
                // With no therapist assigned, the name and picture come from the PtInfo section in
                // the get-started items. Missing parts become empty strings, so a first name
                // without a last name gives that name followed by a space, and no PtInfo at all
                // gives a single space.
                val therapist: Pair<String, String> = if (!appSharedPreferences.hasTherapistAssigned()) {
                    val therapistSection = state.getStartedSectionItems
                        .firstOrNull { it is HomeSection.PtInfo } as? HomeSection.PtInfo
                    val firstName = therapistSection?.firstName ?: ""
                    val lastName = therapistSection?.lastName ?: ""
                    val pictureUrl = therapistSection?.imageUrl ?: ""
                    Pair("$firstName $lastName", pictureUrl.encodedPath())
                } else {
                    Pair(
                        appSharedPreferences.therapistName,
                        appSharedPreferences.therapistProfilePicture.encodedPath()
                    )
                }
                val ptName = therapist.first
                val ptImageUrl = therapist.second
                // The section itself is serialized to JSON and path-encoded. It is followed by the
                // therapist name and the already encoded picture URL.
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

            // The pelvic profile's session (GetStartedSessionTask) stands nowhere in the tree.

            is HomeSection.PtInfo -> {
                analyticsTracker.logEventWithDefaults("MA_get_started_pt_video_click", "Home")
                val videoUrl = section.videoUrl
                // A PtInfo without a video URL only logs the click.
                if (videoUrl != null) {
                    navigateTo(HomeDirections.media(videoUrl.encodedPath()))
                }
            }

            is HomeSection.AcademyVideo -> {
                analyticsTracker.logEventWithDefaults("MA_get_started_academy_click", "Home")
                val seriesId = section.seriesId
                // An AcademyVideo without a series id only logs the click. With one, it opens the
                // episode in the academy tab as a media item from the activation journey.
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
        // The checks after this line read uiState rather than the sections argument, so they see
        // whatever setSections wrote.
        homeData.setSections(sections)
        if (homeData.uiState.value.cvSession != null) {
            analyticsTracker.logEventWithDefaults("MA_section_displayed", "Computer Vision")
        }
        onSectionsLoaded(sections)
    }

    fun onJoinCallClick() {
        // A locked navigation returns before anything is tracked.
        if (homeData.isNavigationLocked) return

        val callSession = homeData.uiState.value.onboardingCall ?: return
        val callTime = callSession.callDate ?: return

        // The branches below treat a positive value as minutes still to go before the call. For
        // example, 45 with no link shows the not-ready dialog and tracks "before_call_link". 45
        // with a link opens it as "with_call_link", and -5 opens it as "after_time".
        val timeUntilCallMinutes = callTime.differenceTo(Date(), TimeUnit.MINUTES)

        val videoLink = homeData.uiState.value.onboardingCall?.callLink
        val eventName: String
        if (timeUntilCallMinutes > 30L && (videoLink == null || videoLink.isEmpty())) {
            showCallNotReadyDialog.setVisible(true)
            eventName = "before_call_link"
        } else {
            // When the link is missing or fails isValidUrl, refreshOnboardingCallLinkAndJoinCall
            // runs instead of opening a URL.
            onUrlClick(videoLink ?: "", ::refreshOnboardingCallLinkAndJoinCall)
            eventName = if (timeUntilCallMinutes > 0L) "with_call_link" else "after_time"
        }

        homeEvents.trackJoinOnboardingCall(eventName)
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
            // Cache keys are the month number followed by the year with no padding, so March 2024
            // is "32024". That is the same format selectTodayIfNeeded reads. A null displayed
            // month gives the key "00".
            if (currentMonth?.hasErrorFromApi.orFalse()) {
                val months = state.mindMonthlyCalendar.toMutableMap()
                // Drop the cached entry of the displayed month so that it is loaded again
                months.remove("" + displayedMonth?.first.orZero() + displayedMonth?.second.orZero())
                updateMonths(months)
            }
        }
        // The selected month is set before any load is requested.
        homeData.setSelectedMonth(month, year)
        loadMonthEvents(month, year, false)

        if (rangeEnabled) {
            // preload events for the surrounding months
            val (previousMonth, previousYear) = shiftMonth(month, year, -1)
            val (nextMonth, nextYear) = shiftMonth(month, year, 1)
            loadMonthEvents(previousMonth, previousYear, true)
            loadMonthEvents(nextMonth, nextYear, true)
        }
    }

    fun openNotificationSettings(context: Context) {
        // The notifications sheet is hidden first. Then the system's app notification settings
        // open for this app's package name, and the settings visit is logged.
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
        // A locked navigation returns before the open event is tracked and before the
        // pending-action loading flag is lowered.
        if (homeData.isNavigationLocked) return

        pendingActionsEvents.trackPendingActionOpened(type.value, actionId)

        val url = pendingAction.link
        val pendingActionData = pendingAction.data
        when (type) {
            is PendingActionType.Academy -> {
                if (actionId != null) {
                    // When the data holds both an episode and a short, openMedia is false, so only
                    // the academy tab opens. Otherwise the episode is preferred over the short.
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
                    // For example, data holding only a short with id "7" opens media "7" of that
                    // short's series, marked as a non-episode. A blank media id opens the tab
                    // only.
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
            is PendingActionType.Notifications -> {
                // Opens the same system settings screen as openNotificationSettings, but it
                // neither hides the notifications dialog nor logs the settings event.
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.flags = 268435456
                context.startActivity(intent)
            }
            is PendingActionType.Nps -> navigateTo(npsDirection(NpsOrigin.PENDING_ACTION.value))
            is PendingActionType.PriroVel -> {
                // The goal screen gets the action id and the type's value as path arguments. An
                // action without an id does nothing.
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
                // The flag is stored before the tab switch, so it is already set when the profile
                // tab is requested.
                appSharedPreferences.setOpenProfileFromPendingAction(true)
                navigateToTab("profile")
            }
            is PendingActionType.Renravo -> {
                // Native renravo needs both the flag and a non-blank form id. Otherwise the
                // URL opens.
                if (!appSharedPreferences.isRenravoNativeEnabled()) {
                    openUrl(url)
                } else {
                    // The pending action data holds no renravo form id, so the URL opens.
                    openUrl(url)
                }
            }
            is PendingActionType.SessionReminder -> onViewAllCommunitySessions(RemindersNavOrigin.HOME)
            is PendingActionType.Testimonial -> {
                val origin = TestimonialOrigin.PENDING_ACTION.value
                navigateTo(
                    Direction.Destination(2131960267, pathArgs = listOf(origin), animation = NavAnimation.Vertical)
                )
            }
            is PendingActionType.PairDevice -> {
                // The pair-device handling runs in its own coroutine. The loading flag below is
                // lowered before that coroutine finishes.
                viewModelScope.launch { handlePairDevicePendingAction() }
            }
            else -> {}
        }
        // Lowered for every action type, including types that match no branch.
        homeData.setPendingActionLoading(false)
    }

    fun onPersonalGoalClick(personalGoal: PersonalGoal) {
        // The limit only blocks marking an open goal as achieved. Unmarking an achieved goal
        // always goes through.
        if (!personalGoal.isAchieved && homeData.isPriroVelLimitReached) {
            showPriroVelLimitDialog.setVisible(true)
            return
        }
        updatePersonalGoal(personalGoal)
    }

    fun onSectionsLoaded(sections: HomeSections) {
        // An empty feed shows the API error. The deeplink check at the end still runs on both
        // branches.
        if (sections.homeData.isEmpty()) {
            homeData.setLoading(false)
            homeData.setError(ErrorType.API_ERROR)
        } else {
            homeData.setError(ErrorType.NONE)
            val computerVisionResult = sections.cvSession
            val sessionType = (computerVisionResult as? ApiResult.Success)?.data?.sessionType
            // Set on every non-empty load.
            appSharedPreferences.hasSeenComputerVisionIntro = true
            if (appSharedPreferences.isStepsTrackingEnabled) {
                viewModelScope.launch(block = StepsSyncTask(this))
            }
            // These three read the pending actions from uiState. They depend on the sections
            // having been stored before this method runs.
            updateProfilePendingActionFlag()
            onCompletedWeightlessPendingAction()
            checkPairDevicePendingAction()

            val streak = homeData.uiState.value.streaks
            if (streak != null) {
                val endDate = streak.endDate
                // A counter of zero or less cancels the countdown.
                if (streak.streakCounter <= 0) {
                    streakTimeline.cancel()
                } else {
                    val isEndDateInPast = endDate?.before(Date())
                    // orTrue makes a missing end date count as past. Such a streak is only logged,
                    // and a running timer is left as it is.
                    if (isEndDateInPast.orTrue()) {
                        Logger.debug("Streaks end date in the past or null: $streak")
                    } else if (endDate != null) {
                        // For example, an end date 90 seconds ahead gives 90000 ms. The timer
                        // ticks every 1000 ms into onStreaksTimerTick and calls
                        // onStreaksTimerFinish at the end.
                        val remainingMillis = endDate.time - Date().time
                        streakTimeline.cancel()
                        streakTimeline.start(remainingMillis, 1000L, ::onStreaksTimerTick, ::onStreaksTimerFinish)
                    }
                }
            }

            val streakActivation = homeData.uiState.value.streaksActivation
            if (streakActivation != null) {
                val endDate = streakActivation.endDate
                // Both blocks use the one streakTimeline. When the streak and the activation both
                // start it, the activation's start comes second and cancels the streak's
                // countdown. An inactive activation cancels whichever countdown is running.
                if (streakActivation.active != true) {
                    streakTimeline.cancel()
                } else {
                    val isEndDateInPast = endDate?.before(Date())
                    if (isEndDateInPast.orTrue()) {
                        Logger.debug("Streaks activation end date in the past or null: $streakActivation")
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

        // Guests skip the deeplink check entirely, and the stored deeplink stays.
        if (!appSharedPreferences.isGuestMode()) {
            val deeplink = appSharedPreferences.deeplinkOpen
            // The match ignores case and looks anywhere in the stored deeplink. The deeplink is
            // cleared after use, so it opens the goal screen only once.
            if (deeplink.contains("priroVel", ignoreCase = true)) {
                navigateTo(
                    Direction.Destination(2131960237, pathArgs = listOf(0, ""), animation = NavAnimation.Vertical)
                )
                analyticsTracker.logEventWithDefaults("MA_personal_goals_deeplink", "Personal Goals")
                appSharedPreferences.clearDeeplink()
            }
        }
    }

    fun onRescheduleCallClick() {
        if (homeData.isNavigationLocked) return

        // A null reschedule method, including a missing onboarding call, navigates nowhere but is
        // still tracked below.
        when (homeData.uiState.value.onboardingCall?.rescheduleMethod) {
            RescheduleMethod.NATIVE -> {
                // A missing appointment UUID is sent as an empty string.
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
        // A null wasCallMissed is tracked as "call_not_missed".
        homeEvents.trackRescheduleOnboardingCall(if (isMissed == true) "with_call_missed" else "call_not_missed")
    }

    fun handleExpiringDoc(remainingMillis: Long) {
        // Minutes and seconds wrap at 60, but hours do not. For example, 3,725,000 ms shows 1 h 2
        // min 5 s, and 90,000,000 ms shows 25 h 0 min 0 s.
        homeData.uiState.value = homeData.uiState.value.copy(
            countdownState = CountdownState(
                TimeUnit.MILLISECONDS.toHours(remainingMillis),
                TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60,
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60
            )
        )
    }

    fun onKitTrackingLinkClick() {
        analyticsTracker.logEventWithDefaults("MA_kit_status_tracking_link", "Kit status")
        val kitStatus = homeData.uiState.value.belreVelStatus
        // A null status or link becomes text through toString before openUrl runs its isValidUrl
        // check.
        openUrl((kitStatus?.trackingLink).toString())
    }

    fun dismissCard() {
        homeData.uiState.value = homeData.uiState.value.copy(isCardDismissed = true)
    }

    fun showUnlockedBadge(badge: Badge) {
        // The badge is stored before the dialog is shown, so the dialog reads the new badge.
        homeData.uiState.value = homeData.uiState.value.copy(currentBadge = badge)
        homeData.showBadgeDialog.setVisible(true)
    }

    fun onToggleOfficeMode(officeModeEnabled: Boolean) {
        homeData.uiState.value = homeData.uiState.value.copy(officeModeEnabled = officeModeEnabled)
        // The uiState and officeMode are both set to the same value, so readers of either see the
        // toggle.
        officeMode.value = officeModeEnabled
    }

    // Whether the member is in office mode, as last toggled.
    val officeMode = MutableStateFlow(false)

    fun setMindOnboardingDialogVisible(visible: Boolean) {
        homeData.showMindOnboardingDialog.setVisible(visible)
    }

    fun updateSectionsIfNeeded(sectionTypes: List<String>) {
        // When section updates are disabled, nothing happens and loading is not raised.
        if (homeData.uiState.value.isSectionsUpdateEnabled) {
            homeData.setLoading(true)
            homeData.setUpdating(true)
            viewModelScope.launch {
                // The loader runs inside the coroutine. HomeScreenLambda gets its result and a
                // fallback that reloads the whole feed through getHomeSections.
                HomeScreenLambda(this@HomeViewModel, sectionTypes)(dataLoader(sectionTypes), { getHomeSections() })
            }
        }
    }

    fun selectTodayIfNeeded() {
        val state = homeData.uiState.value
        val selectedMindDay = state.mindCalendarDaySelected
        val months = state.mindMonthlyCalendar
        var today: MindCalendarDay? = null
        // Acts only when the selected day is not today and the weekly calendar is set to the
        // monthly view.
        if (!selectedMindDay?.date.isToday() && state.mindWeeklyCalendar?.isToShowMonthlyView == true) {
            if (months.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                // The key for the current month follows the same unpadded month-then-year format
                // as onMonthChange. For example, March 2024 gives "32024".
                val key = "" + (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.YEAR)
                val month = months[key]
                if (month != null) {
                    today = month.days.firstOrNull { it.date.isToday() }
                }
            } else {
                // The week is searched only when no month is cached.
                val week = state.mindWeeklyCalendar
                if (week != null) {
                    today = week.weekDays.firstOrNull { it.date.isToday() }
                }
            }
            // If today is found in neither the month nor the week, nothing is selected or tracked.
            if (today != null) {
                homeData.selectMindDay(today)
                // selectMindDay runs first. onMindCalendarDayClick then writes the selection only
                // if a different day is still selected, and it always tracks the day.
                onMindCalendarDayClick(today)
            }
        }
    }

    fun onMindCalendarDayClick(mindCalendarDay: MindCalendarDay) {
        // A day without a date returns early, so it is neither selected nor tracked.
        val date = mindCalendarDay.date ?: return
        val state = homeData.uiState.value
        val selectedMindDay = state.mindCalendarDaySelected
        // The state is written only when the day actually changes. Tracking always happens.
        if (selectedMindDay == null || selectedMindDay.date?.isSameDay(date) != true) {
            homeData.uiState.value = state.copy(mindCalendarDaySelected = mindCalendarDay)
        }
        homeEvents.trackWeeklyCalendarDaySelected(date)
    }

    fun updateEvsaBex(type: ReferralType, isLoading: Boolean) {
        val state = homeData.uiState.value
        val referralActions = homeData.uiState.value.referralActions.toMutableList()
        // Only the first action of the given type is updated. With no match, the unchanged list is
        // still written back to the state.
        val action = referralActions.firstOrNull { it.action.type == type }
        if (action != null) {
            referralActions[referralActions.indexOf(action)] = action.copy(isSubmitting = isLoading)
        }
        homeData.uiState.value = state.copy(referralActions = referralActions)
    }

    // What the home screen (HomeScreenKt) reads: the state holder, whether the feed shows, the sheet
    // open now (modalType) and the sheets' visibility. Only the reminders open one (the notification-status
    // sheet, from onViewAllCommunitySessions); each sheet's buttons close it.
    val stateHolder: HomeDataHolder get() = homeData
    val homeVisible: StateFlow<Boolean> = MutableStateFlow(true)
    // Set only by the reminders callback in onViewAllCommunitySessions. closeModal clears it.
    val modalType = mutableStateOf<ModalComponentType?>(null)
    val genericErrorPrompt = dialog.DialogState()
    val onboardingCall = ModalComponentState(ModalComponentType.ONBOARDING_CALL_BOTTOM_SHEET)
    // The notifications dialog the reminders open while the app's notifications are off.
    val notificationReminderPrompt = showNotificationsDialog
    val showNpsPrompt = dialog.DialogState()
    val badgeDetailsPrompt = dialog.DialogState()
    val cbtEquipmentPrompt = dialog.DialogState()
    val cbtCongratulationsPrompt = dialog.DialogState()
    val kitDeliveredPrompt = dialog.DialogState()
    val kitReturnPrompt = dialog.DialogState()
    val personalGoalAlmostDonePrompt = dialog.DialogState()
    val personalGoalCongratsPrompt = dialog.DialogState()
    val referralPrompt = dialog.DialogState()
    val achievedBadgesPrompt = dialog.DialogState()

    private fun closeModal(prompt: dialog.DialogState) {
        // The given prompt is hidden, and modalType is cleared no matter which sheet it pointed
        // to.
        prompt.hide()
        modalType.value = null
    }

    fun onGenericErrorButtonClick() = closeModal(genericErrorPrompt)

    fun onNotificationStatusBottomSheetConfirmClick(context: Context) {
        // The prompt is closed first. openNotificationSettings then hides the same dialog object
        // again and logs the settings visit.
        closeModal(notificationReminderPrompt)
        openNotificationSettings(context)
    }

    fun onNotificationStatusBottomSheetCancelClick() = closeModal(notificationReminderPrompt)

    fun onInAppMessageModalButtonClick(action: Action) {
        closeModal(showNpsPrompt)
        // Only a URL action leads anywhere, and only through openUrl's validity check. Other
        // actions just close the prompt.
        if (action is Action.Url) openUrl(action.url)
    }

    fun onCloseClick() = closeModal(badgeDetailsPrompt)

    fun onBadgeDetailsButtonClick(badge: Badge?) = closeModal(badgeDetailsPrompt)

    fun onCtbSessionRecommendedEquipmentReadyClick() = closeModal(cbtEquipmentPrompt)

    fun onCtbSessionRecommendedEquipmentCloseClick() = closeModal(cbtEquipmentPrompt)

    fun onCtbFirstSessionCongratulationsGotItClick() = closeModal(cbtCongratulationsPrompt)

    fun onKitAlreadyDeliveredConfirmationClick() = closeModal(kitDeliveredPrompt)

    fun onKitAlreadyDeliveredDismiss() = closeModal(kitDeliveredPrompt)

    fun onKitReturnBottomSheetButtonClick() = closeModal(kitReturnPrompt)

    fun onKitReturnUrlOpenClick(url: String) = openUrl(url)

    fun changePersonalGoalAchievement(personalGoal: PersonalGoal) {
        // Closes the almost-done prompt. Unlike onPersonalGoalClick, this path does not check the
        // goal limit.
        closeModal(personalGoalAlmostDonePrompt)
        updatePersonalGoal(personalGoal.withAchieved(!personalGoal.isAchieved))
    }

    fun onEvsaBexClicked(action: ReferralProgramActionUI) = closeModal(referralPrompt)

    fun onBottomSheetClosed() = closeModal(referralPrompt)

    fun onReferralBottomSheetShown(uiState: HomeDataUiState) = Unit

    fun trackBadgesPopupContinue() = closeModal(achievedBadgesPrompt)

    fun markBadgeAsSeen(badge: LastBadgeAchieved) = Unit

    fun updateBadgeAnimationStatus(badge: LastBadgeAchieved) = Unit

    // Pull to refresh reloads the whole feed.
    fun onRefresh() = refreshHome(false)

    fun onScrolledToTop() {
        // Cleared once the list has scrolled up, so the next selectTab on home can request a
        // scroll again.
        homeData.uiState.value = homeData.uiState.value.copy(shouldScrollToTop = false)
    }

    fun onTabReset() {
        homeData.uiState.value = homeData.uiState.value.copy(resetTab = false)
    }

    // The home sub-tab the member picked (body or mind), as the analytics know it.
    fun onTabSelected(tab: HomeTabData?) {
        // A null tab is logged with an empty key.
        analyticsTracker.logEventWithDefaults("MA_home_sub_tab", "Home", mapOf("tab" to (tab?.key ?: "")))
    }

    // Tapping the home tab again while on it takes the feed back to its top and first sub-tab.
    fun selectTab(tab: String) {
        if (tab == "home") {
            homeData.uiState.value = homeData.uiState.value.copy(shouldScrollToTop = true, resetTab = true)
        }
    }

    // The member's data (GET v4/me), loaded when the home tab is created: the name the greeting
    // shows and whether the walkthrough is to be shown.
    suspend fun loadMemberData() {
        // A failed result changes neither the header nor the walkthrough preferences.
        val result = getMeUseCase.execute(null)
        if (result is ApiResult.Success) {
            val me = result.data
            // The greeting reads the first name from preferences, not from the loaded member data.
            updateOnlyHeader()
            val showWalkthrough = me.showWalkthrough == true
            walkthroughPreferences.loadWalkthroughPreference.set(showWalkthrough)
            walkthroughPreferences.showWalkthroughPreference.set(showWalkthrough)
            // Both preferences get the same value. The steps are requested only when the
            // walkthrough is to be shown and homeData does not already show it.
            if (showWalkthrough && !homeData.isWalkthroughVisible()) loadWalkthroughSteps()
        }
    }

    // The greeting header: the member's first name as last stored.
    fun updateOnlyHeader() {
        homeData.uiState.value = homeData.uiState.value.copy(userName = appSharedPreferences.memberFirstName)
    }

    // Read by the home fragment on resume: a full refresh instead of the five sections, once.
    var pendingRefresh = false

    // Built once over loadWalkthroughPreference. loadMemberData and onWalkthroughFinished write
    // that preference.
    val walkthroughAvailability = WalkthroughAvailability(walkthroughPreferences.loadWalkthroughPreference, viewModelScope)

    // The walkthrough's steps (GET v1/walkthrough), kept in the local table that observeWalkthrough reads.
    suspend fun loadWalkthroughSteps() {
        // Only triggers the use case. Its result is not read here.
        getWalkthroughUseCase()
    }

    suspend fun observeWalkthrough() = CollectWalkthroughStepsLambda(this).run()

    // A step the member has seen is not shown again (POST v1/walkthrough/viewed, can_show false).
    suspend fun saveWalkthroughStepShown(step: WalkthroughEventData) = saveWalkthroughStep(step.step, completedByUser = true)

    // The step the walkthrough closed on: shown again later only when the member dismissed it.
    suspend fun saveWalkthroughStepClosed(step: WalkthroughEventData) =
        saveWalkthroughStep(step.step, completedByUser = !step.wasDismissedByUser)

    private suspend fun saveWalkthroughStep(stepId: String, completedByUser: Boolean) {
        // An empty step id sends nothing.
        if (stepId.isEmpty()) return
        // The first field is the negation of completedByUser. A step closed by dismissal passes
        // completedByUser false and so sends true, letting it show again. A step seen to the end
        // sends false. The response is not read.
        val body = WalkthroughViewedBody(!completedByUser, stepId)
        walkthroughViewedRequest.apiCall {
            SetWalkthroughAsViewedRequestInvoke(walkthroughViewedRequest, body)() as retrofit2.Response<Any>
        }
    }

    // Once finished the walkthrough is switched off, which empties the steps the screen shows.
    suspend fun onWalkthroughFinished() {
        // The screen state is switched off before both preferences are cleared.
        homeData.setWalkthroughActive(false)
        walkthroughPreferences.loadWalkthroughPreference.set(false)
        walkthroughPreferences.showWalkthroughPreference.set(false)
    }

    // The names under which HomeFragment calls this view model's bodies (the split-off helper files of
    // this package hold most of them).
    val preferences: AppSharedPreferences get() = appSharedPreferences
    val homeState: HomeDataHolder get() = homeData
    val homeViewState: HomeDataHolder get() = homeData
    val ioScope: CoroutineScope get() = fireAndForgetScope
    val navigation get() = direction

    fun navigate(direction: NavDirection) = navigateTo(direction)

    fun navigateToTab(tab: String) = navigateTo(NavDirection.NavigateToTabDirection(tab))

    fun getHome() = getHomeSections()

    fun getHomeMultipleUpdate(sectionTypes: List<String>) = updateSectionsIfNeeded(sectionTypes)

    // Each call launches a separate refreshJob coroutine, passing the flag through.
    fun refreshHome(fake: Boolean) {
        viewModelScope.launch { refreshJob(fake) }
    }

    companion object {
        /**
         * month is 1-based. The day is set to the first before the months are shifted, so a date
         * such as the 31st cannot roll into the following month. For example, (12, 2024, 1) gives
         * (1, 2025), and (1, 2024, -1) gives (12, 2023).
         */
        fun shiftMonth(month: Int, year: Int, offset: Int): Pair<Int, Int> {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, month - 1)
                set(Calendar.YEAR, year)
                add(Calendar.MONTH, offset)
            }
            val newMonth = calendar.get(Calendar.MONTH) + 1
            val newYear = calendar.get(Calendar.YEAR)
            return newMonth to newYear
        }

        /**
         * Returns the same direction as npsDirection.
         */
        fun npsDestination(origin: String): NavDirection = npsDirection(origin)

        fun npsDirection(origin: String): NavDirection =
            Direction.Screen(
                2131960233,
                queryArgs = listOf("origin" to origin),
                animation = NavAnimation.Vertical
            )
    }

    // The base class holds no state of its own, because everything the screen reads is in
    // homeData.
    override fun initialState() = Unit

    fun refreshOnboardingCallLinkAndJoinCall() = StartLoadingAction(this)()

    // The streak timer and the activation timer both write the same countdownState.
    fun onStreaksTimerTick(remainingMillis: Long) = handleExpiringDoc(remainingMillis)

    fun onStreaksActivationTimerTick(remainingMillis: Long) = handleExpiringDoc(remainingMillis)

    // When either countdown ends, the whole home feed is reloaded, which runs onSectionsLoaded and
    // its timer setup again.
    fun onStreaksTimerFinish() = getHomeSections()

    fun onStreaksActivationTimerFinish() = getHomeSections()
}
