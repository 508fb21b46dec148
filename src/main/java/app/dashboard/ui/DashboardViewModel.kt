/*
 * Picks the dashboard's selected bottom-navigation tab, drives the chat and on-call badges, and
 * opens screens from three sources: pending operations, deep links and stored session targets.
 * Construction starts one viewModelScope coroutine whose children collect pending operations, the
 * stored tab set (after which deep links are handled), app update checks, the stored chat-badge
 * flag and the two unread-count flows, and starts a health-permissions send in a separate scope.
 * Tab choices usually go through selectTab, which checks currentTab first, but several deep-link
 * and session branches write the selected tab directly. Start, stop, resume and unread-count work
 * is handed to helper classes that receive this instance, and the language sheet and badge
 * clearing write their state back to member preferences.
 */
package app.dashboard.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R
import app.action.SuspendAction
import app.care.journey.DraraRoVisitor
import chat.analytics.ChatAnalytics
import chat.usecases.GetUnreadMessagesUseCase
import dashboard.status.GetStatusUseCase
import dashboard.status.hasUnreadStatus
import app.dashboard.oncall.QuavoVikAction
import dashboard.pendingoperation.PendingOperation
import dashboard.pendingoperation.PendingOperationsDeps
import dashboard.config.DashboardConfigs
import app.desk.DeskService
import app.desk.OpenedTicketsCallback
import dawn.onboarding.state.StateHolder
import enrollment.recover.GetEnrollmentRecoverUseCase
import holder.ValueHolder
import app.inappmessage.RemindersNavDirectionProvider
import app.chipper2.EventLogger
import app.loki.ui2.ComposableComponents
import app.weeklyreport.WeeklyReportDestination
import storage.sharedpreferences.ext.isMindUnit
import app.mind.session.FenriTixRepository
import app.mind.session.WearableRepository
import modal.ModalComponentState
import app.member.ui.hasNeitherHubNorOnCallTab
import app.member.ui.isTabMissing as isTabUnavailable
import app.navigation12.BaseNavViewModel
import app.navigation3.NavigationTarget
import app.navigation3.SettingsStore
import app.preferences2.ChatPreferences
import app.preferences2.MemberPreferences
import app.preferences2.WalkthroughPreferences
import app.reminders.ReminderFetcher
import app.reminders.SyncRemindersUseCase
import app.result.Result2
import app.sessions3.favoriteSection
import enrollment.callback.ConditionCallback
import app.ui4.RenravoTargets
import app.pair.isValidUrl
import app.viewmodel.launchInViewModel
import wearable.usecases.SendHealthPermissionsStatusUseCase
import app.navigation18.NavDirection
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.locale.AppLocaleResolver
import com.talratix.guarda.pending.actions.logic.Source
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Also acts as a ConditionCallback: onConfirm marks the desk as started and fetches opened
 * tickets, while onDismiss only logs.
 */
