package app.wearable.pairing

import analytics.wearable.PairDeviceAnalytics
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import app.navigation18.NavDirection
import app.navigation12.BaseStateViewModel
import app.onboarding.usecases.LoadWearableOnboardingUseCase
import app.wearable.setup.WearableSetupNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.WearablePreferences
import bluetooth.BleScanner
import app.report.contract.ReportViewModel
import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import modal.ModalComponentState
import mband2.FirmwareInfoProvider
import wear.WearableConnection
import wearable.connection2.WearableConnectionState
import wearable.usecases.ConnectWearableUseCase
import wearable.usecases.FactoryResetWearableUseCase
import wearable.usecases.GetWearableStateUseCase
import wearable.usecases.UnPairWearableUseCase

class WearableInfoViewModel internal constructor(
    private val fireAndForgetScope: CoroutineScope,
    private val wear: WearableConnection,
    private val getWearableStateUseCase: GetWearableStateUseCase,
    internal val permissionChecker: LoadWearableOnboardingUseCase,
    internal val connectWearableUseCase: ConnectWearableUseCase,
    internal val unPairWearableUseCase: UnPairWearableUseCase,
    internal val discoverWearableUseCase: FactoryResetWearableUseCase,
    private val bluetoothDiscovery: BleScanner,
    internal val wearableEvents: PairDeviceAnalytics,
    internal val wearableSyncOrchestrator: ReportViewModel,
    internal val wearableStatusStore: WearableSetupNavigation,
    private val appSharedPreferences: AppSharedPreferences,
    private val wearablePreference: WearablePreferences
) : BaseStateViewModel<WearableInfoUiState>() {

    val forgetDeviceModal = ModalComponentState()
    val factoryResetModal = ModalComponentState()

    init {
        // Logged once per ViewModel instance, not per recomposition.
        wearableEvents.tracker.logEventWithDefaults("MA_mydevice_open", "My device screen")

        viewModelScope.launch {
            val connectedDevice = wearablePreference.wearableInfo.readWearablePaired()
            // A false result shows the Bluetooth bottom sheet.
            val isBluetoothOn = bluetoothDiscovery.isBluetoothEnabled
            val isConnected = wear.disconnectAsync()
            // The device and Bluetooth sheet are set before any status is collected.
            updateState {
                copy(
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
                // The sync answers no data: the version is the band's firmware info as the connection last read it.
                updateState { copy(firmwareVersion = FirmwareInfoProvider.singleton.getInfo().version ?: firmwareVersion) }
            }
            else -> {}
        }

    }

    fun onBack() = navigateTo(NavDirection.FinishActivity)

    fun onConnectDevice() {
        viewModelScope.launch { connectDeviceCoroutine() }
    }

    fun onDiscoverWearable() {
        val kitType = state.value.kitType ?: return
        updateState { copy(isLoadingOnboarding = true) }
        viewModelScope.launch { discoverWearable(kitType) }
    }

    /** A new device is paired once this one is forgotten: the forget modal asks first. */
    fun onClickPairNewDevice() = forgetDeviceModal.updateVisibility(true)

    /** The band is forgotten in the application's scope, so closing the screen does not stop it. */
    fun onForgetDevice() {
        forgetDeviceModal.updateVisibility(false)
        viewModelScope.launch {
            fireAndForgetScope.launch { forgetDevice() }.join()
            navigateTo(NavDirection.FinishActivity)
        }
    }

    fun onClickFactoryReset() = factoryResetModal.updateVisibility(true)

    fun onDismissFactoryReset() = factoryResetModal.updateVisibility(false)

    fun onFactoryReset() {
        factoryResetModal.updateVisibility(false)
        viewModelScope.launch { factoryReset() }
    }

    /** The location sheet's continue asks the system to turn location on. */
    fun turnOnLocation(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        bluetoothDiscovery.requestLocationEnable { launcher.launch(it) }
    }

    /** The location and Bluetooth sheets' close: both close, and the screen stays. */
    fun onCloseBottomSheet() = updateState { copy(showBluetoothBottomSheet = false, showLocationBottomSheet = false) }

    fun onCloseRationaleBottomSheet() = updateState { copy(showRationaleBottomSheet = false) }

    /** The permissions are granted or Bluetooth was asked to turn on: the Bluetooth sheet stays only while it is off. */
    fun onAllSet() = updateState {
        copy(requestPermissions = false, showBluetoothBottomSheet = !bluetoothDiscovery.isBluetoothEnabled)
    }

    /** The permissions are refused for good: the question gives way to the rationale sheet. */
    fun onRationaleRequired() = updateState { copy(requestPermissions = false, showRationaleBottomSheet = true) }

    fun onPermissionDismissed() = updateState { copy(requestPermissions = false) }

    fun onCloseConnectionErrorBottomSheet() = updateState { copy(showConnectionErrorBottomSheet = false) }

    /**
     * The initial state uses every default: no device and an Error(null) status.
     */
    override val uiState get() = WearableInfoUiState()
}
