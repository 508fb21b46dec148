/*
 * Handles a flow failure by reconnecting the SDK to the address it already holds.
 */
package mband.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class UpgradeFailureHandler(
    private val sdk: MBandSDK,
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable,
    ) {
        sdk.connect(sdk.address)
    }
}
