/*
 * Keeps wearable status in one mutable flow that is exposed read-only as state. init copies the
 * client's connection state into it, and connect runs the use case while StateCollector tracks
 * loading. isReady requires both location and Bluetooth to be enabled.
 */
package wearable.connection

import app.result.Result2 as Result
import bluetooth.BleScanner
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import wear.WearableConnection
import wear.WearableConnectionStatus
import wearable.usecases.ConnectWearableUseCase

class WearableConnectionManager internal constructor(
    internal val sdk: BleScanner,
    private val connectionSource: ConnectWearableUseCase,
    private val wearableClient: WearableConnection
) {

    val mutableState: MutableStateFlow<WearableConnectionStatus> = MutableStateFlow(
        WearableConnectionStatus()
    )

    val state: StateFlow<WearableConnectionStatus> = mutableState

    fun isReady() = sdk.isLocationEnabled && sdk.isBluetoothEnabled

    suspend fun connect(block: (Result<Unit>) -> Unit) {
        connectionSource.connect().collect(
            StateCollector(block, this)
        )
    }

    fun getConnectionState() = state.value.connectionState

    /**
     * This call does not return while the client flow keeps emitting. Each new state replaces only
     * connectionState and keeps the loading flag.
     */
    suspend fun init() {
        wearableClient.connectionState.collectLatest {
            mutableState.value =
                mutableState.value.copy(
                    connectionState = it
                )
        }
    }

    /**
     * Blocks the calling thread until the client flow yields its first value, then compares that
     * value with CONNECTED.
     */
    fun isWearableConnected() = runBlocking { wearableClient.connectionState.first() == ConnectionState.CONNECTED }
}
