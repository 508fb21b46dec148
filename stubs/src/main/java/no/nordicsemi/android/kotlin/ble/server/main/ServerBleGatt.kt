// Stand-in for the GATT server of Nordic's Kotlin BLE library (no.nordicsemi.android.kotlin.ble:server, not served;
// its client, core and server-api parts are): the phone's GATT server over Android's BluetoothGattServer, with the
// members the app calls. It adds the configured services one by one, each once the phone confirms the one before,
// gives each client that connects its own copy of their values (a ServerBluetoothGattConnection), answers the client's
// reads and writes of characteristics and descriptors from it, and sends its notifications. It closes with its scope.
package no.nordicsemi.android.kotlin.ble.server.main

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import no.nordicsemi.android.kotlin.ble.core.RealClientDevice
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBleGattServiceConfig
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBluetoothGattConnection
import no.nordicsemi.android.kotlin.ble.server.main.service.toNative

/** A client connecting to the server, with its connection. */
sealed interface ServerConnectionEvent {
    /**
     * The library's ServerConnectionEvent also has DeviceDisconnected. This stub declares only
     * DeviceConnected, so collectors never hear that a client left.
     */
    data class DeviceConnected(val connection: ServerBluetoothGattConnection) : ServerConnectionEvent
}

@SuppressLint("MissingPermission")
class ServerBleGatt private constructor() : BluetoothGattServerCallback() {

    private lateinit var server: BluetoothGattServer
    private val services = mutableListOf<BluetoothGattService>()
    private var added = CompletableDeferred<Int>()
    private val connections = ConcurrentHashMap<String, ServerBluetoothGattConnection>()
    private val notified = ConcurrentHashMap<String, CompletableDeferred<Int>>()
    private val events = MutableSharedFlow<ServerConnectionEvent>(extraBufferCapacity = 16)

    /** Each client as it connects. */
    val connectionEvents: SharedFlow<ServerConnectionEvent> = events

    private suspend fun add(service: BluetoothGattService) {
        added = CompletableDeferred()
        check(server.addService(service)) { "the phone did not take the service ${service.uuid}" }
        val status = added.await()
        check(status == BluetoothGatt.GATT_SUCCESS) { "the service ${service.uuid} was not added: $status" }
        services += service
    }

    /** Sends [value] of [characteristic] to [device], and returns once the phone reports it sent. */
    private suspend fun notify(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray) {
        val sent = CompletableDeferred<Int>().also { notified[device.address] = it }
        val started = server.notifyCharacteristicChanged(device, characteristic, confirm, value)
        check(started == BluetoothStatusCodes.SUCCESS) { "the notification was not sent: $started" }
        val status = sent.await()
        check(status == BluetoothGatt.GATT_SUCCESS) { "the notification failed: $status" }
    }

    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        added.complete(status)
    }

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        // Any state other than connected just drops the client's connection from the map and emits
        // nothing. The library reports such a client on connectionEvents as DeviceDisconnected.
        if (newState != BluetoothProfile.STATE_CONNECTED) {
            connections.remove(device.address)
            return
        }
        val connection = ServerBluetoothGattConnection(RealClientDevice(device), services) { characteristic, confirm, value ->
            notify(device, characteristic, confirm, value)
        }
        connections[device.address] = connection
        events.tryEmit(ServerConnectionEvent.DeviceConnected(connection))
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        notified.remove(device.address)?.complete(status)
    }

    override fun onCharacteristicReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic) {
        val value = connections[device.address]?.valueOf(characteristic) ?: ByteArray(0)
        respond(device, requestId, offset, value)
    }

    override fun onCharacteristicWriteRequest(device: BluetoothDevice, requestId: Int, characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
        connections[device.address]?.write(characteristic, value)
        if (responseNeeded) server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value)
    }

    override fun onDescriptorReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor) {
        respond(device, requestId, offset, connections[device.address]?.descriptors?.get(descriptor) ?: ByteArray(0))
    }

    override fun onDescriptorWriteRequest(device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
        connections[device.address]?.descriptors?.put(descriptor, value)
        if (responseNeeded) server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value)
    }

    private fun respond(device: BluetoothDevice, requestId: Int, offset: Int, value: ByteArray) {
        if (offset > value.size) {
            server.sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null)
        } else {
            server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value.copyOfRange(offset, value.size))
        }
    }

    companion object {
        /** Opens the phone's GATT server with the services of [config], until [scope] ends. */
        suspend fun create(context: Context, scope: CoroutineScope, vararg config: ServerBleGattServiceConfig): ServerBleGatt {
            val gatt = ServerBleGatt()
            val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            gatt.server = checkNotNull(manager.openGattServer(context, gatt)) { "the phone's GATT server did not open" }
            try {
                config.forEach { gatt.add(it.toNative()) }
            } catch (e: Throwable) {
                gatt.server.close()
                throw e
            }
            scope.coroutineContext[Job]?.invokeOnCompletion { gatt.server.close() }
            return gatt
        }
    }
}
