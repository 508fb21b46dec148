/*
 * Reports the target version to the backend with the flag set to false. If the request returns an
 * error, the same data is stored in preferences instead. An unset target version is sent as an
 * empty string.
 */
package firmwareupdate

import app.result.Result2
import devices.bloom.ConfirmFirmwareUpdateData

internal class ResetSuspend(private val manager: FirmwareUpdateManager) {
    suspend fun invoke() {
        val response = manager.deviceConnection.requestData(
            manager.getUserId(),
            manager.targetVersion ?: "",
            false
        )
        if (response is Result2.ErrorResult) {
            manager.bloomPreferences.firmwareUpdateData.set(
                ConfirmFirmwareUpdateData(manager.getUserId(), manager.targetVersion ?: "", false)
            )
        }
    }
}
