/*
 * Operations on wearable firmware, each result wrapped in Result2: starting an update, a one-shot
 * pending check, and a pending-update stream.
 */
package firmware3

import firmware.DownloadState
import firmware.PendingFirmwareUpdate
import kotlinx.coroutines.flow.Flow

interface WearFirmware {

  fun startFirmwareUpdate(): Flow<app.result.Result2<DownloadState>>

  suspend fun checkPending(): app.result.Result2<Boolean>

  fun pendingUpdate(): Flow<app.result.Result2<PendingFirmwareUpdate?>>
}
