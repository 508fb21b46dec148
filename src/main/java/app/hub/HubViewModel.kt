/*
 * Drives the hub screen's state on top of DeskViewModel. At construction it marks the initial load
 * and starts loading the member's info. It also keeps shouldOpenSettingsModal in step with the
 * notification settings. When the member-info response succeeds, it initialises the desk and
 * fetches the programs. The program result fills the state and sets the enrollable and kit flags,
 * then replays any pending on-call, learn-more or stored-region deeplink and clears it from
 * preferences. Program taps are routed by underage, eligibility, activity and kit flags to a
 * bottom sheet, an enrol call with a toast, or a navigation, and each tap is logged as an
 * MA_hub_program_click event.
 */
package app.hub

import account.me.usecases.GetMeUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnCallAnalytics
import app.care.journey.DraraRoVisitor
import app.datetime.DateFormatter
import app.desk.DeskService
import app.holder2.MinoLiaHolder
import app.hub2.HubProgram
import app.me.User2
import app.navigation18.NavDirection
import app.navigation18.NetworkError
import app.navigation18.PageTransition
import app.navigation3.NavigationTarget
import app.navigation3.SettingsStore
import app.notifications.NotificationSettings
import app.preferences2.MemberPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import content.negotiation.ContentTypeMatcher
import com.talratix.guarda.dashboard.hub.ui.hub.model.HubBottomSheetId
import com.talratix.guarda.domain.member.MemberUnitType
import desk.DeskViewModel
import enrollment.callback.ConditionStateCallback
import enrollment.recover.GetEnrollmentRecoverUseCase
import extensions.isDptProgram
import inappmessage.InAppMessageActionHandler
import inappmessage.inAppMessageUpdates
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import network.CaptureResultTask
import preferences.isNotificationSettingsEnabled
import profile.usecases.ProfileLoader
import program.firstNameOrEmpty
import program.isActive
import program.isEligible
import state.DeskStateUpdate
import wearable.usecases.WearableRepository
import java.util.Date

