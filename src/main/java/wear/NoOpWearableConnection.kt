/*
 * WearableConnection that answers without contacting any device, handed out when no OS is known.
 * Action calls return ApiResultFallback or false, while resetState and disconnect report success.
 * The flows each hold one fixed value. vibrate, readBatteryLevel and isWorkoutSupported fall back
 * to the interface defaults.
 */
package wear

import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class NoOpWearableConnection @Inject constructor() : WearableConnection {
    override suspend fun connect(): Result2<Unit> = ApiResultFallback

    /**
     * A StateFlow never completes, so a collector receives ApiResultFallback once and then keeps
     * waiting.
     */
    override fun observeDevice(device: Device): Flow<Result2<Unit>> =
        MutableStateFlow(ApiResultFallback)

    override suspend fun startScan(): Result2<Unit> = ApiResultFallback

    override suspend fun stopScan(): Boolean = false

    /**
     * The getter builds a new flow on every read, so the state stays NOT_PAIR and nothing follows
     * it.
     */
    override val connectionState: Flow<ConnectionState>
        get() = MutableStateFlow(ConnectionState.NOT_PAIR)

    override suspend fun pair(): Boolean = false

    override suspend fun unpair(): Boolean = false

    override suspend fun updateFirmware(): Result2<Unit> = ApiResultFallback

    override suspend fun resetState(): Result2<Unit> = Result2.SUCCESS_UNIT

    override fun observeState(device: Device?): Flow<Result2<Unit>> =
        MutableStateFlow(ApiResultFallback)

    override suspend fun syncData(): Result2<Unit> = ApiResultFallback

    override suspend fun disconnectAsync(): Boolean = false

    override fun disconnect(): Result2.Success<Unit> = Result2.SUCCESS_UNIT
}
