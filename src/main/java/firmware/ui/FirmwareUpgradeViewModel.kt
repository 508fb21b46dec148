/*
 * Drives the firmware upgrade screen. On creation it stamps the throttle time, stores the paired
 * device and then starts the update. Download events from wearFirmware are mapped onto
 * FirmwareUpgradeUiState, and updateJob keeps more than one update flow from running at once.
 */
package firmware.ui

import androidx.lifecycle.viewModelScope
import app.ext.onSuccess
import app.preferences2.WearablePreferences
import app.navigation12.BaseStateViewModel
import firmware.DownloadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import firmware3.WearFirmware
import java.util.Date

class FirmwareUpgradeViewModel(
    private val wearablePreference: WearablePreferences,
    private val wearFirmware: WearFirmware,
    val stringProvider: LocalizedStrings
) : BaseStateViewModel<FirmwareUpgradeUiState>() {
    private var updateJob: Job? = null

    init {
        viewModelScope.launch {
            wearablePreference.autoNavigationThrottle.writeTimestamp(Date())

            val wearableInfo = wearablePreference.wearableInfo.readWearablePaired()
            state.value = state.value.copy(device = wearableInfo)

            startFirmwareUpdate()
        }
    }

    override val uiState get() = FirmwareUpgradeUiState()

    /**
     * Does nothing while updateJob is set, including after completion, so a second call never
     * starts a parallel download. For example, Started sets isLoading to true with no progress,
     * Progress with 42 sets progress to 42, and Completed clears loading and sets success.
     */
    fun startFirmwareUpdate() {
        if (updateJob == null) {
            updateJob = wearFirmware.startFirmwareUpdate()
                .onSuccess { downloadProgress ->
                    when (downloadProgress) {
                        is DownloadState.Started -> {
                            state.value = state.value.copy(isLoading = true, progress = null)
                        }
                        is DownloadState.Progress -> {
                            state.value = state.value.copy(progress = downloadProgress.percentage)
                        }
                        is DownloadState.Completed -> {
                            state.value = state.value.copy(isLoading = false, progress = null, success = true)
                        }
                    }
                }.catch {
                    // Clearing the job after a failure lets a later call start the update again.
                    updateJob?.cancel()
                    updateJob = null
                }.launchIn(viewModelScope)
        }
    }
}
