/*
 * Runs the program hub screen. Screen state lives in one HubUiState that every step changes with
 * copy, so each write starts from the latest value. Init marks the screen as loading and calls
 * getMe. Both onMeInfoResponseSuccess and onMeInfoResponseError then call getHub, which fetches
 * the localized program list, derives the title, subtitle and empty-state flags, and replays any
 * deep link that was saved earlier. Clicks on program cards are routed by the underage, enrollment
 * and get-started flags into tracking, interest posting, dialogs, enrollment or navigation. A desk
 * conversation stored in preferences is opened from init.
 */
package com.talratix.guarda.dashboard.hub.ui.hub

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.talratix.guarda.R
import com.talratix.guarda.storage.sharedpreferences.MemberUnitType
import coroutines.CoroutineContextProvider
import dateformat.toString
import desk.DeskManager
import deskcallback.OpenConversationCallback
import quavovik.QuavoVikEvents
import dialog.DialogState
import enrollment.EnrollRepository
import enrollmodel.EnrollResponse
import hubanalytics.HubEvents
import hubbase.HostHubViewModel
import hubdata.HubRepository
import hubdata.LearnMoreEvents
import hubdata.ProgramEvents
import hubmodel.HubProgram
import hubstate.HubUiState
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import meinfo.MeInfo
import merepository.MeRepository
import navigation.NavigateBack
import navigation.NavigationEvent
import navigation.NavigationStyle
import network.NetworkError
import network.Result
import pendingaction.PendingDeeplinkActionStore
import app.preferences2.MemberPreferences as AppSharedPreferences
import programext.isEnrolledInProgram
import programext.isGetStartedEnabled
import programext.memberActiveProgramUnit
import urlencoding.encodeURL
import viewmodelext.launchDelayed
import java.util.Date
import java.util.Locale