class HubViewModel(
    private val hubEvents: OnCallAnalytics,
    private val deskManager: DeskService,
    private val chatTracker: ContentTypeMatcher,
    private val programRepository: GetEnrollmentRecoverUseCase,
    private val unitRepository: ProfileLoader,
    private val memberService: WearableRepository,
    private val sessionStore: DraraRoVisitor,
    private val deeplinkStore: SettingsStore,
    private val appSharedPreferences: MemberPreferences,
    private val quavoVikEvents: MinoLiaHolder,
    private val dateFormatter: DateFormatter,
    networkStateSource: CaptureResultTask,
    private val inAppMessageHandler: InAppMessageActionHandler,
    inAppMessageFlowMapper: NotificationSettings,
    appPrefs : GetMeUseCase
    ) : DeskViewModel<HubState>(appPrefs,inAppMessageFlowMapper, appSharedPreferences, deskManager) {

    /**
     * Starts true and is overwritten by isShowLearnMore() on each successful program fetch. It
     * decides between the two get-started deeplinks and is passed as a learn-more path argument.
     */
    var isProgramEnrollable = true
        private set
    /**
     * Holds the isKitNotReturned() result of the last program fetch. When it is true, the tap
     * handlers that check it open the RETURN_KIT sheet instead of their normal action and log the
     * action kit_not_returned.
     */
    private var kitVerified = false
    /**
     * openOnCallConversation resets it to false. While it is true, the ticket callbacks neither
     * navigate nor hide the loading dialog.
     */
    var callbackCancelled = false

    init {
        // The settings modal starts open when notification settings are disabled. isInitialLoad
        // stays true until a program fetch, an error or a refresh ends it.
        updateState {
            copy(
                isInitialLoad = true,
                shouldOpenSettingsModal = !appSharedPreferences.isNotificationSettingsEnabled,
            )
        }

        // getMeInfo runs in viewModelScope. The onMeInfoResponseSuccess override below handles the
        // returned user by starting the desk and the program fetch.
        loadMeInfo()

        val preferenceUpdates = appSharedPreferences.preferenceUpdates.distinctUntilChanged()
        val notificationsEnabled =
            appSharedPreferences.notificationSettings.map { it.isEnabled }.distinctUntilChanged()
        val inAppMessages = networkStateSource.inAppMessageUpdates().distinctUntilChanged()
        viewModelScope.launch {
            // combine emits once all three flows have emitted, then again whenever any of them
            // changes; distinctUntilChanged drops repeats in each source. Only the notifications
            // flag is kept, so a preference or in-app message change just re-applies the current
            // value. For example, turning notifications off emits false, which sets
            // shouldOpenSettingsModal to true.
            combine(notificationsEnabled, preferenceUpdates, inAppMessages) { enabled, _, _ -> enabled }
                .collect { enabled ->
                    updateState { copy(shouldOpenSettingsModal = !enabled) }
                }
        }
    }

    /**
     * Both on-call checks run after the desk update, since they open a new conversation only once
     * isDeskInit is set.
     */
    override fun onDeskReady() {
        updateState(DeskStateUpdate(1))
        handleOnCallDeeplink()
        handleOnCallState()
    }

    override fun onDateSelected(
        position: Int,
        date: Date?,
    ) {
        // The date and position are applied first, so the on-call checks that follow read the
        // updated state.
        updateState(DateSelectedUpdate(this, date, position))
        handleOnCallDeeplink()
        handleOnCallState()
    }

    override suspend fun onChatError() {
        // The programs are still requested after the base error handling, so the hub list loads
        // even when the chat side fails.
        super.onChatError()
        fetchPrograms()
    }

    override suspend fun onMeInfoResponseSuccess(
        me: User2,
    ) {
        // The user is stored before fetchPrograms, which reads state.value.user to decide whether
        // the onCall deeplink is replayed in a separate coroutine.
        updateState { copy(user = me) }
        initDesk()
        fetchPrograms()
    }

    internal fun handleOnCallDeeplink() {
        // Acts only on a deeplink whose route is onCall, compared ignoring case. With no
        // conversation and an initialised desk it opens one. With an existing conversation it
        // navigates to GetStarted and passes the OnCallChat navigation to delay(300). With no
        // conversation and no initialised desk nothing navigates, but the link is still cleared,
        // so it is handled at most once.
        sessionStore.findDeeplink()?.let {
            if (it.route.equals("onCall", true)) {
                if (state.value.hasOnCallConversation == false && state.value.isDeskInit) {
                    openOnCallConversation()
                } else if (state.value.hasOnCallConversation) {
                    navigateTo(NavDirection.GetStarted)
                    delay(300) { navigateTo(NavDirection.OnCallChat) }
                }

                appSharedPreferences.clearDeepLinkData()
            }
        }
    }

    internal fun handleOnCallState() {
        // Uses the same branching as handleOnCallDeeplink, but is driven by a stored
        // NavigationTarget.OnCallTarget and clears session details instead of deep link data. Any
        // other target type is left untouched.
        val navTarget = deeplinkStore.loadState()
        if (navTarget is NavigationTarget.OnCallTarget) {
            if (state.value.hasOnCallConversation == false && state.value.isDeskInit) {
                openOnCallConversation()
            } else if (state.value.hasOnCallConversation) {
                navigateTo(NavDirection.GetStarted)
                delay(300) { navigateTo(NavDirection.OnCallChat) }
            }

            appSharedPreferences.clearSessionDetails()
        }
    }

    private suspend fun fetchPrograms() {
        // unitRepository is invoked as a function, and the result type picks the path. No network
        // navigates to NetworkError and leaves the state unchanged. Success fills the hub. An
        // error logs MA_hub_error, drops any stored deeplink region and shows the error state. Any
        // other result is ignored.
        when (val result = unitRepository()) {
            is NetworkUnavailableResult -> {
                navigateTo(NetworkError)
            }
            is Result2.Success -> {
                val hubResponse = result.data
                // True when the response offers no on-call or the state disallows it. Combined
                // with an empty onCallUnit it gives shouldRenderEthicsLoading: on-call unavailable
                // with an empty unit gives true, while a non-empty unit gives false.
                val isOnCallAllowedByClusterConfig =
                    hubResponse.isOnCallAvailable().not() || state.value.isOnCallAllowed.not()
                val shouldRenderEthicsLoading =
                    isOnCallAllowedByClusterConfig &&
                        appSharedPreferences.onCallUnit.isEmpty()

                updateState(
                    NavigateToFragment(
                        hubResponse,
                        shouldRenderEthicsLoading,
                    ),
                )

                // Both flags are set before any deeplink handling below, so learn-more arguments
                // and tap routing use this response's values.
                isProgramEnrollable = hubResponse.isShowLearnMore()
                kitVerified = hubResponse.isKitNotReturned()

                // When on-call is available and a user is loaded, only the onCall deeplink is
                // replayed, in a new coroutine, and isInitialLoad is left unchanged. Otherwise the
                // initial load ends and both on-call checks run immediately.
                if ( hubResponse.isOnCallAvailable() && state.value.user != null) {
                    viewModelScope.launch { handleOnCallDeeplink() }
                } else {
                    updateState { copy(isInitialLoad = false) }
                    handleOnCallDeeplink()
                    handleOnCallState()
                }

                // A pending programLearnMore or saveForLater deeplink is applied with its
                // attributes and then cleared. Deeplinks with other routes stay for their own
                // handlers. The stored-region fallback runs only when no deeplink exists at all.
                sessionStore.findDeeplink()?.let { deeplink ->
                    if (deeplink.route.equals("programLearnMore", true) ||
                        deeplink.route.equals("saveForLater", true)
                    ) {
                        handleDeeplinkParams(deeplink.attributes)
                        appSharedPreferences.clearDeepLinkData()
                    }
                } ?: run {
                    // The fallback rebuilds the parameters from preferences, using environmentType
                    // as the unit. It then empties environmentType and deepLinkRegion so that it
                    // fires once.
                    if (appSharedPreferences.deepLinkRegion.isNotBlank()) {
                        handleDeeplinkParams(
                            mapOf(
                                "unit" to appSharedPreferences.environmentType,
                                "clientId" to appSharedPreferences.clientId,
                                "region" to appSharedPreferences.region,
                                "open" to appSharedPreferences.deepLinkRegion,
                            ),
                        )
                        appSharedPreferences.environmentType = ""
                        appSharedPreferences.deepLinkRegion = ""
                        appSharedPreferences.clearDeepLinkData()
                    }
                }
            }

            is Result2.ErrorResult -> {
                hubEvents.tracker.trackEvent("MA_hub_error", "Hub")

                // The same stored link data is dropped here, so a failed fetch does not leave it
                // to be replayed on the next successful one.
                appSharedPreferences.environmentType = ""
                appSharedPreferences.deepLinkRegion = ""
                appSharedPreferences.clearDeepLinkData()

                updateState {
                    copy(isInitialLoad = false, isHubLoading = false, isError = true)
                }
            }

            else -> Unit
        }
    }

    fun openOnCallConversation() {
        // Asks the desk service for a ticket built from the stored attachment, the onCallUnit tag
        // and the subject. onConditionStarted navigates to GetStarted and then OnCallChat.
        // onConditionFinished hides the loading dialog and logs an open-conversation error.
        updateState {
            copy(showLoadingDialog = true)
        }

        // Reset here so that a cancellation from an earlier attempt does not silence this ticket's
        // callbacks.
        callbackCancelled = false

        deskManager.createTicket(
            message = appSharedPreferences.deskAttachmentOne,
            tag = appSharedPreferences.onCallUnit,
            title = appSharedPreferences.deskSubject,
            callback =
            object : ConditionStateCallback {
                override fun onConditionStarted() {
                    if (!callbackCancelled) {
                        navigateTo(NavDirection.GetStarted)
                        delay(300) { navigateTo(NavDirection.OnCallChat) }
                    }
                }

                override fun onConditionFinished() {
                    if (!callbackCancelled) {
                        updateState {
                            copy(showLoadingDialog = false)
                        }
                        quavoVikEvents.tracker.trackEvent("MA_on_call_open_conversation_error", "On-call")
                    }
                }
            },
        )
    }

    /**
     * Handles deeplink parameters.
     */
    private fun handleDeeplinkParams(params: Map<String, String>?) {
        // Does nothing for null params or for a missing or blank unit. The unit is looked up in
        // the hubProgramList already in state. An unknown unit logs invalid_program.
        params?.let {
            it["unit"]
                ?.takeIf(String::isNotBlank)
                ?.let { unit ->
                    val selectedProgram =
                        state.value.hubProgramList.find { program ->
                            program.unit == unit
                        }
                    selectedProgram?.let { program ->
                        when {
                            !program.isActive() -> {
                                hubEvents
                                    .onLearnMoreDeeplinkError(
                                        programName = unit,
                                        errorType =
                                        "not_eligible",
                                    )
                            }

                            program.isEligible() -> {
                                trackLearnMoreDeeplink(
                                    programUnit = unit,
                                    programUnitActive = state.value.hubProgramList.firstNameOrEmpty(),
                                )
                            }

                            program.isActive() -> {
                                if (!program.isEligible() && program.unit != MemberUnitType.DPT_GO.value) {
                                    val memberFirstName = state.value.hubProgramList.firstNameOrEmpty()
                                    memberFirstName
                                        .takeIf(String::isNotBlank)
                                        ?.let { firstName ->
                                            trackLearnMoreDeeplink(
                                                programUnit = unit,
                                                programUnitActive = firstName,
                                            )
                                        }
                                    showLearnMoreSheet(program, fromDeeplink = true)
                                }
                            }
                        }
                    }
                        ?: run {
                            hubEvents
                                .onLearnMoreDeeplinkError(
                                    programName = unit,
                                    errorType =
                                    "invalid_program",
                                )
                        }
                }
        }
    }

    private fun hasAnyEnrolledProgram(): Boolean {
        // Check if any programs are already enrolled
        return state.value.hubProgramList.any {
            it.ongoing.isDptProgram()
        }
    }

    private fun loadMeInfo() {
        viewModelScope.launch { getMeInfo() }
    }

    /**
     * Handles click action on a enrolled program.
     */
    fun onContinueProgramClick(hubProgram: HubProgram) {
        // The tap is logged first, with the action kit_not_returned or enroll chosen by the same
        // flag as the branch below.
        trackProgramClick(
            hubProgram.unit,
            if (kitVerified)"kit_not_returned" else "enroll",
        )

        if (kitVerified) {
            updateState {
                copy(underageUrl = null, activeBottomSheet = HubBottomSheetId.RETURN_KIT, isSheetVisible = true)
            }
        } else {
            // Fetches the recover data for the unit with isLoading on, and clears isLoading after
            // whichever result arrives. Navigation happens only when isInDiscovery is false. A
            // native flow with a next step goes to the vertical deeplink with nextStepKey,
            // nextStepType and unit, using empty strings for a missing key or type. Any other flow
            // follows the response's redirect. An error only sets hasEnrollmentError.
            viewModelScope.launch {
                updateState {
                    copy(isLoading = true)
                }

                when (val result = programRepository.invoke(hubProgram.unit)) {
                    is Result2.Success -> {
                        val enrollmentRecover = result.data
                        val programId = hubProgram.unit
                        val isNativeFlow = enrollmentRecover.isNative()
                        val nextStep = enrollmentRecover.enrollmentNavigation

                        if (!appSharedPreferences.isInDiscovery) {
                            if (nextStep?.nextStep != null && isNativeFlow) {
                                val nextStepKey = nextStep.nextStep?.key ?: ""
                                val nextStepType = nextStep.nextStep?.type ?: ""

                                navigateTo(
                                    NavDirection.Deeplink(
                                        2131960176,
                                        pathArgs = listOf(programId),
                                        queryParams =
                                        listOf(
                                            "nextStepKey" to nextStepKey,
                                            "nextStepType" to nextStepType,
                                            "unit" to programId,
                                        ),
                                        transition = PageTransition.Vertical,
                                    ),
                                )
                            } else {
                                navigateTo(
                                    NavDirection.fromRedirect(result.data.redirect),
                                )
                            }
                        }
                    }

                    is Result2.ErrorResult -> {
                        updateState {
                            copy(hasEnrollmentError = true)
                        }
                    }

                    else -> Unit
                }

                updateState {
                    copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Handles click action on a not enrolled program.
     */
    fun onProgramClick(hubProgram: HubProgram) {
        // Underage is checked first, whatever the eligibility. With kitVerified the tap opens
        // RETURN_KIT; otherwise it opens the UNDERAGE sheet with learnMoreUrl, or an empty string
        // when that is null.
        if (hubProgram.isUnderage == true) {
            trackProgramClick(
                hubProgram.unit,
                if (kitVerified) "kit_not_returned" else "underage",
            )

            if (kitVerified) {
                updateState {
                    copy(underageUrl = null, activeBottomSheet = HubBottomSheetId.RETURN_KIT, isSheetVisible = true)
                }
            } else {
                updateState {
                    copy(
                        activeBottomSheet = HubBottomSheetId.UNDERAGE,
                        underageUrl = hubProgram.learnMoreUrl.orEmpty(),
                        isSheetVisible = true,
                    )
                }
            }
        } else {
            // A program that is neither eligible nor active registers interest by calling enroll
            // in a background coroutine and shows the toast at once, without waiting for the
            // result. An eligible program that is not underage matches neither branch, so the tap
            // does nothing.
            if (!hubProgram.isEligible() && !hubProgram.isActive()) {
                val programId = hubProgram.unit

                trackProgramClick(
                    programId,
                    if (kitVerified) "kit_not_returned" else "interested",
                )

                if (kitVerified) {
                    updateState {
                        copy(
                            underageUrl = null,
                            activeBottomSheet = HubBottomSheetId.RETURN_KIT,
                            isSheetVisible = true,
                        )
                    }
                } else {
                    viewModelScope.launch { programRepository.enroll(programId) }

                    updateState(ShowToastUpdate(message = 2131968025, isError = false))
                }
            } else if (!hubProgram.isEligible() && hubProgram.isActive()) {
                // For an ineligible but active program the priority is: kitVerified, then any
                // enrolled program (ACTIVE_PROGRAM sheet), then DPT_GO, then the general
                // get-started deeplinks. DPT_GO follows urlGetStarted and does nothing when that
                // is null. The analytics action is picked in the same order.
                val hasEnrolledPrograms = hasAnyEnrolledProgram()
                val dynamicDirection = hubProgram.urlGetStarted?.let { NavDirection.fromRedirect(it) }
                val unit = hubProgram.unit

                trackProgramClick(
                    unit,
                    if (kitVerified) {
                        "kit_not_returned"
                    } else if (hasEnrolledPrograms) {
                        "enroll_not_allowed"
                    } else if (unit == MemberUnitType.DPT_GO.value) {
                        "enroll"
                    } else {
                        "get_started"
                    },
                )

                if (kitVerified) {
                    updateState {
                        copy(underageUrl = null, activeBottomSheet = HubBottomSheetId.RETURN_KIT, isSheetVisible = true)
                    }
                } else if (hasEnrolledPrograms) {
                    updateState {
                        copy(
                            activeBottomSheet = HubBottomSheetId.ACTIVE_PROGRAM,
                            isSheetVisible = true,
                        )
                    }
                } else {
                    if (unit == MemberUnitType.DPT_GO.value) {
                        dynamicDirection?.let { navigateTo(it) }
                    } else {
                        // The isProgramEnrollable value from the last fetch picks the deeplink.
                        // When it is false the unit is sent as a query parameter; when it is true,
                        // as a path argument.
                        if (!isProgramEnrollable) {
                            navigateTo(
                                NavDirection.Deeplink(
                                    2131960176,
                                    queryParams = listOf("unit" to unit),
                                    transition = PageTransition.Vertical,
                                ),
                            )
                        } else {
                            navigateTo(
                                NavDirection.Deeplink(
                                    2131960194,
                                    pathArgs = listOf(unit),
                                    transition = PageTransition.Vertical,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens learn more for a program.
     */
    fun showLearnMoreSheet(
        hubProgram: HubProgram,
        fromDeeplink: Boolean = false,
    ) {
        // Returns at once when ongoing is true. A call that comes from a deeplink skips the click
        // event, because handleDeeplinkParams logs its own event.
        if (hubProgram.ongoing == true) return

        val hasExistingPrograms = hasAnyEnrolledProgram()
        if (!fromDeeplink) {
            trackProgramClick(hubProgram.unit, "learn_more")
        }
        // The seven values are passed as strings in this fixed order. For example, a tap on a
        // non-ongoing program with no enrolled programs puts "false" in the third and fourth
        // places.
        val args =
            listOf(
                hubProgram.unit,
                hubProgram.status.isDptProgram().toString(),
                hasExistingPrograms.toString(),
                fromDeeplink.toString(),
                (hubProgram.eligibility == "ONGOING").toString(),
                isProgramEnrollable.toString(),
                kitVerified.toString(),
            )
        navigateTo(
            NavDirection.Deeplink(
                2131960195,
                pathArgs = args,
                transition = PageTransition.Vertical,
            ),
        )
    }

    /**
     * Tracks program click analytics with context.
     */
    private fun trackProgramClick(
        programUnit: String,
        action: String,
    ) {
        // Each program tap logs here under the Hub category. The caller picks the action string
        // from the same flags that choose its navigation.
        hubEvents.tracker.trackEvent(
            "MA_hub_program_click",
            "Hub",
            mapOf("program_unit" to programUnit, "action" to action),
        )
    }

    /**
     * Tracks learn more deeplink analytics.
     */
    private fun trackLearnMoreDeeplink(
        programUnit: String,
        programUnitActive: String,
    ) {
        // programUnitActive carries firstNameOrEmpty of the program list. In the eligible branch
        // it is passed as is, possibly blank; in the active branch a blank value skips the event.
        hubEvents.tracker.trackEvent(
            "MA_learn_more_deeplink_member_active",
            "LearnMore",
            mapOf("program_unit" to programUnit, "program_unit_active" to programUnitActive),
        )
    }

    override fun refreshStateOnRender() {
        // The refresh indicator is raised before the check. The else path lowers it right away,
        // together with isInitialLoad.
        updateState {
            copy(
                isRefreshing = true,
            )
        }

        // The full refresh is delegated only when online and the desk is initialised. Otherwise
        // only the initial load and the refresh indicator are ended.
        if (state.value.showOfflineError.not() && state.value.isDeskInit) {
            super.refreshStateOnRender()
        } else {
            updateState {
                copy(
                    isInitialLoad = false,
                    isRefreshing = false,
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // ToastResetUpdate is applied after every base load.
        updateState(ToastResetUpdate(0))
    }

    /**
     * This is a getter, so each read builds a new default HubState rather than returning the
     * current one. The live values are read through state.value everywhere else in this class.
     */
    override val uiState: HubState get() = HubState()
}
