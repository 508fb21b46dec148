/*
 * Collects the connected wearable device from the wearable preference as a flow. Each emitted
 * value, null included, is written into the state's connectedDevice, and the call suspends until
 * the flow completes.
 */
package app.activity2

import com.talratix.guarda.domain.wearable.WearableDevice

class ObserveConnectedDeviceLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.wearablePreference.value.observe().toFlow()
        val updateHandler = ConnectedDeviceUpdate(viewModel)
        flow.collect { updateHandler(it) }
    }

    class ConnectedDeviceUpdate(private val viewModel: ProfileViewModel) {
        suspend operator fun invoke(device: WearableDevice?) {
            val currentState = viewModel.state.value
            viewModel.state.value = currentState.copy(connectedDevice = device)
        }
    }
}
