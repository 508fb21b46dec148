// Stand-in for the service side of Nordic's Kotlin BLE server (no.nordicsemi.android.kotlin.ble:server, not served):
// the configuration of a GATT service (ServerBleGattServiceConfig and its characteristics' and descriptors'), and one
// client's connection to the server (ServerBluetoothGattConnection) with its own copy of the services' values.
package no.nordicsemi.android.kotlin.ble.server.main.service

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import no.nordicsemi.android.kotlin.ble.core.ClientDevice
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPermission
import no.nordicsemi.android.kotlin.ble.core.data.BleGattProperty
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

enum class ServerBleGattServiceType(val value: Int) {
    SERVICE_TYPE_PRIMARY(BluetoothGattService.SERVICE_TYPE_PRIMARY),
}

data class ServerBleGattDescriptorConfig(val uuid: UUID, val permissions: List<BleGattPermission>)

data class ServerBleGattCharacteristicConfig(
    val uuid: UUID,
    val properties: List<BleGattProperty>,
    val permissions: List<BleGattPermission>,
    val descriptorConfigs: List<ServerBleGattDescriptorConfig>,
    val initialValue: DataByteArray?,
)

data class ServerBleGattServiceConfig(
    val uuid: UUID,
    val type: ServerBleGattServiceType,
    val characteristicConfigs: List<ServerBleGattCharacteristicConfig>,
)

/** The client characteristic configuration descriptor, through which a client asks for notifications. */
private val clientConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/** The service as Android's GATT server takes it; a characteristic that notifies gets a client configuration. */
internal fun ServerBleGattServiceConfig.toNative() = BluetoothGattService(uuid, type.value).apply {
    characteristicConfigs.forEach { config ->
        val properties = BleGattProperty.toInt(config.properties)
        addCharacteristic(BluetoothGattCharacteristic(config.uuid, properties, BleGattPermission.toInt(config.permissions)).apply {
            config.descriptorConfigs.forEach { addDescriptor(BluetoothGattDescriptor(it.uuid, BleGattPermission.toInt(it.permissions))) }
            val notifies = properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
            if (notifies && getDescriptor(clientConfig) == null) {
                addDescriptor(BluetoothGattDescriptor(clientConfig,
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            }
            @Suppress("DEPRECATION")
            value = config.initialValue?.value
        })
    }
}

/** A characteristic of one client's connection: its value for that client, sent to it on [setValueAndNotifyClient]. */
class ServerBleGattCharacteristic internal constructor(
    internal val native: BluetoothGattCharacteristic,
    private val notify: suspend (BluetoothGattCharacteristic, Boolean, ByteArray) -> Unit,
) {
    val uuid: UUID get() = native.uuid
    val properties: List<BleGattProperty> = BleGattProperty.createProperties(native.properties)

    @Suppress("DEPRECATION")
    @Volatile
    internal var value: ByteArray = native.value ?: ByteArray(0)

    fun setValue(value: DataByteArray) {
        this.value = value.value
    }

    /** Sends [value] to the client (indicated where the characteristic indicates), then keeps it. */
    suspend fun setValueAndNotifyClient(value: DataByteArray) {
        notify(native, BleGattProperty.PROPERTY_INDICATE in properties, value.value)
        setValue(value)
    }
}

class ServerBleGattService internal constructor(val uuid: UUID, internal val characteristics: List<ServerBleGattCharacteristic>) {
    fun findCharacteristic(uuid: UUID): ServerBleGattCharacteristic? = characteristics.find { it.uuid == uuid }
}

class ServerBleGattServices internal constructor(val services: List<ServerBleGattService>)

/** One client connected to the server, with its own copy of the server's services. */
class ServerBluetoothGattConnection internal constructor(
    val device: ClientDevice,
    native: List<BluetoothGattService>,
    notify: suspend (BluetoothGattCharacteristic, Boolean, ByteArray) -> Unit,
) {
    val services = ServerBleGattServices(native.map { service ->
        ServerBleGattService(service.uuid, service.characteristics.map { ServerBleGattCharacteristic(it, notify) })
    })

    /** The values of the descriptors this client wrote. */
    internal val descriptors = ConcurrentHashMap<BluetoothGattDescriptor, ByteArray>()

    private fun find(characteristic: BluetoothGattCharacteristic) =
        services.services.flatMap { it.characteristics }.find { it.native === characteristic }

    internal fun valueOf(characteristic: BluetoothGattCharacteristic): ByteArray? = find(characteristic)?.value

    internal fun write(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        find(characteristic)?.setValue(DataByteArray(value))
    }
}
