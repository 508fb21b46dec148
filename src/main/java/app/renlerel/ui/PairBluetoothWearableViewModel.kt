/*
 * Holds the use cases, preferences and analytics that this package's pairing extension functions
 * call, and owns the screen state they update. For mind units only, checkDevicePendingAction
 * completes a stored pairing pending action and then clears the stored id.
 */
package app.renlerel.ui

import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.onboarding.usecases.LoadWearableOnboardingUseCase
import app.preferences2.MemberPreferences
import app.report.contract.ReportViewModel
import app.share.SupportEmailProvider
import kotlinx.coroutines.launch
import pending.actions.usecases.CompletePendingActionUseCase
import storage.sharedpreferences.ext.isMindUnit
import wearable.usecases.BluetoothDeviceSearch
import wearable.usecases.PairWearableUseCase

internal class PairBluetoothWearableViewModel(
    val searchBluetoothDevicesUseCase: BluetoothDeviceSearch,
    val pairWearableUseCase: PairWearableUseCase,
    val pendingActionUseCase: CompletePendingActionUseCase,
    val syncOrchestrator: ReportViewModel,
    val wearableEvents: PairDeviceAnalytics,
    val discoverBandUseCase: LoadWearableOnboardingUseCase,
    val appSharedPreferences: MemberPreferences,
    val analytics: WearablePairingAnalytics,
    val emailUtils: SupportEmailProvider,
) : BaseStateViewModel<PairBluetoothWearableUiState>() {

    /**
     * Returns a newly built default state on each read.
     */
    override val uiState: PairBluetoothWearableUiState get() = PairBluetoothWearableUiState()

    fun checkDevicePendingAction() {
        // A blank or non-numeric stored id gives null, which skips the pending action entirely.
        val pendingActionId = appSharedPreferences.pairDevicePendingActionId.toIntOrNull()
        if (appSharedPreferences.isMindUnit() && pendingActionId != null) {
            viewModelScope.launch {
                pendingActionUseCase(pendingActionId)
                // The id is cleared inside the coroutine after the use case returns, so
                // checkDevicePendingAction itself returns without waiting.
                appSharedPreferences.pairDevicePendingActionId = ""
            }
        }
    }

}
