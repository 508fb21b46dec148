package wear.fitbit

import app.fitbit.FitbitAccount
import app.fitbit.FitbitAuthFlow
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import wear.WearableConnection
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException

/**
 * The Fitbit's connection: the account's Fitbit sign-in stands for the device. Pairing it ([observeState]) signs in
 * (FitbitAuthFlow.login, in a browser, back through its redirect); it is connected while the sign-in's token is valid.
 */
class FitbitWearImpl(
    private val client: FitbitAccount,
    private val api: FitbitAuthFlow,
) : WearableConnection {
    /**
     * The device argument is ignored, and a single result is emitted that reflects only whether
     * the account's token is currently valid.
     */
    override fun observeDevice(device: Device): Flow<Result2<Unit>> = flow {
        emit(isConnected())
    }

    suspend fun unpair2(): Result2<Unit> = Result2.SUCCESS_UNIT

    suspend fun isSupported(): Boolean = true
    override suspend fun unpair(): Boolean = false

    suspend fun readValue(): Result2<Int> = Result2.Success(0)

    override suspend fun disconnectAsync(): Boolean = false

    override val connectionState: Flow<ConnectionState>
        get() = client.validityFlow
            .transform { isTokenValid ->
                when (isTokenValid) {
                    true -> emit(ConnectionState.CONNECTED)
                    else -> {
                        // CONNECTING is emitted before the refresh so collectors see progress
                        // while refreshToken suspends. After a successful refresh nothing more is
                        // emitted here, so the state stays CONNECTING until the validity flow
                        // emits again.
                        emit(ConnectionState.CONNECTING)
                        // A failed token refresh leaves the device disconnected
                        if (api.refreshToken() !is Result2.Success) {
                            emit(ConnectionState.DISCONNECTED)
                        }
                    }
                }
            }

    /**
     * Pairing ignores the device and emits the login result once.
     */
    override fun observeState(device: Device?): Flow<Result2<Unit>> = flow {
        emit(api.login())
    }

    override suspend fun syncData(): Result2<Unit> = Result2.SUCCESS_UNIT

    suspend fun forget(): Result2<Unit> {
        return try {
            // Any exception from logout but a cancellation is turned into FAILURE instead of propagating.
            api.logout()
            Result2.SUCCESS_UNIT
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResultFallback
        }
    }

    override suspend fun stopScan(): Boolean {
        return false
    }

    override suspend fun updateFirmware(): Result2<Unit> = Result2.SUCCESS_UNIT

    /** Connected while the sign-in's token is valid. */
    override suspend fun connect(): Result2<Unit> = isConnected()

    /** A Fitbit is not searched for: its sign-in pairs it. */
    override suspend fun startScan(): Result2<Unit> = ApiResultFallback

    override suspend fun pair(): Boolean = false

    override fun disconnect(): Result2.Success<Unit> = Result2.SUCCESS_UNIT

    suspend fun isConnected(): Result2<Unit> {
        return if (client.validityFlow.first()) {
            Result2.SUCCESS_UNIT
        } else {
            ApiResultFallback
        }
    }
}
