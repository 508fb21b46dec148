/*
 * Gives the view model the permission state and the screen's activity launchers, so the view model
 * can open settings, ask for location services to be enabled or start a settings intent itself. It
 * then connects to the sensor if the isBluetooth flag was set, the current state is the Bluetooth
 * permission step and location services were requested. Otherwise it calls goToIntroStep with no
 * step given. Finally, on the permission and cleaning steps, it clears the flag.
 */
package game.intro

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import evvevio.EvveVioStepsUiState

@OptIn(ExperimentalPermissionsApi::class)
class GameIntroStepScreenLaunchCoroutine(
    private val viewModel: GameIntroStepsViewModel,
    private val bloomSensorChecker: MultiplePermissionsState,
    private val launchResult: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val launchIntent: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val value: EvveVioStepsUiState,
    private val isBluetooth: MutableState<Boolean>,
    private val launchSettings: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) {

    suspend fun invokeSuspend() {
        // Read before the flag is reset at the end, so the connect decision uses the value from
        // the previous permission check.
        val bluetoothChecked = isBluetooth.value

        // Hands the screen's launchers over to the view model
        viewModel.sensor = bloomSensorChecker
        viewModel.onConnectedAction = { openSettings(context, launchSettings) }
        viewModel.enableLocationServicesAction = launchResult::launch
        viewModel.onSettingsIntentAction = launchIntent::launch

        if (bluetoothChecked && viewModel.state.value.isBluetoothPermissions && viewModel.locationServicesRequested) {
            viewModel.connectToSensor()
        } else {
            viewModel.goToIntroStep()
        }

        if (value.isBluetoothPermissions || value.isSensorCleaning) {
            isBluetooth.value = false
        }
    }

}
