/*
 * Abstract base view model that exposes a BluetoothManager2's observed streams and passes sensor
 * commands through to it. The settings intent and the four observation streams are read once, at
 * construction. A launched coroutine folds connection changes into a previous/current history.
 * trackSensorDisconnection uses that history to report a level change only when the state just
 * before the latest one was CONNECTED.
 */
package milelor

import androidx.lifecycle.viewModelScope
import app.bluetooth2.BluetoothManager2
import app.bluetooth2.BluetoothManager2.Companion.refreshState
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uistate.UiState
import app.navigation12.BaseStateViewModel

abstract class MileLorViewModel<T : UiState>(
    private val bluetoothManager: BluetoothManager2,
) : BaseStateViewModel<T>() {

    val intent = bluetoothManager.getSettingsIntent()
    val connectionState = bluetoothManager.observeConnectionStatus()
    val batteryLevel = bluetoothManager.observeBatteryLevel()
    val sensorState = bluetoothManager.observeState()
    val signalStrength = bluetoothManager.observeLevels()

    // Previous and current connection state, updated on every connection change.
    private var connectionHistory: StateFlow<ConnectionChangeStateHistory>? = null

    init {
        viewModelScope.launch {
            // The suspending stateIn waits for a first value. Until that coroutine runs,
            // connectionHistory stays null and trackSensorDisconnection does nothing. runningFold
            // emits the (null, null) seed first; after emissions A, CONNECTED and then B, the held
            // pair is (CONNECTED, B).
            connectionHistory = connectionState
                .runningFold(
                    ConnectionChangeStateHistory(
                        previous = null,
                        current = null,
                    ),
                ) { result, newValue ->
                    ConnectionChangeStateHistory(
                        previous = result.current,
                        current = newValue as ConnectionChangeState?,
                    )
                }
                .stateIn(viewModelScope)
        }
    }

    fun connectSensor(connect: Boolean, shouldNavigate: Boolean, action: (() -> Unit)?) {
        // True only when a connection is requested and this view model's connection state is not
        // CONNECTED. Navigation also needs the manager itself to report connected and enabled.
        val jumpIndex = connect && !isConnected()
        if (jumpIndex && bluetoothManager.isConnected() && bluetoothManager.isEnabled()) {
            bluetoothManager.navigate(action, shouldNavigate)
        }
    }

    fun isConnected(): Boolean {
        // Reads the current value of the observed connection stream and does not ask the manager
        // directly.
        return connectionState.value == ConnectionChangeState.CONNECTED
    }

    fun toggleScanning(on: Boolean) {
        // Any other case, including on = true while the manager is not connected, calls onStop.
        if (on && bluetoothManager.isConnected()) {
            bluetoothManager.refreshState()
        } else {
            bluetoothManager.onStop()
        }
    }

    fun setConnectionType(connectionType: ConnectionType) {
        bluetoothManager.onConnectionTypeChanged(connectionType)
    }

    fun trackSensorDisconnection(levelCode: String) {
        viewModelScope.launch {
            // Checks previous, not current, so the level is reported only for a change away from
            // CONNECTED.
            if (connectionHistory?.value?.previous == ConnectionChangeState.CONNECTED) {
                bluetoothManager.onLevelChanged(levelCode)
            }
        }
    }

    fun setConnectionTypeLabel(connectionType: String) {
        bluetoothManager.onConnectionType(connectionType)
    }
}
