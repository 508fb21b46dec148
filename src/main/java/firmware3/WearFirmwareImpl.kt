/*
 * Forwards each firmware call to the implementation the factory picks for the currently paired
 * wearable. The device is read from preferences on every call, and no implementation is kept
 * between calls.
 */
package firmware3

import app.ext.filterSuccess
import app.preferences2.WearablePreferences
import firmware.DownloadState
import firmware.PendingFirmwareUpdate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

internal class WearFirmwareImpl @Inject constructor(
  private val wearablePreference: WearablePreferences,
  private val wearFirmwareFactory: WearFirmwareFactory,
) : WearFirmware {

  /**
   * Wrapping in flow defers the device lookup until collection starts, so each collector gets the
   * implementation that matches the device paired at that moment.
   */
  override fun startFirmwareUpdate(): Flow<app.result.Result2<DownloadState>> = flow {
    emitAll(get().startFirmwareUpdate())
  }

  override suspend fun checkPending(): app.result.Result2<Boolean> =
    get().checkPending()

  // Switches to the matching firmware every time the paired wearable changes.
  override fun pendingUpdate(): Flow<app.result.Result2<PendingFirmwareUpdate?>> =
    wearablePreference.wearableInfo.wearablePairedFlow()
      .transformLatest { wearable ->
        emitAll(get().pendingUpdate())
      }.distinctUntilChanged().filterSuccess()

  /**
   * Re-reads the stored paired wearable on each call, so a pairing change is seen by the next
   * call.
   */
  private suspend fun get(): WearFirmware {
    val wearable = wearablePreference.wearableInfo.readWearablePaired()
    return wearFirmwareFactory.create(wearable)
  }

}
