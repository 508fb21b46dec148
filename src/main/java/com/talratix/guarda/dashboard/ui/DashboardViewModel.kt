/*
 * Bridges app preferences, a navigation event stream and the held notification payload to the
 * dashboard screen. The init block starts four coroutines in viewModelScope. They mirror
 * navigation events, loading state, banner visibility and dialog visibility into LiveData that the
 * screen observes. handleIntent reads the pending payload and, depending on its type, switches nav
 * graphs through navigationId or calls navigateTo with an action, a URI or a deeplink
 * configuration. In most branches it then records the payload as handled in preferences, while
 * refreshFlag and dismissBanner write flag and banner state back to preferences.
 */
package com.talratix.guarda.dashboard.ui

import android.content.Intent
import android.net.Uri

import androidx.camera.camera2.internal.h2_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import uistate.UiState

import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.DestinationFlag
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin

import data.DataSource

import deeplinks.DeeplinkProvider

import dialog.DialogState

import extensions.isOnTab

import flows.LambdaCollector

import kotlinx.coroutines.launch

import languagepicker.LanguagePickerEvents

import launchers.ReminderLauncher

import messages.UnreadMessage

import navdirections.ActionDirections

import navigationhelper.NavigationHelper

import notifications.NotificationPayload
import notifications.NotificationPayloadHolder

import oncall.OnCallDirections

import app.preferences2.MemberPreferences as AppSharedPreferences

import reminders.RemindersRepository

import app.result.Result2 as Result

import sessions.SessionSource

import tabs.Tab

import tracking.TrackingEvents

import urls.isValidUrl

