package game.intro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import evvevio.EvveVioStepsUiState
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import androidx.lifecycle.viewModelScope

/**
 * Handles a sensor connection timeout without data. Outside a firmware update the intro is finished.
 * During a firmware update the update is finished first: on success the sensor is reconnected,
 * otherwise the intro is finished.
 */
internal class SuspendLambdaImpl(
    private val viewModel: GameIntroStepsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The state is cast without a check; any other state type throws ClassCastException here.
        if (!(viewModel.state.value as EvveVioStepsUiState).isFirmwareUpdate) {
            viewModel.finishIntro()
            return
        }
        val updated = viewModel.firmwareUpdateManager.finishUpdate(
            state = true,
            onErrorComponentReset = { viewModel.resetSensor() }
        )

        if (updated) {
            viewModel.setConnectionType(ConnectionType.RECONNECTION_AFTER_UPDATE)
            viewModel.isBluetoothUnsupported = false
            // Discovery runs in viewModelScope, not in p1, so it is not cancelled when p1 ends,
            // and this call returns before discovery finishes.
            viewModel.viewModelScope.launch {
                viewModel.discoverAfterFirmwareUpdate()
            }
        } else {
            viewModel.finishIntro()
        }
    }
}
