/*
 * Bundles the connecting flag and the optional client into one pair.
 */
package mband.sdk

import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt

internal fun connectionStateCollector(isConnecting: Boolean, device: ClientBleGatt?)
    = Pair(isConnecting, device)
