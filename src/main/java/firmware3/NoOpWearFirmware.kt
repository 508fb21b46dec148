/*
 * Answers every firmware call without doing any work: starting an update yields one successful
 * completed download, the pending check reports false, and the pending-update stream emits a
 * single successful null and then ends.
 */
package firmware3

import firmware.DownloadState
import firmware.PendingFirmwareUpdate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class NoOpWearFirmware @Inject constructor() : WearFirmware {

  override fun startFirmwareUpdate(): Flow<app.result.Result2<DownloadState>> =
    flowOf(app.result.Result2.Success(DownloadState.Completed))

  override suspend fun checkPending(): app.result.Result2<Boolean> =
    app.result.Result2.Success(
      false
    )

  override fun pendingUpdate(): Flow<app.result.Result2<PendingFirmwareUpdate?>> =
    flowOf(app.result.Result2.Success(null))
}
