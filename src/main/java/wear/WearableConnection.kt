package wear

import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.flow.Flow

/**
 * One implementation per wearable OS, chosen through WearableConnectionFactory.
 */
interface WearableConnection {

    /**
     * Triggers the connection with the device
     */
    suspend fun connect(): Result2<Unit>

    /**
     * Listen to device events and connection
     */
    fun observeDevice(device: Device): Flow<Result2<Unit>>

    /**
     * Starts a scan for pairing a device
     */
    suspend fun startScan(): Result2<Unit>

    /**
     * Stops a device scan
     */
    suspend fun stopScan(): Boolean

    /**
     * Current device's state
     */
    val connectionState: Flow<ConnectionState>

    /**
     * Send the pairing command to the device
     */
    suspend fun pair(): Boolean

    /**
     * Send the unpairing command to the device
     */
    suspend fun unpair(): Boolean

    /**
     * Triggers the update on the connected device
     */
    suspend fun updateFirmware(): Result2<Unit>

    /**
     * Vibrates the connected device; a failure where the device offers no vibration.
     */
    suspend fun vibrate(): Result2<Unit> = ApiResultFallback

    /**
     * Defaults to success, so implementations with no state to clear need not override it.
     */
    suspend fun resetState(): Result2<Unit> = Result2.SUCCESS_UNIT

    /**
     * The connected device's battery level, in percent; a failure where the device reports none.
     */
    suspend fun readBatteryLevel(): Result2<Int> = ApiResultFallback

    /**
     * Whether the device can follow a workout; false where the device offers no workout.
     */
    suspend fun isWorkoutSupported(): Boolean = false

    /**
     * Broadcasts the device's state
     */
    fun observeState(device: Device?): Flow<Result2<Unit>>

    /**
     * Trigger the sync data from the device
     */
    suspend fun syncData(): Result2<Unit>

    /**
     * Triggers the disconnection with the device
     */
    suspend fun disconnectAsync(): Boolean
    /**
     * This call is synchronous, and its Result2.Success return type means callers need no failure
     * branch.
     */
    fun disconnect(): Result2.Success<Unit>
}
