/*
 * Declares the contract for a Bluetooth connection controller. Callers observe state, levels,
 * connection status and battery through flows, query enablement and connection, and drive the
 * session through retry, disconnect, clear and navigation. Lifecycle and UI callbacks have empty
 * defaults, and two companion extensions are built only from other members.
 */
package app.bluetooth2

import android.content.Intent
import app.bluetooth.BluetoothUuids
import app.sensor.SensorCalibrationDataLog
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import devices.bloom.BloomSensor
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

interface BluetoothManager2 {

    fun onFinish()

    fun getNavigator(): SensorCalibrationDataLog?

    fun observeState(): MutableStateFlow<*>

    fun disconnect()

    fun getCurrentSession() : BloomSensor?

    fun showError(macAddress: String?)

    fun clearSession()

    fun onRetry()

    fun navigate(navigateToSettingsOrBtConnection: (() -> Unit)?, shouldBtConnectionOverlaydown: Boolean)

    fun observeBatteryLevel(): StateFlow<Int?>

    fun getCount(): Int

    fun observeLevels(): MutableStateFlow<*>

    fun observeConnectionStatus(): MutableStateFlow<*>

    fun isEnabled(): Boolean

    fun isConnected(): Boolean

    fun getSettingsIntent(): Intent?

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onCancel() {}

    fun onDestroy() {}

    fun onReconnect() {}

    /**
     * These default bodies do nothing, so an implementation that does not override them ignores
     * the call.
     */
    fun onConnectionType(connectionType: String) {
        // Stub
    }

    fun onLevelSelected(levelCode: String) {
        // Stub
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        // Stub
    }

    fun onLevelChanged(levelCode: String) {
        // Stub
    }

    fun onTimeout(value: Duration){
        // Stub
    }
    fun onConnectionTypeChanged(connectionType: ConnectionType) {}

    fun requestEnableLocation(enableLocationServicesAction: (IntentSenderRequest) -> Unit) {}

    companion object {
        /**
         * Passes the current session's MAC address to showError, and passes null when there is no
         * session.
         */
        fun BluetoothManager2.refreshState() =
            showError(getCurrentSession()?.macAddress)

        /**
         * Passes the shared connectTimeout value to onTimeout, which has no effect unless the
         * implementation overrides it.
         */
        fun BluetoothManager2.clearTimeout() = onTimeout(BluetoothUuids.connectTimeout)
    }
}
