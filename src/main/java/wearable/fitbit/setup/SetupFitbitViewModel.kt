/*
 * Drives Fitbit pairing: onContinue collects the pairing flow and maps its results onto
 * SetupFitbitUiState, setting isLoading while loading and then either isConnected or error.
 * Success and failure each log a pairing result and a named event, and success also stops and
 * refreshes syncOrchestrator. The other handlers navigate back, finish the activity, open
 * PermissionRoute, or clear the error flag.
 */
package wearable.fitbit.setup

import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.wearable.FITBIT_DEVICE
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import app.navigation.compose2.PermissionRoute
import app.result.Result2 as Result
import app.ext.onEachResult
import app.ext.catchErrors as onError
import app.ext.onSuccess
import app.report.contract.ReportViewModel
import wearable.usecases.PairWearableUseCase
import app.navigation12.BaseStateViewModel

class SetupFitbitViewModel(
    val wearableEvents: PairDeviceAnalytics,
    val pairWearableUseCase: PairWearableUseCase,
    val syncOrchestrator: ReportViewModel,
    val deviceEvents: WearablePairingAnalytics,
) : BaseStateViewModel<SetupFitbitUiState>() {

    /**
     * A new default state is built on every read of this getter.
     */
    override val uiState: SetupFitbitUiState get() = SetupFitbitUiState()

    fun onBack() {
        navigateTo(NavDirection.PopToDirection())
    }

    fun onAllSet() {
        navigateTo(NavDirection.FinishActivity)
    }

    fun onDismissError() {
        updateState { copy(error = false) }
    }

    fun onContinue() {
        // Each call starts a separate pairing collection in viewModelScope.
        viewModelScope.launch {
            pairWearableUseCase
                .pair(FITBIT_DEVICE)
                .onEachResult { onLoading(it is Result.Loading) }
                .onSuccess { onConnectionSuccess() }
                .onError(::onConnectionError)
                .stateIn(viewModelScope)
        }
    }

    fun onPairDifferentDevice() {
        viewModelScope.launch {
            wearableEvents.trackAnotherButtonClick(OS.FITBIT)
            navigateTo(
                NavDirection.NavigateToComposeRouteDirection(
                    composeRoute = PermissionRoute,
                    navOptions = null,
                    toCloseCurrentRoute = true,
                ),
            )
        }
    }

    private fun onLoading(isLoading: Boolean) {
        state.value = state.value.copy(isLoading = isLoading)
    }

    private fun onConnectionSuccess() {
        // error is cleared along with setting isConnected, so the flag from an earlier failure is
        // not left set.
        state.value =
            state.value.copy(
                isConnected = true,
                error = false,
            )
        deviceEvents.trackPairingResult(true)
        wearableEvents.tracker.trackEvent("MA_pair_fitbit_connected", "Pair device - Fitbit")
        syncOrchestrator.stop()
        syncOrchestrator.refresh()
    }

    private fun onConnectionError(error: Result.ErrorResult) {
        deviceEvents.trackPairingResult(false)
        wearableEvents.tracker.trackEvent(
            "MA_pair_fitbit_not_connected",
            "Pair device - Fitbit",
            mapOf("message" to error.toString()),
        )
        state.value =
            state.value.copy(
                isConnected = false,
                error = true,
            )
    }
}
