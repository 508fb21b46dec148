package hub

import account.me.usecases.GetMeUseCase
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.hub.HubProgramsUpdate
import app.hub.HubUiState
import app.hub.ShowToastUpdate
import app.hub2.HubProgram
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.result.Result2
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.hub.ui.hub.model.HubBottomSheetId
import hub.usecase.GetHubUseCase
import hub.usecase.GetTriageHelperUseCase
import hub.usecase.SetProgramInterestUseCase
import kotlinx.coroutines.launch

/**
 * The hub tab (HubFragment): the member's user (v4/me), the programs the hub offers (GET v2/hub),
 * her interest in a program she cannot join yet (POST v1/program-interest) and the triage helper
 * (POST v1/triage).
 */
class HubViewModel(
    val analytics: AnalyticsTracker,
    private val getHub: GetHubUseCase,
    private val setProgramInterest: SetProgramInterestUseCase,
    private val getTriageHelper: GetTriageHelperUseCase,
    private val getMe: GetMeUseCase,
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
