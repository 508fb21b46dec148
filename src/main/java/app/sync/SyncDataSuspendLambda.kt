/*
 * Runs a session sync, then reports any stored firmware update record to the remote source. The
 * record is cleared only when that request succeeds, so a failed report is sent again on a later
 * call.
 */
package app.sync

import app.result.Result2

class SyncDataSuspendLambda(private val ownerSyncManager: SyncManager) {
    suspend fun syncData() {
        ownerSyncManager.repository.sync()

        val pendingItem = ownerSyncManager.bloomPreferences.firmwareUpdateData.get()
        if (pendingItem == null) {
            return
        }

        val result =
            ownerSyncManager.remoteSource.requestData(pendingItem.serialNumber, pendingItem.firmwareVersion, pendingItem.isInstalled)
        if (result is Result2.Success) {
            ownerSyncManager.bloomPreferences.firmwareUpdateData.clear()
        }
        return
    }
}
