/*
 * Copies whether all requested permissions are granted into the shared isBluetooth flag. It does
 * this only while the state is on the Bluetooth permission step or the sensor cleaning step; on
 * any other step the flag keeps its value.
 */
package game.intro

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import evvevio.EvveVioStepsUiState

@OptIn(ExperimentalPermissionsApi::class)
class GameIntroStepScreenCoroutine(
    private val value: EvveVioStepsUiState,
    private val bloomSensorChecker: MultiplePermissionsState,
    private val isBluetooth: MutableState<Boolean>
) {

    suspend fun invokeSuspend() {
        if (value.isBluetoothPermissions || value.isSensorCleaning) {
            isBluetooth.value = bloomSensorChecker.allPermissionsGranted
        }
    }

}
