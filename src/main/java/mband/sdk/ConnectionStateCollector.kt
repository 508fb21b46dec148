package mband.sdk

/**
 * Pairs the connecting flag with the device for emitConnectionState.
 */
internal fun connectionStateCollector(isConnecting: Boolean, device: jM.g_2?)
    = Pair(isConnecting, device)
