/*
 * Adapts a BLE SDK object and injected command readers to RenleRelConfigApi for one wearable. The
 * connection state is a cold flow. It first emits a value derived from bleSdk.b(), then maps
 * integer arrays from the shared SubjectHolder subject to ConnectionState, and it keeps a
 * StateChangeReceiver registered while collected. connect() listens to the same subject, emitting
 * Loading and then one result per array. Battery and firmware reads run only when bleSdk.b() is
 * true, and several operations return fixed values.
 */
package renlerel

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import app.chipper2.EventLogger
import app.device.GetBatteryLevelCmd
import app.device.GetDeviceFirmwareVersionCmd
import app.device.RenleRelCmd
import app.receiver.registerReceiverCompat
import app.result.ApiResultFallback
import app.result.Result2
import app.util4.SubjectHolder
import builders.PacketParser
import com.jstyle.blesdk2025.BleService
import com.jstyle.blesdk2025.a_2
import com.talratix.guarda.domain.wearable.Device2
import com.talratix.guarda.wearable.common.ConnectionState
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import onboarding.logic.ActivityRepository
import miritec.BleCommandSender

class RenleRelImpl(
    private val context: Context,
    private val bleSdk: a_2?,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val batteryReader: GetBatteryLevelCmd,
    private val firmwareReader: GetDeviceFirmwareVersionCmd,
    private val vibrator: RenleRelCmd,
    private val deviceHolder: ActivityRepository,
) : RenleRelConfigApi {

    /**
     * Lazy, so EventLogger.DEBUG_LOGGER is only read when an error is first logged; the same Lazy
     * is shared with StateChangeReceiver.
     */
    private val logger = lazy { EventLogger.DEBUG_LOGGER }

    /**
     * Created once per instance but cold: each collector gets its own receiver registration and
     * subject subscription, all on Dispatchers.IO.
     */
    override val connectionState: Flow<ConnectionState> = connectionStateFlow()
        .flowOn(Dispatchers.IO)

    private fun connectionStateFlow() = channelFlow {
        // Seeds the flow before any subject event arrives; a null bleSdk counts as DISCONNECTED.
        trySend(
            if (bleSdk?.b() == true) {
                ConnectionState.CONNECTED
            } else {
                ConnectionState.DISCONNECTED
            }
        )
        val stateChangeReceiver =
            StateChangeReceiver(
                bluetoothAdapter = bluetoothAdapter,
                bleSdk = bleSdk,
                logger = logger
            )
        // Stays registered until awaitClose runs for this collection.
        context.registerReceiverCompat(
            receiver = stateChangeReceiver,
            filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            exported = false
        )
        val subscribe = SubjectHolder.instance.observeSubject().subscribe(
            {
                // Only index 1 is read, so each array needs at least two elements; for example [x,
                // 6] gives LOCAL_DISCONNECTED, and any value other than 4, 6 or 7 gives
                // DISCONNECTED.
                trySend(
                    when (it[1]) {
                        4 -> {
                            ConnectionState.CONNECTED
                        }

                        6 -> {
                            ConnectionState.LOCAL_DISCONNECTED
                        }

                        7 -> {
                            ConnectionState.REMOTE_DISCONNECTED
                        }

                        else -> {
                            ConnectionState.DISCONNECTED
                        }
                    }
                )
            },
            Functions.c
        )
        // Runs on cancellation and undoes both registrations made for this collection.
        awaitClose {
            subscribe.dispose()
            context.unregisterReceiver(stateChangeReceiver)
        }
    }


    override suspend fun getBatteryLevel(): Result2<Int> {
        if (bleSdk?.b() == true) {
            // Suspends 100 ms before delegating to batteryReader; a null bleSdk or a false b()
            // returns ApiResultFallback without any read.
            delay(100)
            return batteryReader.getBatteryLevel()
        } else {
            return ApiResultFallback
        }
    }

    /**
     * Same as connect, with no teardown or reset first.
     */
    override fun reconnect(device: Device2): Flow<Result2<Unit>> {
        return connect(device)
    }

    override fun connect(device: Device2): Flow<Result2<Unit>> = channelFlow {
        // When bleSdk.b() is already true, Success is emitted and the flow closes without
        // subscribing.
        if (bleSdk?.b() == true) {

            trySend(Result2.Success(data = Unit))
            close()
            return@channelFlow
        }
        // A null adapter is treated like a disabled one.
        if (bluetoothAdapter?.isEnabled != true) {
            trySend(ApiResultFallback)
            close()
            return@channelFlow
        }
        // Subscribing before the request below lets events it triggers reach this flow; 31 at
        // index 3 gives Success, anything else gives ApiResultFallback, and the flow stays open
        // emitting one result per array.
        val subscribe = SubjectHolder.instance.observeSubject().subscribe(
            { value2: IntArray ->
                trySend(
                    when (value2[3]) {
                        31 -> {
                            Result2.Success(data = Unit)
                        }

                        else -> {
                            ApiResultFallback
                        }
                    }
                )
            }, Functions.c
        )

        trySend(Result2.Loading)
        if (bleSdk != null) {
            val address = device.address
            // The request is only made when bleSdk.d.isEnabled is true, the address is neither
            // null nor empty and b() is false; otherwise the flow just emits Loading and waits.
            if (bleSdk.d.isEnabled && !TextUtils.isEmpty(address) && !bleSdk.b()) {
                // Connect right away when the BLE service is bound, otherwise keep the address for later
                val bleService: BleService? = bleSdk.b
                if (bleService == null) {
                    bleSdk.a = address
                } else {
                    bleService.b(bleSdk.e, address)
                }
            }
        }

        // Results never close this flow; only the collector's cancellation ends it.
        awaitClose { subscribe.dispose() }
    }.flowOn(Dispatchers.IO)



    /**
     * Reports Success even when bleSdk is null, without checking what bleSdk.a() did.
     */
    override fun disconnect(): Result2<Unit> {
        bleSdk?.a()
        return Result2.Success(data = Unit)
    }


    /**
     * Delegates to disconnect and ignores its result.
     */
    override suspend fun forget(): Result2<Unit> {
        disconnect()
        return Result2.SUCCESS_UNIT
    }

    /**
     * stopScan, pair and unpair always report true and disconnectAsync reports false, without
     * touching the SDK.
     */
    override suspend fun stopScan(): Boolean {
        return true
    }



    override suspend fun factoryReset(): Result2<Unit> {
        return try {
            // Builds a 16-byte packet with 18 in byte 0 and zeros elsewhere, then hands it to
            // PacketParser.setChecksum before sending.
            val bArr = ByteArray(16)
            val b = 18.toByte()
            bArr[0] = b
            PacketParser.setChecksum(bArr)
            val buffer = bArr
            // Any exception, including a ClassCastException when deviceHolder.delegate is not an
            // a_2, becomes ApiResultFallback.
            BleCommandSender().send(deviceHolder.delegate as a_2, buffer, "12")
        } catch (_: Exception) {
            ApiResultFallback
        }
    }


    override suspend fun disconnectAsync(): Boolean {
        return false
    }

    override suspend fun vibrate(): Result2<Unit> {
        return try {
            // Sends 1 to the RenleRelCmd and maps any exception to ApiResultFallback.
            vibrator.sendCommand(1)
        } catch (_: Exception) {
            ApiResultFallback
        }
    }

    override suspend fun getFirmwareVersion(): Result2<String> {
        // Same gating and 100 ms pause as getBatteryLevel.
        if (bleSdk?.b() == true) {
            delay(100)
            return firmwareReader.getDeviceFirmwareVersion()
        } else {
            return ApiResultFallback
        }
    }

    override suspend fun pair(): Boolean {
        return true
    }

    override suspend fun unpair(): Boolean {
        return true
    }
}
