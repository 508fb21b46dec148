/*
 * Loads the paired wearable and any pending firmware release into the info screen's state as soon
 * as the view model is created. Two coroutines run independently in viewModelScope, so neither
 * waits for the other: one records a throttle timestamp and then forces an update check, and the
 * other reads the paired device and then follows the pending-update stream.
 */
package firmware.ui

import androidx.lifecycle.viewModelScope
import app.ext.collectLatestSuccess
import app.preferences2.WearablePreferences
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import wearable.usecases.CheckPendingFirmwareUpdateUseCase
import firmware3.WearFirmware
import java.util.Date

class FirmwareUpgradeInfoViewModel(
    private val wearablePreference: WearablePreferences,
    private val wearFirmware: WearFirmware,
    private val firmwareUpdate: CheckPendingFirmwareUpdateUseCase,
) : BaseStateViewModel<FirmwareUpgradeInfoUiState>() {

    override val uiState get() = FirmwareUpgradeInfoUiState()

    init {
        viewModelScope.launch {
            wearablePreference.autoNavigationThrottle.writeTimestamp(Date())

            firmwareUpdate.checkForUpdate(alwaysCheckForUpdates = true)
        }

        viewModelScope.launch {
            val wearableInfo = wearablePreference.wearableInfo.readWearablePaired()
            state.value = state.value.copy(device = wearableInfo)

            wearFirmware.pendingUpdate().collectLatestSuccess { releaseInfo ->
                logger.info("pending firmware update: $releaseInfo")
                // Each release the stream delivers replaces pendingUpdate, and copy keeps whatever
                // device is already stored.
                state.value = state.value.copy(pendingUpdate = releaseInfo)
            }
        }
    }
}