class HubViewModel(
    private val hubEvents: HubEvents,
    private val deskManager: DeskManager,
    private val programEvents: ProgramEvents,
    private val enrollRepository: EnrollRepository,
    private val hubRepository: HubRepository,
    private val learnMoreEvents: LearnMoreEvents,
    private val pendingActionStore: PendingDeeplinkActionStore,
    private val appSharedPreferences: AppSharedPreferences,
    private val quavoVikEvents: QuavoVikEvents,
    meRepository: MeRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : HostHubViewModel<HubUiState>(coroutineContextProvider, meRepository, appSharedPreferences, deskManager) {

    /**
     * Shown by onProgramClick after interest in a program that cannot be started yet is posted.
     */
    val interestedSignal = DialogState()
    /**
     * Shown by onProgramClick when a get-started click is blocked because hasUnderageProgram
     * returns true.
     */
    val notAllowedSignal = DialogState()

    /**
     * Written only by onProgramClick, which only ever sets it to true. It is exposed read-only as
     * underage.
     */
    private val underageState = SingleLiveEvent<Boolean>()
    val underage: SingleLiveEvent<Boolean> = underageState

    /**
     * isLoading is set before getMe runs, so the screen shows loading until getHub, clearLoading,
     * onDateChanged or onPause turns it off.
     */
    init {
        updateState(uiState.value.copy(isLoading = true))
        viewModelScope.launch {
            getMe()
        }
        // The stored conversation is not cleared here. Only the onSuccess callback in openOnCall
        // empties it, so it is opened again on each creation until then.
        if (appSharedPreferences.pendingOnCallOpenDeskConversation.isNotEmpty()) {
            val pendingOnCallConversation = appSharedPreferences.pendingOnCallOpenDeskConversation
            viewModelScope.launch {
                deskManager.openPendingConversation(pendingOnCallConversation)
            }
        }
    }

    /**
     * Tracks an "enroll" click, then calls the enroll repository with isEnrolling raised for the
     * duration of the call.
     */
    internal fun onContinueProgramClick(hubProgram: HubProgram) {
        hubEvents.trackProgramClick(hubProgram.unitProgram, "enroll")

        viewModelScope.launch {
            updateState(
                uiState.value.copy(
                    isEnrolling = true,
                )
            )

            // A success is handed to handleEnrollResponse for navigation. A failure only sets
            // hasError. Any other result does nothing.
            when (val result = enrollRepository.enroll(hubProgram.unitProgram)) {
                is Result.Success -> {
                    handleEnrollResponse(result.data, hubProgram.unitProgram)
                }

                is Result.Failure -> {
                    updateState(uiState.value.copy(hasError = true))
                }

                else -> Unit
            }

            // This runs after every branch, so the enrolling flag drops whether the call succeeded
            // or failed. hasError is not reset here.
            updateState(
                uiState.value.copy(
                    isEnrolling = false,
                )
            )
        }
    }

    /**
     * Branches are checked in order and the first match wins. An underage program therefore takes
     * the underage path even when enrolled. An enrolled program that is not underage matches no
     * branch, so the click does nothing.
     */
    fun onProgramClick(hubProgram: HubProgram) {
        // The flag is true only when isUnderage is exactly true; null counts as false.
        val getStartedPermission = hubProgram.isUnderage == true

        val unitProgram = hubProgram.unitProgram

        when {
            getStartedPermission -> {
                underageState.setValue(true)
                // A null uDescription becomes an empty message.
                updateState(uiState.value.copy(underageMessage = hubProgram.uDescription ?: ""))

                hubEvents.trackProgramClick(unitProgram, "underage")
            }

            !hubProgram.isEnrolledInProgram && !hubProgram.isGetStartedEnabled -> {
                hubEvents.trackProgramClick(unitProgram, "interested")
                // The interest post is not awaited, so the dialog appears right away whatever the
                // request returns.
                viewModelScope.launch {
                    hubRepository.postInterestInProgram(unitProgram)
                }
                interestedSignal.setVisible(true)
            }

            !hubProgram.isEnrolledInProgram && hubProgram.isGetStartedEnabled -> {
                // This is true when any listed program is active. It blocks every get-started
                // click until no listed program is active.
                val hasUnderageProgram = hasUnderageProgram()
                val isOnboardingUnit = unitProgram == MemberUnitType.DPT_GO.value
                // The onboarding unit is tracked as "enroll" and opens its deeplinkUrl in the web
                // view. When that URL is null, the click is tracked but nothing navigates.
                val programAction = if (isOnboardingUnit) "enroll" else "get_started"
                if (hasUnderageProgram) {
                    hubEvents.trackProgramClick(unitProgram, "enroll_not_allowed")
                    notAllowedSignal.setVisible(true)
                } else {
                    hubEvents.trackProgramClick(unitProgram, programAction)
                    if (isOnboardingUnit) {
                        hubProgram.deeplinkUrl?.let { url ->
                            navigateTo(webViewDeeplink(url))
                        }
                    } else {
                        // Every other unit pushes the member-program deep link with the unit as
                        // its only path segment.
                        navigateTo(
                            NavigationEvent.Deeplink(
                                scheme = R.string.deeplink_scheme,
                                host = R.string.deeplink_host_member_program,
                                pathSegments = listOf(unitProgram),
                                style = NavigationStyle.Push,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Programs with isActive equal to true are ignored; null or false go ahead. Auto-scroll calls
     * come from handleDeeplinkParams, and for those this skips the click tracking.
     */
    internal fun onLearnMoreClick(hubProgram: HubProgram, isAutoScrollClick: Boolean = false) {
        if (hubProgram.isActive != true) {
            val hasUnderageProgram = hasUnderageProgram()
            val unitProgram = hubProgram.unitProgram

            if (!isAutoScrollClick) {
                hubEvents.trackProgramClick(unitProgram, "learn_more")
            }
            // The path segments are positional: unit, enrolled flag (null becomes false), any
            // active program, auto-scroll flag, and whether unitType equals "ONGOING".
            navigateTo(
                NavigationEvent.Deeplink(
                    scheme = R.string.deeplink_scheme,
                    host = R.string.deeplink_host_member_program_learn_more,
                    pathSegments = listOf(
                        unitProgram,
                        hubProgram.isEnrolled == true,
                        hasUnderageProgram,
                        isAutoScrollClick,
                        hubProgram.unitType == "ONGOING",
                    ),
                    style = NavigationStyle.Push,
                )
            )
        }
    }

    /**
     * Records that a learn-more deep link arrived while the member has an active program unit,
     * tagging both units.
     */
    internal fun trackLearnMoreDeeplink(unit: String, memberActiveProgramUnit: String) {
        hubEvents.analytics.track(
            "MA_learn_more_deeplink_member_active",
            "LearnMore",
            hashMapOf(
                "program_unit" to unit,
                "program_unit_active" to memberActiveProgramUnit,
            ),
        )
    }

    /**
     * isResumed is set first in both cases. The base resume runs only when on-call is available
     * and nothing is pending. Otherwise loading is simply cleared.
     */
    override fun onResume() {
        updateState(uiState.value.copy(isResumed = true))
        if (!uiState.value.isOnCallPending && uiState.value.isOnCallAvailable) {
            super.onResume()
        } else {
            updateState(uiState.value.copy(isLoading = false))
        }
    }

    /**
     * Clears loading as well, so a load cut short by leaving the screen does not leave a spinner
     * on return.
     */
    override fun onPause() {
        super.onPause()
        updateState(
            uiState.value.copy(
                isLoading = false,
                isResumed = false,
            )
        )
    }

    override fun createInitialState(): HubUiState = HubUiState()

    /**
     * dateSelected is reset along with loading, so a date chosen earlier stops counting as
     * selected.
     */
    override fun clearLoading() {
        updateState(
            uiState.value.copy(
                isLoading = false,
                dateSelected = false,
            )
        )
    }

    /**
     * Stores the day count and the date formatted with the full month name, a two-digit day and a
     * four-digit year.
     */
    override fun onDateChanged(day: Int, date: Date) {
        updateState(
            uiState.value.copy(
                isLoading = false,
                dateSelected = true,
                days = day,
                dateText = date.toString(
                    "MMMM dd, yyyy"
                ),
            )
        )
    }

    /**
     * The hub still loads after a profile error, so programs are listed without member info.
     */
    override suspend fun onMeInfoResponseError() {
        super.onMeInfoResponseError()

        getHub()
    }

    /**
     * The profile is stored before getHub runs.
     */
    override suspend fun onMeInfoResponseSuccess(me: MeInfo) {
        updateState(uiState.value.copy(me = me))

        logCleverTapUserEvent()

        getHub()
    }

    /**
     * Items are cleared before the fetch, so a stale list is not shown while the request runs.
     */
    private suspend fun getHub() {
        updateState(
            uiState.value.copy(
                items = emptyList(),
            )
        )

        // Falls back to the device language when no app locale is set
        val userLanguage = AppCompatDelegate.getApplicationLocales()[0]?.language
            ?.takeIf { it.isNotBlank() } ?: Locale.getDefault().language

        // A NetworkError navigates back instead of showing the failure state. It is tested first,
        // so it wins if it would also match a later branch.
        when (val result = hubRepository.fetchProgramsList(userLanguage)) {
            is NetworkError -> {
                navigateTo(NavigateBack)
            }

            is Result.Success -> {
                val model = result.data

                val items = model.programs.orEmpty()
                // The title is the name of the first active program, or empty. The subtitle joins
                // the enrolled names with a bare comma, for example "A,B".
                val title = items.firstOrNull { it.isActive == true }?.name ?: ""
                val enrolledNames = items.filter { it.isEnrolled == true }.map { it.name }
                val subtitle = enrolledNames.joinToString(",")
                // With on-call enabled and an on-call conversation present, the empty state stays
                // hidden even with zero enrolled programs. Otherwise it shows exactly when nothing
                // is enrolled.
                val showEmpty = if (model.onCallEnabled && uiState.value.hasOnCallConversation) {
                    false
                } else {
                    enrolledNames.isEmpty()
                }

                updateState(
                    uiState.value.copy(
                        isRefreshing = false,
                        showEmpty = showEmpty,
                        items = items,
                        isOnCallEnabled = model.onCallEnabled,
                        showOnCallCard = model.onCallEnabled,
                        title = title,
                        subtitle = subtitle,
                        showBanner = model.showBanner,
                    )
                )

                // Loading stays on while the onboarding deep link is fetched. It is cleared here
                // only when that fetch is skipped.
                if (model.onCallEnabled && uiState.value.deskProfile != null) {
                    viewModelScope.launch {
                        getOnboardingDeeplink()
                    }
                } else {
                    updateState(uiState.value.copy(isLoading = false))
                }

                // The pending action is consumed once. Only programLearnMore and saveForLater,
                // matched without case, are replayed; other actions are dropped. The when returns
                // Unit, so the run fallback below executes only when consume returns null.
                pendingActionStore.consume()?.let { pendingAction ->
                    val action = pendingAction.action
                    when {
                        action.equals("programLearnMore", ignoreCase = true) ||
                            action.equals("saveForLater", ignoreCase = true) -> {
                            handleDeeplinkParams(pendingAction.params)
                            appSharedPreferences.clearPendingDeeplink()
                        }

                        else -> Unit
                    }
                } ?: run {
                    // Deeplink parameters saved before the hub was available
                    if (appSharedPreferences.deeplinkOpen.isNotBlank()) {
                        // This runs after items are stored, because handleDeeplinkParams looks the
                        // unit up in the current list.
                        handleDeeplinkParams(
                            hashMapOf(
                                "unit" to appSharedPreferences.deeplinkUnit,
                                "clientId" to appSharedPreferences.clientId,
                                "region" to appSharedPreferences.deeplinkRegion,
                                "open" to appSharedPreferences.deeplinkOpen,
                            )
                        )
                        // The saved values are cleared after use so the deep link is replayed only
                        // once.
                        appSharedPreferences.deeplinkUnit = ""
                        appSharedPreferences.deeplinkOpen = ""
                        appSharedPreferences.clearPendingDeeplink()
                    }
                }
            }

            is Result.Failure -> {
                // On failure the saved deep link is discarded so it is not replayed on a later
                // successful load.
                hubEvents.analytics.track("MA_hub_error", "Hub")
                appSharedPreferences.deeplinkUnit = ""
                appSharedPreferences.deeplinkOpen = ""
                appSharedPreferences.clearPendingDeeplink()
                updateState(
                    uiState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        showEmpty = true,
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * The professional and conversation ids come from the current state. On success
     * isOnCallLoading stays true while navigation happens; only failure lowers it.
     */
    fun openOnCall() {
        updateState(uiState.value.copy(isOnCallLoading = true))
        val deskProfessionalId = uiState.value.deskProfessionalId
        val deskConversationId = uiState.value.deskConversationId

        deskManager.openConversation(
            professionalId = deskProfessionalId,
            conversationId = deskConversationId,
            callback = object : OpenConversationCallback {
                override fun onSuccess() {
                    navigateTo(onCallDeeplink)
                    // The stored conversation and professional id are cleared 300 ms after
                    // navigating, not immediately.
                    launchDelayed(300L) {
                        appSharedPreferences.pendingOnCallOpenDeskConversation = ""
                        appSharedPreferences.deskProfessionalId = ""
                    }
                }

                override fun onFailure() {
                    updateState(uiState.value.copy(isOnCallLoading = false))
                    quavoVikEvents.analytics.track("MA_on_call_open_conversation_error", "On-call")
                }
            },
        )
    }

    /**
     * Does nothing when params is null or the unit is missing or blank. An unknown unit is tracked
     * as "invalid_program". The branch order means a program without get-started enabled is always
     * "not_eligible", even when enrolled.
     */
    internal fun handleDeeplinkParams(params: Map<String, String>?) {
        params?.run {
            get("unit")?.takeIf { it.isNotBlank() }?.also { unit ->
                uiState.value.items.firstOrNull { it.unitProgram == unit }?.let { program ->
                    when {
                        !program.isGetStartedEnabled -> {
                            hubEvents.trackInvalidDeeplink(unit, "not_eligible")
                        }

                        program.isEnrolledInProgram -> {
                            val memberActiveProgramUnit = uiState.value.items.memberActiveProgramUnit

                            trackLearnMoreDeeplink(unit, memberActiveProgramUnit)
                        }

                        program.isGetStartedEnabled && !program.isEnrolledInProgram -> {
                            val isOnboardingUnit = program.unitProgram == MemberUnitType.DPT_GO.value

                            // The onboarding unit leaves only the let block. Because that block
                            // yields Unit, the invalid-program fallback does not fire.
                            if (isOnboardingUnit) return@let
                            val memberActiveProgramUnit = uiState.value.items.memberActiveProgramUnit

                            // The member-active event is tracked only when the member has a
                            // non-blank active unit; learn-more opens either way.
                            if (memberActiveProgramUnit.isNotBlank()) {
                                trackLearnMoreDeeplink(unit, memberActiveProgramUnit)
                            }

                            onLearnMoreClick(program, true)
                        }

                        else -> Unit
                    }
                } ?: hubEvents.trackInvalidDeeplink(unit, "invalid_program")
            }
        }
    }

    /**
     * This is true when any current item has isActive exactly true.
     */
    private fun hasUnderageProgram(): Boolean = uiState.value.items.any { it.isActive == true }

    private fun handleEnrollResponse(response: EnrollResponse, unit: String) {
        // Both conditions must hold to go to the scheduler. A missing key or type is sent as an
        // empty string.
        val shouldNavigateToScheduler = response.requiresNextStep() && response.status?.nextStep != null

        if (shouldNavigateToScheduler) {
            val nextStep = response.status?.nextStep
            val nextStepKey = nextStep?.key ?: ""
            val nextStepType = nextStep?.type ?: ""

            val navArgs = listOf(
                "nextStepKey" to nextStepKey,
                "nextStepType" to nextStepType,
                "unit" to unit,
            )

            navigateTo(
                NavigationEvent.Deeplink(
                    scheme = R.string.deeplink_scheme,
                    host = R.string.deeplink_host_enrollment,
                    pathSegments = listOf(unit),
                    navArgs = navArgs,
                    style = NavigationStyle.Push,
                )
            )
        } else {
            // Otherwise the enrollment response URL opens in the web view.
            navigateTo(webViewDeeplink(response.url))
        }
    }

    companion object {
        /**
         * The URL is encoded so it fits in a single path segment. The second segment is always
         * false.
         */
        private fun webViewDeeplink(url: String): NavigationEvent.WebViewDeeplink {
            return NavigationEvent.WebViewDeeplink(
                host = R.string.deeplink_host_webview,
                pathSegments = listOf(url.encodeURL(), false),
                navArgs = null,
            )
        }
    }

    /**
     * A fixed navigation action to the desk chat destination, used by openOnCall once the
     * conversation opens.
     */
    private val onCallDeeplink = NavigationEvent.Action(
        ActionOnlyNavDirections(R.id.action_navigate_to_desk_chat_fragment_dest)
    )
}
