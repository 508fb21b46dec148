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
import kotlinx.coroutines.flow.transformLatest
import com.talratix.guarda.wearable.mband.sdk.MBandStatus
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt

/**
 * The app's M-Band SDK: the band's GATT connection (Nordic's client) and its image manager, as the band's commands and
 * connection use them. [connect] opens the connection to a band's address (createConnection) and says whether the band
 * answered connected; [connectionStateFlow] follows it, connecting while a connection is being opened.
 */
class MBandSDK(val context: Context, val scope: CoroutineScope) {

    /** The address of the band last connected to. */
    var address: String? = null

    /** The band last connected to. */
    var bluetoothDevice: BluetoothDevice? = null

    /** The band's GATT connection, null before the first. */
    val connection = MutableStateFlow<ClientBleGatt?>(null)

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
}
