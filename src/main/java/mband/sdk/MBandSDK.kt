package mband.sdk

import android.bluetooth.BluetoothDevice
import android.content.Context
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.managers.ImageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.coroutineScope
import app.mband.sdk.BleUuids
import app.result.Result2
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattServices
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import java.util.UUID
import com.talratix.guarda.wearable.mband.sdk.MBandStatus
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.server.main.ServerBleGatt

/**
 * The app's M-Band SDK: the band's GATT connection (Nordic's client) and its image manager, as the band's commands and
 * connection use them. [connect] opens the connection to a band's address (createConnection, which also opens the
 * phone's current-time service for the band, [server]) and says whether the band
 * answered connected; [connectionStateFlow] follows it, connecting while a connection is being opened. The band's
 * commands go to its write characteristic ([sendCommand], [sendMessage]); its replies come on its notify characteristic
 * ([bandResponseCharFlow]) and its stored data, in packets, on the second service's ([bandResponseStoredDataCharFlow],
 * [readStoredData]); its battery level is the standard battery service's ([readBatteryLevel]).
 */
class MBandSDK(val context: Context, val scope: CoroutineScope) {

    /** The address of the band last connected to. */
    var address: String? = null

    /** The band last connected to. */
    var bluetoothDevice: BluetoothDevice? = null

    /** The band's GATT connection, null before the first. */
    val connection = MutableStateFlow<ClientBleGatt?>(null)

    /** The phone's current-time GATT server for the band, opened with each connection. */
    var server: ServerBleGatt? = null

    /** The band's image transport and manager, set up with the connection. */
    var bleManager: McuMgrBleTransport? = null
    var imageManager: ImageManager? = null

    private val isConnecting = MutableStateFlow(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    val connectionStateFlow: Flow<MBandStatus> = ConnectionStatusFlow(
        combine(isConnecting, connection, ::connectionStateCollector).transformLatest { emitConnectionState(it) }
    )

    /** Connects to the band at [address]; true once it answered connected. */
    suspend fun connect(address: String): Boolean {
        isConnecting.value = true
        try {
            bluetoothDevice = (context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager)
                .adapter.getRemoteDevice(address)
            createConnection(address)
        } finally {
            isConnecting.value = false
        }
        return connection.value?.isConnected == true
    }

    private val discovery = Mutex()

    /** The band's services, discovered once on the current connection; null while there is none. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val servicesFlow: Flow<ClientBleGattServices?> = connection.flatMapLatest { gatt ->
        if (gatt == null) flowOf(null) else flow {
            discovery.withLock { if (gatt.services.value == null) gatt.discoverServices() }
            emitAll(gatt.services)
        }
    }

    /** The band's replies to the app's commands. */
    val bandResponseCharFlow: Flow<DataByteArray> = notifications(BleUuids.mbandServiceUuid, BleUuids.mbandNotifyUuid)

    /** The packets of the band's stored data. */
    val bandResponseStoredDataCharFlow: Flow<DataByteArray> = notifications(BleUuids.secondServiceUuid, BleUuids.secondNotifyUuid)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun notifications(service: UUID, characteristic: UUID): Flow<DataByteArray> = servicesFlow.flatMapLatest {
        it?.findService(service)?.findCharacteristic(characteristic)?.getNotifications() ?: flowOf()
    }

    /** Sends [command] and waits for the band's reply, [commandTimeout] at most. */
    suspend fun sendCommand(command: CMD_app): Result2<ByteArray> = sendMessage(command, commandTimeout)

    /** Sends [command] and waits for the band's reply, [timeoutMs] at most. */
    suspend fun sendMessage(command: CMD_app, timeoutMs: Long): Result2<ByteArray> =
        coroutineScope { sendMessageCommandCoroutine(this@MBandSDK, command, timeoutMs) }

    /** The band's stored data, its packets joined; empty when the band has none. */
    suspend fun readStoredData(): Result2<ByteArray> = coroutineScope { readStoredDataCoroutine(this@MBandSDK) }

    /** The band's battery level, in percent, from its battery service; null without a connection or that service. */
    suspend fun readBatteryLevel(): Int? =
        servicesFlow.first()?.findService(BleUuids.batteryServiceUuid)?.findCharacteristic(BleUuids.batteryLevelUuid)
            ?.read()?.value?.firstOrNull()?.toInt()?.and(0xFF)

    companion object {
        const val commandTimeout = 10_000L
        const val bondTimeout = 30_000L
        val emptyBytesResult = Result2.Success(ByteArray(0))
    }
}
