/*
 * Turns each Android GATT callback into a GattEvent and passes it to one GattEventHandler through
 * its b method. Characteristics, descriptors and services are wrapped in CharacteristicWrapper,
 * DescriptorWrapper and ServiceWrapper, and byte arrays in DataByteArray. Integer status, PHY and
 * state codes go through the a calls of the matching types. Callers read results from events,
 * which is taken from the handler's c when the adapter is built. Both the value-carrying callbacks
 * and their deprecated forms are overridden, and the deprecated ones take the payload from the
 * wrapper.
 */
package ble.callback

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import billing.CaptureResultTask
import ble.data.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionStatus
import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

/**
 * toStop and isConnecting are not kept by the adapter; they are only passed to the
 * GattEventHandler constructor.
 */
class GattCallbackAdapter(
    toStop: Int,
    isConnecting: CaptureResultTask
): BluetoothGattCallback() {

    /**
     * One handler per adapter, and every callback below passes its event to this same instance.
     */
    val eventHandler = GattEventHandler(toStop, isConnecting)

    /**
     * Captured once at construction; GattClient exposes this same reference as eventChannel.
     */
    val events = eventHandler.c

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // The payload comes from the value parameter, not from the characteristic object.
        val wrapper = CharacteristicWrapper(characteristic)
        val event = GattEvent.CharacteristicChanged(
            characteristic = wrapper,
            value = DataByteArray(value)
        )
        eventHandler.b(event)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        val wrapper = CharacteristicWrapper(characteristic)
        val data = DataByteArray(value)
        // The raw platform status integer is passed to BleGattOperationStatus.a before it goes
        // into the event.
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.CharacteristicRead(
            characteristic = wrapper,
            value = data,
            status = bleStatus
        )
        eventHandler.b(event)
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // A null characteristic produces no event at all, so nothing reaches the handler for that
        // write.
        if (characteristic != null) {
            val wrapper = CharacteristicWrapper(characteristic)
            val bleStatus = BleGattOperationStatus.a(status)
            val event = GattEvent.CharacteristicWrite(
                characteristic = wrapper,
                status = bleStatus
            )

            eventHandler.b(event)
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        // This is a linear search over every BleGattConnectionStatus entry. A code that matches no
        // entry's value becomes UNKNOWN instead of throwing, so an unlisted status still yields an
        // event.
        val bleStatus = BleGattConnectionStatus.values().find { it.value == status } ?: BleGattConnectionStatus.UNKNOWN
        val connectionState = GattConnectionState.a(newState)
        val event = GattEvent.ConnectionStateChange(status = bleStatus, state = connectionState)

        eventHandler.b(event)
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
        value: ByteArray
    ) {
        val wrapper = DescriptorWrapper(descriptor)
        val data = DataByteArray(value)
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.DescriptorRead(descriptor = wrapper, value = data, status = bleStatus)

        eventHandler.b(event)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        if (descriptor != null) {
            val wrapper = DescriptorWrapper(descriptor)
            val bleStatus = BleGattOperationStatus.a(status)
            val event = GattEvent.DescriptorWrite(
                descriptor = wrapper,
                status = bleStatus
            )

            eventHandler.b(event)
        }
    }

    /**
     * newMtu goes into the event unchanged; only status is converted.
     */
    override fun onMtuChanged(gatt: BluetoothGatt?, newMtu: Int, status: Int) {
        val bleStatus = BleGattOperationStatus.a(status)
        val event: GattEvent = GattEvent.MtuChanged(mtu = newMtu, status = bleStatus)

        eventHandler.b(event)
    }

    override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        // The transmit and receive PHY codes are converted separately with the same BleGattPhy.a
        // call.
        val tx = BleGattPhy.a(txPhy)
        val rx = BleGattPhy.a(rxPhy)
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.PhyRead(txPhy = tx, rxPhy = rx, status = bleStatus)

        eventHandler.b(event)
    }

    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        val tx = BleGattPhy.a(txPhy)
        val rx = BleGattPhy.a(rxPhy)
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.PhyUpdate(txPhy = tx, rxPhy = rx, status = bleStatus)

        eventHandler.b(event)
    }

    /**
     * rssi is passed through raw; only status is converted.
     */
    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.RemoteRssi(rssi = rssi, status = bleStatus)

        eventHandler.b(event)
    }

    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.ReliableWriteCompleted(status = bleStatus)

        eventHandler.b(event)
    }

    /**
     * The event carries no data taken from gatt.
     */
    override fun onServiceChanged(gatt: BluetoothGatt) {
        val event = GattEvent.ServiceChanged()
        eventHandler.b(event)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // Services are read from gatt when the callback fires, and map keeps their order. An empty
        // list yields an event with no services.
        val services = gatt.services
        val wrappers = services.map { ServiceWrapper(it) }
        val bleStatus = BleGattOperationStatus.a(status)
        val event = GattEvent.ServicesDiscovered(services = wrappers, status = bleStatus)

        eventHandler.b(event)
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
    ) {
        // For a null characteristic, both the wrapper and the event stay null, so nothing is
        // passed to the handler.
        val wrapper = characteristic?.let {
            CharacteristicWrapper(it)
        }

        // This overload has no value parameter, so the payload is read back through the wrapper's
        // value.
        val event = wrapper?.let {
            GattEvent.CharacteristicChanged(
                characteristic = it,
                value = wrapper.value
            )
        }

        event?.let { eventHandler.b(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        if (characteristic != null) {
            val wrapper = CharacteristicWrapper(characteristic)
            // Unlike the four-argument read, which uses its value parameter, this form takes the
            // payload from the wrapper.
            val payload: DataByteArray = wrapper.value
            val bleStatus = BleGattOperationStatus.a(status)

            val event = GattEvent.CharacteristicRead(
                characteristic = wrapper,
                value = payload,
                status = bleStatus
            )
            eventHandler.b(event)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDescriptorRead(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        if (descriptor != null) {
            val wrapper = DescriptorWrapper(descriptor)
            val bleStatus = BleGattOperationStatus.a(status)
            // As in the deprecated characteristic read, the descriptor payload comes from the
            // wrapper.
            val data = wrapper.value
            val event = GattEvent.DescriptorRead(
                descriptor = wrapper,
                value = data,
                status = bleStatus
            )

            eventHandler.b(event)
        }
    }
}
