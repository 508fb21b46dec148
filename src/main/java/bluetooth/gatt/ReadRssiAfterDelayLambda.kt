package bluetooth.gatt

import android.bluetooth.BluetoothGatt
import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspends for one second, without blocking a thread, before asking for the remote RSSI.
 */
internal class ReadRssiAfterDelayLambda(
  private val gatt: BluetoothGatt
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(DateUtils.SECOND_IN_MILLIS)

    /* After requesting this, the appropriate callback will be called with the result. */
    @Suppress("MissingPermission", "MagicNumber")
    gatt.readRemoteRssi()
  }
}
