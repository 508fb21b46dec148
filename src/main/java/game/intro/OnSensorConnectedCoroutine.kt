package game.intro

import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.game.common.evvevio.EvveVioStep
import extensions.orFalse

class OnSensorConnectedCoroutine(
    private val viewModel: GameIntroStepsViewModel
) {

    suspend fun invokeSuspend() {
        val sessionDataLogger = viewModel.sessionDataLogger
        val bluetoothManager = viewModel.bluetoothManager

        val batteryLevel = viewModel.batteryLevel.value
        // A null battery level skips this check. At or below the minimum, the sensor is
        // disconnected and the connection problems are shown.
        if (batteryLevel != null && batteryLevel <= viewModel.batteryConfigs.getThreshold()) {
            sessionDataLogger.logLowBattery(false)
            bluetoothManager.disconnect()
            viewModel.navigateTo(SessionDestinations.gameLoadingDirection)
            return
        }

        // The firmware check runs only once per session: whether it flashed a new image is kept.
        if (viewModel.firmwareUpdateAction == null) {
            viewModel.firmwareUpdateAction = viewModel.firmwareUpdateManager.startUpdateAsync { bluetoothManager.getCount() }
        }

        // The second argument is true only when the live step is SENSOR_CONNECTING.
        viewModel.goToIntroStep(
            if (viewModel.firmwareUpdateAction.orFalse()) EvveVioStep.SENSOR_FIRMWARE_UPDATE else EvveVioStep.SENSOR_CONNECTED,
            viewModel.state.value.currentStep == EvveVioStep.SENSOR_CONNECTING
        )
    }

}
