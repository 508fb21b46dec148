/*
 * Handles each connection-state value passed to invoke by updating the view model's started flag
 * and calling its bluetooth manager. Ordinals other than 0, 3, 4 and 5 match no branch and change
 * nothing. The started flag ties the branches together: ordinal 3 sets it, and ordinal 0 acts only
 * while it is set, then clears it, so a repeated 0 does nothing.
 */
package app.navigation2

import app.lifecycle.PermissionsState
import welsaro.WelsaRoViewModel
import app.sessiondata.SessionTimeTracker
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType

/** Translates Bluetooth connection-state changes into session-preview navigation and logging side effects. */
class ConnectionStateHandler(
    private val sessionViewModel: WelsaRoViewModel,
    private val featureFlags: PermissionsState,
    private val sessionTimer: SessionTimeTracker,
) : Function1<ConnectionChangeState, Unit> {

    override fun invoke(connectionState: ConnectionChangeState) {
        val bluetoothManager = sessionViewModel.bluetoothManager

        // Branches on the declaration position of the state.
        when (connectionState.ordinal) {
            0 -> if (sessionViewModel.started) {
                sessionViewModel.started = false
                bluetoothManager.onConnectionType(ConnectionType.RECONNECTION_MASKED.value)
            }

            3 -> {
                val force = featureFlags.isGranted()
                val duration = sessionTimer.duration
                // True only when duration lies between zero and the clock's elapsed value, both
                // ends included. For example, duration 500 with elapsed 1200 gives true, while -1
                // or 1500 gives false.
                val logSession = duration in 0..sessionTimer.clock.elapsed()
                sessionViewModel.started = true
                bluetoothManager.onLevelChanged("session_preview")

                // The range check takes priority, so isGranted() and isConnected matter only when
                // it fails.
                if (logSession) {
                    sessionViewModel.sessionDataLogger.logLowBattery(true)
                    sessionViewModel.navigate(SessionDestinations.expiredSessionDestination)
                } else if (force && bluetoothManager.isConnected) {
                    bluetoothManager.refreshState()
                } else {
                    bluetoothManager.onStop()
                }
            }

            4, 5 -> {
                val force = featureFlags.isGranted()
                bluetoothManager.disconnect()
                bluetoothManager.onConnectionTypeChanged(ConnectionType.RECONNECTION)
                bluetoothManager.onResume()
                // This uses the same fallback as the ordinal 3 branch: it refreshes only when both
                // isGranted() and isConnected hold, and otherwise stops.
                if (force && bluetoothManager.isConnected) bluetoothManager.refreshState() else bluetoothManager.onStop()
            }
        }
    }
}
