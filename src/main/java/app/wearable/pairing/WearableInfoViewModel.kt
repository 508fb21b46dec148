package app.wearable.pairing

import analytics.logEvent
import analytics.wearable.PairDeviceAnalytics
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.onboarding.usecases.LoadWearableOnboardingUseCase
import app.report.contract.ReportViewModel
import app.wearable.setup.WearableSetupNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.WearablePreferences
import bluetooth.BleScanner
import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import modal.ModalComponentState
import wear.WearableConnection
import wearable.connection2.WearableConnectionState
import wearable.usecases.ConnectWearableUseCase
import wearable.usecases.FactoryResetWearableUseCase
import wearable.usecases.GetWearableStateUseCase
import wearable.usecases.UnPairWearableUseCase

class WearableInfoViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val wear: WearableConnection,
    private val getWearableStateUseCase: GetWearableStateUseCase,
    private val permissionChecker: LoadWearableOnboardingUseCase,
    private val connectWearableUseCase: ConnectWearableUseCase,
    private val unPairWearableUseCase: UnPairWearableUseCase,
    private val discoverWearableUseCase: FactoryResetWearableUseCase,
    private val bluetoothDiscovery: BleScanner,
    private val wearableEvents: PairDeviceAnalytics,
    private val wearableSyncOrchestrator: ReportViewModel,
    private val wearableStatusStore: WearableSetupNavigation,
    private val appSharedPreferences: AppSharedPreferences,
    private val wearablePreference: WearablePreferences
) : BaseStateViewModel<WearableInfoUiState>() {

    private val firstSheetState = ModalComponentState()
    private val secondSheetState = ModalComponentState()

    init {
        // Logged once per ViewModel instance, not per recomposition.
        wearableEvents.analytics.logEvent("MA_mydevice_open", "My device screen")

        viewModelScope.launch {
            val connectedDevice = wearablePreference.device.get()
            // A false result shows the Bluetooth bottom sheet.
            val isBluetoothOn = wear.stopScan()
            val isConnected = wear.disconnectAsync()
            // The device and Bluetooth sheet are set before any status is collected.
            updateState {
                it.copy(
                    connectedDevice = connectedDevice,
                    showBluetoothBottomSheet = !isBluetoothOn,
                )
            }
            // collectLatest cancels a pending firmware fetch when a newer status arrives; this
            // collection never ends on its own, so it lasts as long as viewModelScope.
            getWearableStateUseCase.wearableState.collectLatest { wearableStatus ->
                updateState { copy(wearableStatus = wearableStatus) }
                // Fetch the firmware version once the wearable is connected
                if (wearableStatus is WearableConnectionState.Connected) updateFirmwareVersion()
            }

        }
    }

    private suspend fun updateFirmwareVersion() {
        // Any non-success result keeps the previous firmwareVersion, which starts as an empty
        // string.
        when (val response = wear.syncData()) {
            is Result2.Success -> {
                updateState { copy(firmwareVersion = response.data) }
            }
            else -> {}
        }

    }

    /**
     * The initial state uses every default: no device and an Error(null) status.
     */
    override val uiState get() = WearableInfoUiState()
}
