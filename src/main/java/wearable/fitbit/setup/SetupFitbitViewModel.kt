package wearable.fitbit.setup

import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.wearable.FitbitDevice
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import navigation.forwardTo
import app.navigation.compose2.PermissionRoute
import app.result.Result2 as Result
import resultflow.onEachResult
import resultflow.onError
import resultflow.onSuccess
import routing.buildRouteConfig
import app.report.contract.ReportViewModel
import wearable.usecases.PairWearableUseCase
import app.navigation12.BaseStateViewModel

class SetupFitbitViewModel(
    val wearableEvents: PairDeviceAnalytics,
    val pairWearableUseCase: PairWearableUseCase,
    val syncOrchestrator: ReportViewModel,
    val deviceEvents: WearablePairingAnalytics,
) : BaseStateViewModel<SetupFitbitUiState>() {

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
        viewModelScope.launch {
            pairWearableUseCase
                .pair(FitbitDevice)
                .onEachResult(::onLoading)
                .onSuccess(::onConnectionSuccess)
                .onError(::onConnectionError)
                .stateIn(viewModelScope)
        }
    }

    fun onPairDifferentDevice() {
        viewModelScope.launch {
            wearableEvents.trackAnotherButtonClick(OS.FITBIT)
            navigateTo(
                forwardTo(
                    destination = PermissionRoute,
                    navOptions =
                        buildRouteConfig {
                            removeRoute()
                        },
                ),
            )
        }
    }

    private fun onLoading(isLoading: Boolean) {
        state.value = state.value.copy(isLoading = isLoading)
    }

    private fun onConnectionSuccess() {
        state.value =
            state.value.copy(
                isConnected = true,
                error = false,
            )
        deviceEvents.trackPairingResult(true)
        wearableEvents.analyticsTracker.track("MA_pair_fitbit_connected", "Pair device - Fitbit")
        syncOrchestrator.stop()
        syncOrchestrator.refresh()
    }

    private fun onConnectionError(error: Result.ErrorResult) {
        deviceEvents.trackPairingResult(false)
        wearableEvents.analyticsTracker.track(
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