class DashboardViewModel(
    val appSharedPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    private val walkthroughPreferences: WalkthroughPreferences,
    private val sessionStateProvider: SettingsStore,
    private val deepLinkSource: DraraRoVisitor,
    val unreadMessage: SuspendAction,
    val hubRouter: GetUnreadMessagesUseCase,
    val renravoNavigator: SyncRemindersUseCase,
    private val pendingActionsFetcher: GetStatusUseCase,
    private val reminderEvents: FenriTixRepository,
    val unitEvents: ReminderFetcher,
    private val enrollmentRecover: GetEnrollmentRecoverUseCase,
    val languagePickerEvents: ValueHolder,
    private val onCallEvents: StateHolder,
    private val wearableRepository: WearableRepository,
    private val chatEvents: ChatAnalytics,
    private val navigationHandler: RemindersNavDirectionProvider,
    private val localeManager: AppLocaleResolver,
    val deskManager: DeskService,
    private val sessionRepository: SendHealthPermissionsStatusUseCase,
    private val dashboardPendingOperationsManager: PendingOperationsDeps,
    private val fireAndForgetScope: CoroutineScope,
) : BaseNavViewModel(), ConditionCallback {
    /**
     * Holds the operations left after the first one, kept only if shouldBeQueued. It is null until
     * handlePendingActions first gets a non-empty list, and each later non-empty list replaces it.
     */
    var pendingActions: ArrayList<PendingOperation>? = null
    /**
     * Set true by handlePendingActions and never reset in this class, so every later batch also
     * stores pendingOperationShown as true.
     */
    var actionHandled: Boolean = false
    /**
     * Only onConfirm sets this, and nothing in this class sets it back to false.
     */
    var started: Boolean = false

    /**
     * Only set true, when the first pending operation is ShowBottomSheet, and nothing here resets
     * it.
     */
    private val _chatBadgeFlow = MutableStateFlow(false)
    val chatBadgeFlow: StateFlow<Boolean> = _chatBadgeFlow
    /**
     * Holds a menu item id (R.id.nav_*). selectTab writes it after its availability check, but
     * some deep-link and session branches write it directly without that check.
     */
    private val selectedTabLiveData = MutableLiveData<Int>()
    val selectedTab: LiveData<Int> = selectedTabLiveData

    /**
     * Three writers share this: the stored-flag collector, the unread chat-count collector and
     * removeBadgeFromChatBottomNavItem. Whichever writes last decides what is shown.
     */
    private val chatBadgeVisibleState = MutableLiveData<Boolean>()
    val chatBadgeVisible: LiveData<Boolean> = chatBadgeVisibleState
    private val badgeVisibleState = MutableLiveData<Boolean>()
    val badgeVisible: LiveData<Boolean> = badgeVisibleState
    /**
     * Internal rather than private, so code elsewhere in the module can write it. The combined
     * unread collector and removeBadgeFromChatBottomNavItem also write it.
     */
    internal val onCallBadgeVisibleState = MutableLiveData<Boolean>()
    val onCallBadgeVisible: LiveData<Boolean> = onCallBadgeVisibleState

    /**
     * Public and mutable. This class only reads it, and every tab-availability check
     * (isTabUnavailable, hasNeitherHubNorOnCallTab) reads its current value.
     */
    val currentTab = MutableLiveData<DashboardConfigs>()

    val modalState = ModalComponentState()

    /**
     * Shared flows with no replay: a count emitted before the combine collector in init subscribes
     * is lost, not delivered later.
     */
    val unreadCountFlow = MutableSharedFlow<Int>()
    val unreadOnCallFlow = MutableSharedFlow<Int>()

    private val badgeState = MutableStateFlow(false)
    val badgeFlow: StateFlow<Boolean> = badgeState

    /** Written by the activity on every connectivity change. */
    val isConnected = MutableLiveData<Boolean>()
    val sessionEvents = MutableLiveData<NavDirections>()
    val callEvents = MutableLiveData<android.content.Intent>()
    val assessmentEvents = MutableLiveData<NavDirections>()

    /** The language sheet shows while member info reports a language change. */
    private val showLanguagePickerState = MutableStateFlow(appSharedPreferences.languageChanged)
    /**
     * After construction only closeLanguagePicker changes it, and always to false, so the sheet
     * cannot reappear while this view model lives.
     */
    val showLanguagePicker: StateFlow<Boolean> = showLanguagePickerState

    /**
     * Each collector runs in its own child launch, so one endless collect does not block the
     * others. All of them are cancelled when viewModelScope is.
     */
    init {
        viewModelScope.launch {
            launch {
                // Every emission is passed on, including empty lists, which handlePendingActions
                // ignores.
                dashboardPendingOperationsManager.pendingOperations.collect { operations ->
                    handlePendingActions(operations)
                }
            }

            // flowOf emits the tab value read once when this coroutine starts. Later changes to
            // the stored tabs do not run the collector again.
            launch {
                // The member info's stored tabs make the tab set; deep links are handled once it
                // is known.
                flowOf(appSharedPreferences.dashboardBottomNavTabs)
                    .collect(PendingOperationsCollector(this@DashboardViewModel) { handleDeepLink() })
            }

            launch {
                // The update screen opens over the dashboard when the last update check found an
                // update that is forced or of a version the member has not skipped.
                appSharedPreferences.appUpdateFlow.collect { update ->
                    if (update != null && update.isToDisplayAppUpdateScreen &&
                        (update.isForceUpdate || update.version != appSharedPreferences.skipUpdate)
                    ) {
                        // Example: an update that is not forced and whose version equals
                        // skipUpdate opens nothing. A forced update opens the screen whatever
                        // skipUpdate holds. Both values are passed as arguments to the activity
                        // reached through the scheme and update host resources.
                        navigateTo(NavDirection.NavigateToActivityDirection(
                            schemeResource = R.string.deeplink_scheme,
                            hostResource = R.string.deeplink_host_update,
                            arguments = listOf("isForceUpdate" to update.isForceUpdate, "version" to update.version),
                        ))
                    }
                }
            }

            launch {
                // The chat badge follows the stored flag, which the care-team channel's unread count sets.
                appSharedPreferences.chatBadgeVisible.collect { chatBadgeVisibleState.value = it }
            }

            launch {
                // combine waits until each flow has emitted once, then pairs every new value with
                // the latest value of the other. Example: on-call 0 and chat 3 hides the on-call
                // badge and shows the chat badge.
                combine(unreadOnCallFlow, unreadCountFlow) { onCallCount, chatCount ->
                    onCallCount to chatCount
                }.collect { (onCallCount, chatCount) ->
                    onCallBadgeVisibleState.value = onCallCount > 0
                    chatBadgeVisibleState.value = chatCount > 0
                }
            }
        }

        // Uses fireAndForgetScope rather than viewModelScope, so clearing this view model does not
        // cancel the permissions-status send. It runs once per instance.
        fireAndForgetScope.launch {
            sessionRepository()
        }
    }

    /**
     * tab is the code name checked against currentTab; tabRes is the menu id stored. Example:
     * selectTab("hub", R.id.nav_hub) while the tab set lacks hub leaves the selection unchanged.
     */
    fun selectTab(tab: String, tabRes: Int) {
        // Tabs the current bottom navigation doesn't offer are never selected
        if (currentTab.value.isTabUnavailable(tab)) {
            return
        }

        selectedTabLiveData.value = tabRes
    }

    suspend fun syncOnCallState() {
        // Only a Success result updates the two stored flags. Any other result keeps the
        // previously stored values.
        val result = pendingActionsFetcher()
        if (result is Result2.Success) {
            val unreadStatus = result.data.hasUnreadStatus()

            appSharedPreferences.hasChatMessagePending = unreadStatus.hasUnread
            appSharedPreferences.showCysaRex = unreadStatus.showCysaRex
        }
    }

    /**
     * A null id does nothing. Otherwise the fetch is launched and not awaited, so callers go
     * straight on to their own navigation.
     */
    fun callOpenedPendingAction(actionId: Int?) {
        actionId?.let {
            viewModelScope.launch {
                wearableRepository.fetchPendingAction(it, Source.PUSH_NOTIFICATION)
            }
        }
    }

    /**
     * An empty list changes nothing, not even pendingActions from an earlier batch.
     */
    fun handlePendingActions(actions: List<PendingOperation>) {
        if (actions.isNotEmpty()) {
            // Sorting is by ascending priority, so the smallest priority value is handled now and
            // the rest are queued. Example: priorities 3, 1, 2 handle the operation with priority
            // 1, and the ones with 2 and 3 are kept only if shouldBeQueued.
            val (first, remains) = actions.sortedWith(UnreadActionComparator()).let {
                it.firstOrNull() to it.drop(1)
            }

            pendingActions = ArrayList(remains.filter(PendingOperation::shouldBeQueued))
            appSharedPreferences.pendingOperationShown = (first != null) || actionHandled

            // Operation types not matched here are dispatched to nothing, yet they still count as
            // handled below.
            when (first) {
                is PendingOperation.NavigateToDirection -> navigateTo(first.direction)
                is PendingOperation.Walkthrough -> launchInViewModel(walkthroughPreferences.showWalkthroughPreference, true)
                is PendingOperation.ShowBottomSheet -> _chatBadgeFlow.value = true
                is PendingOperation.NavigateToQuaviTix -> selectedTab.value.let {
                    // A null selection means no tab was chosen yet. QuaviTix navigation only
                    // happens then or on Home, so it never pulls the member away from another tab.
                    if (it == null || it == R.id.nav_home) {
                        navigateTo(first.direction)
                    }
                }
                else -> Unit
            }

            if (first != null) {
                actionHandled = true
            }
        }
    }

    /**
     * With no deep link, a non-blank stored open parameter selects the hub tab; otherwise nothing
     * happens. A deep link destructures into route, inner route and optional attributes.
     */
    suspend fun handleDeepLink() {
        val deepLink = deepLinkSource.getDeepLink()
        if (deepLink == null) {
            if (appSharedPreferences.deepLinkOpenParameter.isNotBlank()) {
                selectTab("hub", R.id.nav_hub)
            }
            return
        }

        val (route, innerRoute, attributes) = deepLink

        // The match is case-sensitive: only exactly "chat" logs the event, while the chat branch
        // below also accepts other casings.
        if (route.contentEquals("chat")) {
            chatEvents.tracker.logEvent("MA_open_chat_deep_link", "Chat")
        }

        when {
            // Uses substring matching and is checked before the exact branches, so any route
            // containing one of these words lands here. Example: "myhub" reaches the inner when's
            // else, giving nav_hub, and selectTab then checks availability under the name "myhub".
            listOf("home", "home_move", "discovery", "hub").any(route::contains) -> {
                if (innerRoute == "reassessments") {
                    // Opens the renravo entry only when it is enabled and the member is not a mind
                    // unit. Category "c" defaults to an empty string, and subcategory "sc" may
                    // stay null.
                    if (appSharedPreferences.isRenravoEnabled() && !appSharedPreferences.isMindUnit()) {
                        navigateTo(
                            RenravoTargets.createEntryItem(
                                attributes?.get("c") ?: "",
                                attributes?.get("sc"),
                                RenravoEntryPoint.DEEPLINK,
                            )
                        )
                    }
                } else {
                    // Exact matching here, so "home_move" maps to nav_hub_move even though it also
                    // contains "home".
                    val tabId = when (route) {
                        "discovery" -> R.id.nav_discovery
                        "hub" -> R.id.nav_hub
                        "home" -> R.id.nav_home
                        "home_move" -> R.id.nav_hub_move
                        else -> R.id.nav_hub // default val
                    }
                    selectTab(route, tabId)
                }

                // Runs whether or not the renravo entry was opened.
                appSharedPreferences.clearNotifications()
            }

            route.equals("chat", ignoreCase = true) -> {
                // The sword chat tab is used when the chat-enabled preference is on, otherwise the
                // plain chat tab.
                val (chatMenuId, chatCodeName) = if (chatPreferences.chatEnabled.get()) {
                    R.id.nav_sword_chat to "sword_chat"
                } else {
                    R.id.nav_chat to "chat"
                }

                selectTab(chatCodeName, chatMenuId)

                appSharedPreferences.clearNotifications()
            }

            // Notifications are not cleared for this route.
            route.equals("academy", ignoreCase = true) -> selectTab("academy", R.id.nav_academy)

            route.equals("profile", ignoreCase = true) -> {
                selectTab("profile", R.id.nav_profile)

                // Notifications stay when the link carries an inner route or attributes.
                if (!innerRoute.isNullOrEmpty() || !attributes.isNullOrEmpty()) {
                    return
                }

                appSharedPreferences.clearNotifications()
            }

            route.equals("programLearnMore", ignoreCase = true) || route.equals("saveForLater", ignoreCase = true) -> {
                // Written directly, so the hub is selected even when the tab set lacks it.
                selectedTabLiveData.value = R.id.nav_hub

                if (attributes.isNullOrEmpty()) {
                    appSharedPreferences.clearNotifications()
                }
            }

            route.equals("enrollment", ignoreCase = true) -> {
                // Without a hub tab the link only clears notifications; otherwise the hub is
                // selected and the unit target opens, with "unit" defaulting to an empty string.
                if (currentTab.value.isTabUnavailable("hub")) {
                    appSharedPreferences.clearNotifications()
                    return
                }

                selectedTabLiveData.value = R.id.nav_hub
                navigateTo(RenravoTargets.createUnitTarget(attributes?.get("unit") ?: ""))

                appSharedPreferences.clearNotifications()
            }

            route.equals("onCall", ignoreCase = true) -> {
                // Falls back to the hub when on_call is missing. Example: a tab set with hub but
                // no on_call selects nav_hub and keeps the notifications.
                if (currentTab.value.hasNeitherHubNorOnCallTab()) {
                    appSharedPreferences.clearNotifications()
                    return
                }

                val menuId = if (currentTab.value.isTabUnavailable("on_call")) {
                    R.id.nav_hub
                } else {
                    R.id.nav_sword_on_call
                }

                onCallEvents.state.logEvent("MA_on_call_chat_deep_link", "On-Call")
                selectedTabLiveData.value = menuId

                if (menuId != R.id.nav_hub) {
                    appSharedPreferences.clearNotifications()
                }
            }

            // Both screen routes clear notifications before navigating. Routes matching no branch
            // do nothing and leave notifications in place.
            route.equals("badges", ignoreCase = true) -> {
                appSharedPreferences.clearNotifications()
                navigateTo(ComposableComponents.badgesTarget)
            }

            route.equals("favorites", ignoreCase = true) -> {
                appSharedPreferences.clearNotifications()
                navigateTo(favoriteSection)
            }
        }
    }

    fun handleSessionState() {
        // Session targets are handled only while eligibleForPrograms is blank. showQuaviTix ends
        // up true only when the loaded state is EmptyTarget.
        if (appSharedPreferences.eligibleForPrograms.isBlank()) {
            appSharedPreferences.showQuaviTix = true

            sessionStateProvider.loadState().also { sessionState ->
                if (sessionState != NavigationTarget.EmptyTarget) {
                    appSharedPreferences.showQuaviTix = false
                }

                // Branches differ on clearSession. Content, DailyBadges, AlsaRel, Home and
                // Referrals targets never call it. Chat, SwordChat, OnCall and PendingAction
                // targets call it only in some cases.
                when (sessionState) {
                    is NavigationTarget.ContentTarget -> {
                        // Only these four content subtypes carry a pending-action id. Any other
                        // content target gives null, so no fetch starts.
                        val actionId = when (sessionState) {
                            is NavigationTarget.ContentTarget.EpisodeTarget -> sessionState.pendingActionTypeId
                            is NavigationTarget.ContentTarget.ShortTarget -> sessionState.pendingActionTypeId
                            is NavigationTarget.ContentTarget.AudioTarget -> sessionState.pendingActionTypeId
                            is NavigationTarget.ContentTarget.StoryTarget -> sessionState.pendingActionTypeId
                            else -> null
                        }

                        selectTab("academy", R.id.nav_academy)
                        callOpenedPendingAction(actionId)
                    }

                    is NavigationTarget.ChatTarget -> {
                        // Selects the tab directly; when chat is unavailable nothing happens and
                        // the session is kept.
                        if (!currentTab.value.isTabUnavailable("chat")) {
                            selectedTabLiveData.value = R.id.nav_chat

                            appSharedPreferences.clearSession()
                        }
                    }

                    is NavigationTarget.DailyBadgesTarget -> navigateTo(ComposableComponents.dailyBadgesTarget)
                    is NavigationTarget.QuavoVikTarget -> {
                        if (!currentTab.value.hasNeitherHubNorOnCallTab()) {
                            val onCallUnavailable = currentTab.value.isTabUnavailable("on_call")
                            // Without an on_call tab the hub is selected and the desk chat opens.
                            // Otherwise the on-call tab opens with QuavoVikAction(false). Both are
                            // wrapped as fragment directions.
                            val menuId = if (onCallUnavailable) {
                                R.id.nav_hub
                            } else {
                                R.id.nav_sword_on_call
                            }
                            val directions: NavDirections = if (onCallUnavailable) {
                                ActionOnlyNavDirections(R.id.action_open_desk_chat)
                            } else {
                                QuavoVikAction(false)
                            }

                            selectedTabLiveData.value = menuId
                            navigateTo(NavDirection.NavigateToFragmentDirection(directions))

                            appSharedPreferences.clearSession()
                        }
                    }

                    is NavigationTarget.AlsaRelTarget -> {
                        // The first component is taken as the pending-action id.
                        val (actionId) = sessionState

                        callOpenedPendingAction(actionId)
                        navigateTo(RenravoTargets.defaultItem(4))
                    }

                    is NavigationTarget.HomeTarget -> selectTab("home", R.id.nav_home)

                    is NavigationTarget.HubTarget -> {
                        selectTab("hub", R.id.nav_hub)

                        appSharedPreferences.clearSession()
                    }

                    is NavigationTarget.OnCallTarget -> {
                        // Same fallback as the onCall deep link: the session is cleared when
                        // neither tab exists, and kept when landing on the hub.
                        if (currentTab.value.hasNeitherHubNorOnCallTab()) {
                            appSharedPreferences.clearSession()
                        } else {
                            val menuId = if (currentTab.value.isTabUnavailable("on_call")) {
                                R.id.nav_hub
                            } else {
                                R.id.nav_sword_on_call
                            }

                            onCallEvents.state.logEvent("MA_push_on_call_chat", "On-Call")
                            selectedTabLiveData.value = menuId

                            if (menuId != R.id.nav_hub) {
                                appSharedPreferences.clearSession()
                            }
                        }
                    }

                    is NavigationTarget.CysaRexTarget -> {
                        val (actionId) = sessionState

                        callOpenedPendingAction(actionId)
                        navigateTo(RenravoTargets.cysaRexItem)

                        appSharedPreferences.clearSession()
                    }

                    is NavigationTarget.PendingActionTarget -> {
                        // The second and third components are the action type and URL. An invalid
                        // URL navigates nowhere, but the session is still cleared.
                        val (_, type, url) = sessionState

                        // Renravo pending actions are left untouched here
                        if (type != "renravo") {
                            if (url.isValidUrl()) {
                                navigateTo(NavDirection.NavigateToUrl(Uri.parse(url)))
                            }

                            appSharedPreferences.clearSession()
                        }
                    }

                    is NavigationTarget.PriroVelTarget -> {
                        val (actionId) = sessionState

                        callOpenedPendingAction(actionId)
                        navigateTo(RenravoTargets.priroVelItem)

                        appSharedPreferences.clearSession()
                    }

                    is NavigationTarget.QuaviTixTarget -> {
                        navigateTo(RenravoTargets.quaviTixItem)
                        appSharedPreferences.hasWelcomeWizardFromPush = true

                        appSharedPreferences.clearSession()
                    }

                    is NavigationTarget.ReferralsTarget -> selectTab("profile", R.id.nav_profile)

                    is NavigationTarget.SetRemindersTarget -> {
                        val (actionId) = sessionState

                        callOpenedPendingAction(actionId)

                        // No reminder count is passed, so the provider reads it; navigation goes
                        // through navigateTo. With notifications off, Home is selected instead.
                        navigationHandler.navigateToReminders(
                            existingSessionReminderNumber = null,
                            onNavigation = ::navigateTo,
                            openNotificationSettings = { selectTab("home", R.id.nav_home) },
                            remindersNavOrigin = RemindersNavOrigin.HOME,
                        )

                        appSharedPreferences.clearSession()
                    }

                    is NavigationTarget.ReturnToEnrollmentTarget -> {
                        val (unit) = sessionState

                        // The session is cleared first, whatever follows. Navigation needs both a
                        // hub tab and a non-empty unit.
                        appSharedPreferences.clearSession()
                        if (!currentTab.value.isTabUnavailable("hub")) {
                            if (unit.isNotEmpty()) {
                                navigateTo(RenravoTargets.createEnrollmentTarget(unit))
                            }
                        }
                    }

                    is NavigationTarget.UpcomingSessionTarget -> {
                        navigateTo(RenravoTargets.upcomingSessionItem)

                        appSharedPreferences.clearSession()
                    }

                    is NavigationTarget.MoveWearableLowBatteryTarget -> {
                        appSharedPreferences.clearSession()
                        navigateTo(RenravoTargets.helpItem)
                    }

                    is NavigationTarget.MoveNewUnPlannedActivityTarget -> {
                        // The activity id is opened with the UNPLANNED session source.
                        val (activityId) = sessionState

                        appSharedPreferences.clearSession()
                        navigateTo(RenravoTargets.createActivityTarget(activityId, SessionSource.UNPLANNED))
                    }

                    is NavigationTarget.MoveDailyStepsGoalAchieveTarget -> appSharedPreferences.clearSession()
                    is NavigationTarget.ParseExceptionTarget -> appSharedPreferences.clearSession()

                    is NavigationTarget.SyteNixTarget -> {
                        appSharedPreferences.clearSession()
                        navigateTo(WeeklyReportDestination)
                    }

                    is NavigationTarget.OpenBadgesScreenTarget -> {
                        appSharedPreferences.clearSession()
                        navigateTo(ComposableComponents.badgesTarget)
                    }

                    is NavigationTarget.MoveOpenFavoritesScreenTarget -> {
                        appSharedPreferences.clearSession()
                        navigateTo(favoriteSection)
                    }

                    is NavigationTarget.RenravoTarget -> {
                        // Same entry target as the deep-link reassessments path, but with the
                        // PUSH_NOTIFICATION entry point.
                        val (category, subCategory) = sessionState

                        appSharedPreferences.clearSession()
                        navigateTo(
                            RenravoTargets.createEntryItem(
                                category,
                                subCategory,
                                RenravoEntryPoint.PUSH_NOTIFICATION,
                            )
                        )
                    }

                    is NavigationTarget.SwordChatTarget -> {
                        // Mirrors ChatTarget: an unavailable tab leaves both the selection and the
                        // session untouched.
                        if (!currentTab.value.isTabUnavailable("sword_chat")) {
                            selectedTabLiveData.value = R.id.nav_sword_chat

                            appSharedPreferences.clearSession()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /** The activity's onStart: reminders sync (or its date stamp), then the on-call state. */
    suspend fun onStart() = DashboardOnStartCoroutine(this)()

    /** The activity's onStop: the on-call state is synced again. */
    suspend fun onStop() = DashboardOnStopCoroutine(this)()

    /** Run on every resume: pending messages, then the desk's opened tickets once started. */
    suspend fun sync() = DashboardOnResumeCoroutine(this)()

    /**
     * A new fetcher is built for each call and given this instance.
     */
    suspend fun fetchUnreadMessageCount() = UnreadMessageFetcher(this).fetch()

    /** The on-call badge follows the stored pending-chat-message flag. */
    suspend fun checkPendingMessages() =
        CheckPendingMessagesContinuation(this).invoke(appSharedPreferences.hasChatMessagePending)

    /** The sync the chat tab asks for, run as on resume. */
    fun requestSync() {
        // Each call launches a separate sync with no deduplication. Pending syncs are cancelled
        // when viewModelScope is.
        viewModelScope.launch { sync() }
    }

    private fun closeLanguagePicker() {
        // The stored flag is cleared too, because a new view model reads its initial sheet state
        // from this flag.
        appSharedPreferences.languageChanged = false
        showLanguagePickerState.value = false
    }

    fun onSwitchLanguageGoToSettings() {
        closeLanguagePicker()
        // The picker deep link is built from the guarda module's resources, not the app's.
        navigateTo(NavDirection.NavigateToActivityDirection(
            schemeResource = com.talratix.guarda.R.string.deeplink_scheme,
            hostResource = com.talratix.guarda.R.string.deeplink_host_language_picker,
        ))
    }

    /** Stores the app's language as the member's language. */
    fun onSwitchLanguageSetLanguage() {
        closeLanguagePicker()
        // The language is read before the coroutine launches and is passed into the helper
        // together with this instance.
        viewModelScope.launch { SetLanguagePreferenceCoroutine(this@DashboardViewModel, localeManager.getLanguageWithCountry())() }
    }

    fun onSwitchLanguageDismiss() = closeLanguagePicker()

    fun removeBadgeFromChatBottomNavItem() {
        viewModelScope.launch {
            // Only the chat flag is stored. The on-call badge can reappear when the combined
            // collector next sees a positive on-call count.
            chatBadgeVisibleState.value = false
            onCallBadgeVisibleState.value = false

            appSharedPreferences.setChatBadgeVisible(false)
        }
    }

    override fun onConfirm() {
        // The desk is ready: set before the opened tickets are fetched, so it is already true if
        // the fetch throws.
        started = true

        // The first callback ignores its two arguments and stores true; the second stores false.
        deskManager.fetchOpenedTickets(OpenedTicketsCallback(
            { _, _ -> appSharedPreferences.hasOpenedTickets = true },
            { appSharedPreferences.hasOpenedTickets = false },
        ))
    }

    override fun onDismiss() {
        // Only logs; started and the stored ticket flag stay as they were.
        EventLogger.create(null).error("TorbeTo instance hasn't been initialized: ${DashboardViewModel::class.java.simpleName}")
    }
}
