/*
 * Builds the connection-status view model through an assisted Hilt factory. In a single coroutine
 * on its scope, it first loads the preferred OS and current unit into the state, then keeps
 * collecting wearable states into it. Its dependencies are public properties, so the tap handlers
 * and the collector can reach them through the view model.
 */
package app.compose.toggle

import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import app.holder.SourceHolder
import app.navigation12.BaseStateViewModel
import app.preferences2.WearablePreferences
import app.report.contract.ReportViewModel
import app.unit.toMemberUnitType
import app.wearable.setup.WearableSetupNavigation
import androidx.lifecycle.viewModelScope
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import wearable.usecases.GetWearableStateUseCase

@HiltViewModel(assistedFactory = ConnectionStatusViewModel.Factory::class)
class ConnectionStatusViewModel
/**
 * unitProvider is not kept as a property; it is read only once, in init.
 */
@AssistedInject
constructor(
    val wearableNavigator: WearableSetupNavigation,
    val getWearableStateUseCase: GetWearableStateUseCase,
    val wearableEvents: PairDeviceAnalytics,
    val wearableSyncOrchestrator: ReportViewModel,
    val analytics: WearablePairingAnalytics,
    val wearablePreference: WearablePreferences,
    unitProvider: SourceHolder,
) : BaseStateViewModel<ConnectionStatusUiState>() {

    @AssistedFactory
    interface Factory {
        fun create(): ConnectionStatusViewModel
    }

    override val uiState: ConnectionStatusUiState get() = ConnectionStatusUiState()

    init {
        // The setup copy has to come before collect. collect suspends for as long as the flow
        // keeps emitting, so any code after it would wait until the flow completes. viewModelScope
        // cancels the collection when the view model is cleared.
        viewModelScope.launch {
            val preferredOs = wearablePreference.wearableOsInfo.get()
            mutableUiState.value =
                mutableUiState.value.copy(
                    currentUnit = unitProvider.inner.toMemberUnitType(),
                    preferredOs = preferredOs,
                )
            getWearableStateUseCase.wearableState.collect(
                WearableStatusCollector(this@ConnectionStatusViewModel)
            )
        }
    }
}