class DashboardViewModel(private val appSharedPreferences:AppSharedPreferences,
                         private val stateProvider: NotificationPayloadHolder,
                         private val featureFlags: DeeplinkProvider,
                         private val unreadMessage: UnreadMessage,
                         private val sessionSource: SessionSource,
                         private val dataSource: DataSource,
                         private val navigationHelper: NavigationHelper,
                         private val remindersRepository: RemindersRepository,
                         private val languagePickerEvents: LanguagePickerEvents,
                         private val reminderLauncher: TrackingEvents,
                         private val eventBus: ReminderLauncher
) : BaseViewModel<UiState>() {

    /**
     * Holds the nav graph resource id the screen should switch to; it is only ever set and never
     * cleared here, and each setValue notifies observers even when the id repeats.
     */
    private val _navigationId = MutableLiveData<Int>()
    val navigationId: LiveData<Int> get() = _navigationId

    private val _showBanner = MutableLiveData<Boolean>()
    val showBanner: LiveData<Boolean> get() = _showBanner

    private val _showDialog = MutableLiveData<Boolean>()
    val showDialog: LiveData<Boolean> get() = _showDialog

    /**
     * Read by every tab check in handleIntent; nothing in this class writes it, so those checks
     * see whatever value it currently holds, possibly null.
     */
    private val _currentTab = MutableLiveData<Tab>()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    val emptyFilter = DialogState()


    /**
     * Fixed deeplink targets used by handleIntent; all share the scheme resource and differ by
     * host, destination flag and, for one of them, cameFromHub.
     */
    private val badgesDestination = Direction.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_last_achieved_badges
    )

    private val sessionsDestination = Direction.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_sessions
    )

    /**
     * Only this target sets cameFromHub to false; the other targets leave DeeplinkConfig's default
     * for it.
     */
    private val quaviTixDestination = Direction.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_new_program_wizard,
        cameFromHub = false,
        destinationFlag = DestinationFlag.SeriesDestinationFlag
    )

    private val languagePickerDestination = Direction.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_language_picker,
        destinationFlag = DestinationFlag.SeriesDestinationFlag
    )

    private val cysaRexDestination = Direction.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_on_call_feedback,
        destinationFlag = DestinationFlag.OnCallFlag
    )

    private val priroVelDestination = Direction.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        hostRes = R.string.deeplink_host_personal_goals,
        destinationFlag = DestinationFlag.OnCallFlag
    )



    init {
        viewModelScope.launch {
            // Each collection gets its own child launch because collect suspends for as long as
            // its flow is active, so sequential collects would block the ones after them; all four
            // stop when viewModelScope is cancelled.
            launch {
                h2_2.h(h2_2.k(navigationHelper.source.navigationEvents)) { direction -> navigateTo(direction) }
            }
            launch {
                // Every emitted loading value is written straight into _isLoading.
                h2_2.k(appSharedPreferences.loadingState)
                    .collect(LambdaCollector { loading -> _isLoading.value = loading })
            }
            launch {
                h2_2.h(h2_2.k(appSharedPreferences.bannerVisibility)) { visible -> _showBanner.value = visible }
            }
            launch {
                h2_2.h(h2_2.k(appSharedPreferences.dialogVisibility)) { visible -> _showDialog.value = visible }
            }
        }
    }

    /**
     * Suspends until dataSource.load returns; only a Result.Success updates hasOnCallFlag, so any
     * other result leaves the stored flag unchanged.
     */
    suspend fun refreshFlag() {
        val response = dataSource.load()
        if (response is Result.Success) {
            val flags = response.data
            appSharedPreferences.hasOnCallFlag = flags.onCall.enabled
        }
    }

    // Switches to the given nav graph unless that tab is already shown
    private fun navigateIfNotCurrent(tab: String, graphId: Int) {
        if (!isOnTab(_currentTab.value, tab)) {
            _navigationId.value = graphId
        }
    }

    fun handleIntent(intent:Intent) {
        // The payload is routed only when isLoggedIn returns false; otherwise the method does
        // nothing at all.
        val shouldNavigateIn = !appSharedPreferences.isLoggedIn()

        if (shouldNavigateIn) {

            // Most branches call markHandled after acting; the Academy, Chat, Direct and Home
            // branches and the empty else never do, and OnCall does only inside its condition.
            when (val payload = stateProvider.get()) {

                is NotificationPayload.AcademyPayload -> {
                    navigateIfNotCurrent("academy", R.id.nav_graph_academy)
                }
                is NotificationPayload.ChatPayload -> {
                    fun navigateToChatFlow() {
                        _navigationId.value = R.id.nav_graph_chat
                    }

                    if (!isOnTab(_currentTab.value, "chat")) {
                        _navigationId.value = R.id.nav_graph_chat
                        navigateToChatFlow()
                    }

                }
                is NotificationPayload.DirectPayload -> {
                    navigateTo(badgesDestination)
                }
                is NotificationPayload.OnCallPayload -> {
                    val currentTab = _currentTab.value
                    // This is false only when the tab is non-null with non-null routes and isOnTab
                    // reports both hub and on_call; for example, a null current tab always takes
                    // the branch.
                    if (currentTab?.routes == null || !isOnTab(currentTab, "hub") || !isOnTab(currentTab, "on_call")) {
                        val notOnHub = !isOnTab(_currentTab.value, "hub")
                        // Off the hub tab, the hub graph and the desk chat action are chosen; on
                        // the hub tab, the on-call graph and OnCallDirections are used instead.
                        val graphId = if (notOnHub) R.id.nav_graph_hub else R.id.nav_graph_on_call
                        val directions = if (notOnHub) {
                            ActionDirections(R.id.action_navigate_to_desk_chat_fragment_dest)
                        } else {
                            OnCallDirections()
                        }
                        // The graph switch is written before the action is dispatched, and
                        // markHandled sits inside the branch, so a payload that skips navigation
                        // is left unhandled.
                        _navigationId.value = graphId
                        navigateTo(Direction.Action(directions))
                        appSharedPreferences.markHandled()
                    }
                }
                is NotificationPayload.HomePayload -> {
                    navigateIfNotCurrent("home", R.id.nav_graph_home)
                }
                is NotificationPayload.HubPayload -> {
                    navigateIfNotCurrent("hub", R.id.nav_graph_hub)
                    appSharedPreferences.markHandled()
                }
                is NotificationPayload.UrlPayload -> {
                    val rawUrl = payload.url
                    // An invalid URL produces no navigation, yet markHandled below still runs for
                    // it.
                    if (isValidUrl(rawUrl)) {
                        val uri = Uri.parse(rawUrl)
                        navigateTo(Direction.UriDirection(uri))
                    }
                    appSharedPreferences.markHandled()
                }
                is NotificationPayload.PriroVelPayload -> {
                    navigateTo(priroVelDestination)
                    appSharedPreferences.markHandled()
                }
                is NotificationPayload.QuaviTixPayload -> {
                    navigateTo(quaviTixDestination)
                    // Records that the QuaviTix flow was opened before the payload is marked
                    // handled.
                    appSharedPreferences.hasOpenedQuaviTix = true
                    appSharedPreferences.markHandled()
                }
                is NotificationPayload.RemindersPayload -> {
                    val origin = RemindersNavOrigin.HOME
                    // Opens reminders with a HOME origin and a null first argument; any direction
                    // it produces is passed to navigateTo, and its third lambda marks the payload
                    // handled, as does the call after it.
                    reminderLauncher.openReminders(
                        null,
                        { direction -> navigateTo(direction) },
                        { appSharedPreferences.markHandled() },
                        origin
                    )
                    appSharedPreferences.markHandled()
                }
                is NotificationPayload.MemberProgramPayload -> {
                    // Marked handled before the tab check, so a payload arriving while on hub or
                    // carrying an empty programId is consumed without navigating; for example,
                    // programId "42" off hub yields a member program deeplink with the single path
                    // segment "42".
                    appSharedPreferences.markHandled()
                    if (!isOnTab(_currentTab.value, "hub") && payload.programId.isNotEmpty()) {
                        navigateTo(
                            Direction.DeeplinkConfig(
                                schemeRes = R.string.deeplink_scheme,
                                hostRes = R.string.deeplink_host_member_program,
                                pathSegments = listOf(payload.programId),
                                destinationFlag = DestinationFlag.SeriesDestinationFlag
                            )
                        )
                    }
                }
                is NotificationPayload.SessionsPayload -> {
                    navigateTo(sessionsDestination)
                    appSharedPreferences.markHandled()
                }
                is NotificationPayload.AcknowledgePayload -> {
                    // Only consumes the payload; no navigation happens.
                    appSharedPreferences.markHandled()
                }
                else -> {
                }
            }
        }
    }


    /**
     * The banner LiveData is written only when it currently holds true, while the dialog is always
     * set to false and bannerDismissed is always stored in preferences.
     */
    fun dismissBanner() {
        // Update state only if needed
        if (_showBanner.value == true) _showBanner.value = false
        _showDialog.value = false
        appSharedPreferences.bannerDismissed = true
    }

}
