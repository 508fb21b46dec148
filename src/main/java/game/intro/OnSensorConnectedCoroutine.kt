package game.intro

import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.game.common.evvevio.EvveVioStep
import common.extensions.orFalse

class OnSensorConnectedCoroutine(
    private val viewModel: GameIntroStepsViewModel
) {

    suspend fun invokeSuspend() {
        val sessionDataLogger = viewModel.sessionDataLogger
        val bluetoothManager = viewModel.bluetoothManager

        val batteryLevel = viewModel.batteryLevel.value
        // A null battery level skips this check. At or below the minimum, the sensor is
        // disconnected and the error sheet is shown.
        if (batteryLevel != null && batteryLevel <= viewModel.batteryConfigs.minimumLevel()) {
            sessionDataLogger.logLowBattery(false)
            bluetoothManager.disconnect()
            viewModel.navigateTo(SessionDestinations.errorSheet)
            return
        }

        // The firmware check runs only once per session
        if (viewModel.firmwareUpdateAction != null) {
            // A second pass only marks the sensor ready. The first pass stores the update result
            // instead.
            bluetoothManager.onSensorReady()
        } else {
            viewModel.firmwareUpdateAction = viewModel.firmwareUpdateManager.isUpdateAvailable {
                viewModel.onFirmwareUpdateProgress(it)
            }
        }

        // A null serial matches only when blockedSensorId is also null.
        if (bluetoothManager.connectedSensor()?.serialNumber() == viewModel.preferences.blockedSensorId) {
            sessionDataLogger.logLowBattery(false)
            bluetoothManager.disconnect()
            viewModel.navigateTo(SessionDestinations.errorSheet)
        } else {
            // The second argument is true only when the live step is SENSOR_CONNECTING.
            viewModel.goToIntroStep(
                if (viewModel.firmwareUpdateAction.orFalse())
                    EvveVioStep.SENSOR_FIRMWARE_UPDATE
                else
                    EvveVioStep.SENSOR_CONNECTED,
                viewModel.uiState.value.step == EvveVioStep.SENSOR_CONNECTING
            )
        }
    }

}
