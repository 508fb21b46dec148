/*
 * Reacts to each Bluetooth connection state change by updating the GameViewModel. It reports
 * reconnections and disconnections, logs Bluetooth events while the game runs, and moves the
 * exercise on or sends it to a retry screen. As a function object, it can be passed as the
 * collector of a connection state stream. Every branch reads the view model's current state, so
 * the order of calls within a case decides which checks see which state.
 */
package app.navigation2

import app.chat.modules.StateUpdateConfigurator
import app.game.model.ExerciseDestination
import app.game.model.OverlayState
import app.game.viewmodel.GameViewModel
import app.lifecycle.MultiplePermissionsState
import app.sensor.SessionTimeTracker
import com.talratix.guarda.bloom.navigation.ExerciseNavigation
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.game.ui.gameengine.state.GameState
import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType

class ConnectionStateHandler2(
    private val viewModel: GameViewModel,
    private val connectionFlag: MultiplePermissionsState,
    private val sensorState: SessionTimeTracker
) : (ConnectionChangeState) -> Unit {
    override fun invoke(connectionChangeState: ConnectionChangeState) {
        when (connectionChangeState) {
            ConnectionChangeState.CONNECTED -> {
                // Only a started session reports a reconnection. The type is RECONNECTION when the
                // connection-lost overlay is showing, and RECONNECTION_MASKED otherwise.
                if (!viewModel.state.value.isNotStarted) {
                    viewModel.bluetoothManager.cancelReconnection()
                    viewModel.onReconnected(
                        (if (viewModel.state.value.currentGameModal == OverlayState.ConnectionLost) ConnectionType.RECONNECTION
                        else ConnectionType.RECONNECTION_MASKED).value
                    )
                    if (viewModel.state.value.isRunning) {
                        viewModel.sessionEventsManager.logBluetoothEvent(EventType.BLUETOOTH_RECOVERED_CONNECTION)
                    }
                }
                // In the exercise sequence, outside the initial calibration, the first state that
                // matches among paused, calibrating and started picks the next step. Each return
                // stops the later checks from running.
                if (viewModel.state.value.currentScreen == ExerciseDestination.ExerciseSequence && viewModel.state.value.isLokiInitialCalibration.not()) {
                    // A paused game stays paused: interaction, feedback and the running flag are
                    // switched off, and the pause menu is shown.
                    if (viewModel.state.value.isPaused) {
                        viewModel.setInteractionEnabled(false)
                        viewModel.showDialog(StateUpdateConfigurator(false, 1))
                        viewModel.feedbackPlayer.stop()
                        viewModel.setExerciseRunning(false)
                        viewModel.updateGameOverlay(OverlayState.PauseMenu)
                        return
                    }
                    if (viewModel.state.value.isCalibrating) {
                        viewModel.clearOverlay()
                        viewModel.startContractingPhase()
                        return
                    }
                    if (viewModel.state.value.isStarted) {
                        viewModel.clearOverlay()
                        viewModel.enterGameState(GameState.CALIBRATION_INSTRUCTIONS)
                    }
                }
            }

            ConnectionChangeState.DISCONNECTED -> {
                val permissionsGranted = connectionFlag.allPermissionsGranted
                val now = sensorState.clock.elapsedRealtime()
                val lastSeen = sensorState.lastSeen
                // A disconnect counts only when lastSeen lies between 0 and now inclusive. For
                // example, a negative lastSeen, or one later than the clock, takes the path below
                // instead.
                val disconnected = lastSeen in 0..now
                if (!viewModel.state.value.isNotStarted) {
                    viewModel.updateConnectionState(viewModel.currentState())
                    if (viewModel.state.value.isRunning) {
                        viewModel.sessionEventsManager.logBluetoothEvent(EventType.BLUETOOTH_DISCONNECTED)
                    }
                }
                // This case goes to the retry screen with the progress bar visible. The exception
                // is the results screen of the last exercise, which returns without navigating.
                if (disconnected) {
                    if (viewModel.state.value.currentScreen == ExerciseDestination.ExerciseResults) {
                        val sessionConfigs = viewModel.sessionConfigs
                        // Results of the last exercise are shown without asking to retry
                        if (sessionConfigs != null && viewModel.roundIndex == sessionConfigs.exercises.lastIndex) return
                    }
                    viewModel.progressBarState.setVisible(true)
                    viewModel.navigateTo(ExerciseNavigation.RETRY)
                    return
                }
                // Here audio is muted for an active session, and the view model is told whether
                // permissions are granted.
                if (viewModel.isSessionActive()) {
                    viewModel.setAudioEnabled(false)
                }
                viewModel.onConnectionChanged(permissionsGranted)
            }

            // The link is dropped and the type set to reconnection. A new connect is tried only
            // when the connection-lost overlay is not already showing.
            ConnectionChangeState.NOT_FOUND_DEVICE, ConnectionChangeState.RECONNECTING_DISCONNECT -> {
                val permissionsGranted = connectionFlag.allPermissionsGranted
                viewModel.bluetoothManager.disconnect()
                viewModel.setConnectionType(ConnectionType.RECONNECTION)
                if (viewModel.state.value.currentGameModal != OverlayState.ConnectionLost) {
                    viewModel.bluetoothManager.connect()
                    viewModel.onConnectionChanged(permissionsGranted)
                }
            }
            // These states cause no change here.
            ConnectionChangeState.IDLE -> Unit
            ConnectionChangeState.BLUETOOTH_DISABLED -> Unit
            ConnectionChangeState.CONNECTING -> Unit
        }
    }
}
