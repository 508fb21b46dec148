package enrollment.wearable

import app.ext.toJson2
import app.navigation18.TransitionFactory
import app.result.Result2

/**
 * Checks whether a wearable is already connected and routes to the connected screen or back to the
 * selection screen.
 */
internal class OnConnectButtonClickCoroutine(
    private val viewModel: WearableSearchViewModel
) {

    suspend operator fun invoke() {
        val stateHolder = viewModel.state
        // Loading is shown only while isConnected() runs and is cleared before navigating on
        // either branch.
        stateHolder.value.value = stateHolder.value.value.copy(isLoading = true)

        val wearOS = viewModel.wearOS
        val result = wearOS.isConnected()

        stateHolder.value.value = stateHolder.value.value.copy(isLoading = false)

        // A failed call and an empty device list both go to the selection screen; with several
        // devices, only the first device's name is used.
        if (result is Result2.Success && result.data.isNotEmpty()) {
            val name = result.data.first().name
            val deviceId = viewModel.args.deviceId
            viewModel.navigateWith(DeviceConnectedDest(deviceName = name, deviceId = deviceId))
        } else {
            val welreRel = viewModel.state.value.welreRel
            val deviceId = viewModel.args.deviceId
            viewModel.navigateWith(
                TransitionFactory.navigate(
                    WearableSelectedDest(
                        deviceId = deviceId,
                        extra = welreRel.toWearableInfo().toJson2()
                    )
                )
            )
        }
    }
}
