/*
 * Collects the paired-wearable flow and writes each Boolean it emits into the view model's
 * wearableSetupDone, so the flag always holds the latest pairing state. The call stays suspended
 * for as long as the flow keeps running.
 */
package app.setup.ui2

import app.datastore.WearableFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Device connection observation coroutine launched by SetupViewModel.observeConnectedDevice.
 */
class ObserveConnectedDeviceCoroutine(
    private val viewModel: SetupViewModel
) {
    suspend operator fun invoke() {
        viewModel.wearablePreferences.wearableInfo.wearablePairedFlow()
            .collect(
                WearableFlowCollector<Any>(
                    FlowCollector { deviceConnected: Boolean ->
                        viewModel.wearableSetupDone = deviceConnected
                    },
                ),
            )
    }
}
