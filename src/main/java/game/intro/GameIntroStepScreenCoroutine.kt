package game.intro

import androidx.compose.runtime.MutableState
import sensor.BloomSensorChecker

class GameIntroStepScreenCoroutine(
    private val value: EvveVioStepsUiState,
    private val bloomSensorChecker: BloomSensorChecker,
    private val isBluetooth: MutableState<Boolean>
) {

    suspend fun invokeSuspend() {
        // The sensor check runs only on the Bluetooth permission or sensor cleaning steps. On
        // other steps isBluetooth keeps its value.
        if (value.isBluetoothPermissions || value.isSensorCleaning) {
            isBluetooth.value = bloomSensorChecker.bloomSensorChecked()
        }
    }

}
