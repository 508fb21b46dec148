package hub

import account.me.usecases.GetMeUseCase
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.care.journey.DraraRoVisitor
import app.hub.HubProgramsUpdate
import app.hub.HubUiState
import app.hub.ShowToastUpdate
import app.hub2.HubProgram
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.hub.ui.hub.model.HubBottomSheetId
import com.talratix.guarda.domain.member.MemberUnitType
import hub.usecase.GetHubUseCase
import hub.usecase.GetTriageHelperUseCase
import hub.usecase.SetProgramInterestUseCase
import kotlinx.coroutines.launch

/**
 * The hub tab (HubFragment): the member's user (v4/me), the programs the hub offers (GET v2/hub),
 * her interest in a program she cannot join yet (POST v1/program-interest) and the triage helper
 * (POST v1/triage); a programLearnMore or saveForLater link kept for the hub (DashboardViewModel
 * selects the hub for it) opens its program's learn more once the hub has loaded.
 */
class HubViewModel(
    val analytics: AnalyticsTracker,
    private val getHub: GetHubUseCase,
    private val setProgramInterest: SetProgramInterestUseCase,
    private val getTriageHelper: GetTriageHelperUseCase,
    private val getMe: GetMeUseCase,
    private val sessionStore: DraraRoVisitor,
    private val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<HubUiState>() {

    /** Set once the first hub load has ended; the fragment reloads on resume only after it. */
    var initialized = false
        private set

    /** Set by the fragment on pause; the on-call conversation opens at once, so no callback waits on it. */
    var callbackCancelled = false

    init {
        updateState { copy(isLoading = true) }
        loadMeInfo()
        viewModelScope.launch { loadHub(this@HubViewModel) }
    }

    override val uiState: HubUiState get() = HubUiState()

    fun loadMeInfo() {
        viewModelScope.launch {
            val result = getMe.execute(null)
            if (result is Result2.Success) {
                updateState { copy(user = result.data.user) }
            }
        }
    }

    /** Loads the user and the hub again (the error's retry). */
    fun onRefresh() {
        updateState { copy(isRefreshing = true) }
        loadMeInfo()
        viewModelScope.launch { loadHub(this@HubViewModel) }
    }

    internal suspend fun fetchHub() = getHub()

    internal fun onHubLoaded(result: Result2<app.hub2.HubResponse>) {
        initialized = true
        if (result is Result2.Success) {
            updateState(HubProgramsUpdate(result.data, false))
            updateState { copy(isLoading = false) }
            // Only learn-more and save-for-later links are consumed here; other links stay stored.
            sessionStore.getDeepLink()?.let { deeplink ->
                if (deeplink.route.equals("programLearnMore", true) || deeplink.route.equals("saveForLater", true)) {
                    handleDeeplinkParams(deeplink.attributes)
                    appSharedPreferences.clearNotifications()
                }
            }
        } else {
            analytics.logEventWithDefaults("MA_hub_error", "Hub")
            updateState { copy(isLoading = false, isRefreshing = false, hasError = true) }
        }
    }

    /**
     * The on-call conversation opens on the on-call tab, which creates the member's desk ticket.
     */
    fun openOnCallConversation() {
        navigateToTab("on_call")
    }

    /**
     * A program the member is not in: underage members get the underage sheet; a program she is
     * not eligible for and that is not ongoing registers her interest (and says so); otherwise
     * its get-started page opens.
     */
    fun onProgramClick(hubProgram: HubProgram) {
        when {
            hubProgram.isUnderage == true -> {
                trackProgramClick(hubProgram.unit, "underage")
                updateState { copy(bottomSheetId = HubBottomSheetId.UNDERAGE, isBottomSheetVisible = true) }
            }
            hubProgram.eligibility != true && hubProgram.isOnGoing != true -> {
                trackProgramClick(hubProgram.unit, "interested")
                // The toast shows at once, without waiting for the result.
                viewModelScope.launch { setProgramInterest(hubProgram.unit) }
                updateState(ShowToastUpdate(R.string.hub_program_interest_registered, true))
            }
            else -> {
                trackProgramClick(hubProgram.unit, "get_started")
                openGetStarted(hubProgram)
            }
        }
    }

    /** A program the member is in: its page opens again. */
    fun onContinueProgramClick(hubProgram: HubProgram) {
        trackProgramClick(hubProgram.unit, "enroll")
        openGetStarted(hubProgram)
    }

    /**
     * Does nothing for null params or a blank unit, nor for a unit not among the loaded programs. The learn more opens
     * for a program she may get started in and is not in, the onboarding unit aside.
     */
    private fun handleDeeplinkParams(params: Map<String, String>?) {
        val unit = params?.get("unit")?.takeIf { it.isNotBlank() } ?: return
        val program = state.value.hubProgramList.firstOrNull { it.unit == unit } ?: return
        val memberActiveProgramUnit = state.value.hubProgramList.firstOrNull { it.isOnGoing == true }?.unit.orEmpty()
        when {
            program.eligibility != true -> Unit
            program.isOnGoing == true -> trackLearnMoreDeeplink(unit, memberActiveProgramUnit)
            program.unit != MemberUnitType.DPT_GO.value -> {
                // The member-active event is sent only when she already has an active program.
                if (memberActiveProgramUnit.isNotBlank()) {
                    trackLearnMoreDeeplink(unit, memberActiveProgramUnit)
                }
                onLearnMoreClick(program, true)
            }
        }
    }

    /**
     * A program's learn more (its card's button; [isAutoScrollClick] from a link, not tracked as a click). A program she
     * is in ignores it.
     */
    fun onLearnMoreClick(hubProgram: HubProgram, isAutoScrollClick: Boolean = false) {
        if (hubProgram.isOnGoing == true) return
        if (!isAutoScrollClick) {
            trackProgramClick(hubProgram.unit, "learn_more")
        }
        // The path segments are positional: unit, enrolled (false: a program she is in returns above), any program
        // active, auto-scroll, ongoing status.
        val paths = listOf(hubProgram.unit, false, state.value.hubProgramList.any { it.isOnGoing == true },
            isAutoScrollClick, hubProgram.status == "ONGOING")
        navigateTo(NavDirection.NavigateToActivityDirection(
            hostResource = R.string.deeplink_host_member_program_learn_more, paths = paths.map { it.toString() }))
    }

    private fun trackLearnMoreDeeplink(unit: String, memberActiveProgramUnit: String) {
        analytics.logEventWithDefaults("MA_learn_more_deeplink_member_active", "LearnMore",
            mapOf("program_unit" to unit, "program_unit_active" to memberActiveProgramUnit))
    }

    private fun openGetStarted(hubProgram: HubProgram) {
        hubProgram.getStartedUrl?.takeIf { it.isNotBlank() }?.let { navigateTo(NavDirection.NavigateToUrl(Uri.parse(it))) }
    }

    /**
     * The triage card: asks the backend for the triage helper and opens its page; a failure, or an
     * answer without a valid page, shows the error toast.
     */
    fun onTriageClick() {
        analytics.logEventWithDefaults("MA_hub_triage", "Hub")
        updateState { copy(isTriageHelperLoading = true) }
        viewModelScope.launch {
            val result = getTriageHelper()
            updateState { copy(isTriageHelperLoading = false) }
            val redirectUrl = (result as? Result2.Success)?.data?.redirectUrl
            if (redirectUrl.isNullOrBlank() || !URLUtil.isValidUrl(redirectUrl)) {
                updateState(ShowToastUpdate(R.string.hub_triage_error, true))
            } else {
                navigateTo(NavDirection.NavigateToUrl(Uri.parse(redirectUrl)))
                onHideToast()
            }
        }
    }

    fun onHideToast() {
        updateState { copy(toastDataConfig = toastDataConfig?.copy(isVisible = false)) }
    }

    fun onBottomSheetDismiss() {
        updateState { copy(isBottomSheetVisible = false) }
    }

    private fun trackProgramClick(unit: String, action: String) {
        analytics.logEventWithDefaults("MA_hub_program_click", "Hub", mapOf("program_unit" to unit, "action" to action))
    }
}

/** Loads the hub into [viewModel]. */
suspend fun HubViewModel.loadHub(viewModel: HubViewModel) {
    viewModel.onHubLoaded(viewModel.fetchHub())
}
