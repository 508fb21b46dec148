/*
 * Calls bleSdk.a() on a Bluetooth adapter state broadcast when the adapter is missing or not
 * enabled. It logs any exception instead of letting it escape onReceive.
 */
package renlerel

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chipper2.EventLogger
import com.jstyle.blesdk2025.a_2

internal class StateChangeReceiver(
    private val bluetoothAdapter: BluetoothAdapter?,
    private val bleSdk: a_2?,
    private val logger: Lazy<EventLogger>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            val intent_action = intent.action ?: return
            if (intent_action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // The adapter is checked live rather than read from the intent extras, so a null
                // adapter also triggers bleSdk.a().
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled
                ) {
                    bleSdk?.a()
                }
            }
        } catch (exception: Exception) {
            logger.value.error(
                "failed receiving broadcast disconnection: " + exception.message,
                throwable = exception
            )
        }
    }


}
