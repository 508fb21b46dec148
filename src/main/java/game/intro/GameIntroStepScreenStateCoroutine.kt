/*
 * Reacts to the intro step held in value. On the Bluetooth permission step, it flags the view
 * model when the device lacks Bluetooth LE. It then takes exactly one action: a firmware update
 * starts the delayed rediscovery; an already connected sensor before connecting jumps to
 * SENSOR_CONNECTING; a connected sensor while connecting or turning on runs the connected
 * handling; and any other step before or during connecting starts a connection.
 */
package game.intro

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.game.common.evvevio.EvveVioStep
import evvevio.EvveVioStepsUiState
import kotlinx.coroutines.launch

class GameIntroStepScreenStateCoroutine(
    private val value: EvveVioStepsUiState,
    private val context: Context,
    private val viewModel: GameIntroStepsViewModel
) {

    suspend fun invokeSuspend() {
        val connectionState = viewModel.connectionState
        if (value.isBluetoothPermissions) {
            val packageManager = context.packageManager
            if (packageManager.hasSystemFeature("android.hardware.bluetooth_le").not()) {
                viewModel.isBluetoothUnsupported = true
            }
        }
        if (value.isFirmwareUpdate) {
            viewModel.viewModelScope.launch {
                DiscoverAfterFirmwareUpdateDelayCoroutine(viewModel).invokeSuspend()
            }
        } else if (
            value.isBeforeConnecting &&
            (
                    connectionState.value == ConnectionChangeState.CONNECTED_CHECKING_DATA ||
                    connectionState.value == ConnectionChangeState.CONNECTED_DATA_CHECKED
            )
        ) {
            // Checked against the view model's current state, not the value snapshot given to this
            // class.
            if (viewModel.state.value.isBeforeConnecting) {
                viewModel.goToIntroStep(EvveVioStep.SENSOR_CONNECTING)
            }
        } else if (value.isConnectingOrTurningOn && viewModel.isConnected()) {
            viewModel.viewModelScope.launch {
                OnSensorConnectedCoroutine(viewModel).invokeSuspend()
            }
        } else if (value.isBeforeOrConnecting) {
            viewModel.connectToSensor()
        }
    }

}
