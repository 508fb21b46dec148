// Stand-in for the M-Band itself (a device, which this machine has not got): it answers the app's GATT connections to
// a band as the band's radio would. The band a test puts in range (inRange, its address) accepts them: the app's GATT
// callback hears it connected. Any other address, or none in range, fails as Android reports an unreachable device
// (status 133, disconnected). Tests hand it each new GATT connection the app opens (Robolectric's connection
// interceptor on the band's Bluetooth device). The band's services ([services]: its command and stored-data
// characteristics) answer the app's commands, written in the band protocol's messages (protobuf), as the band does:
// a reply status on the command service's notify characteristic, and on a stored-data sync the samples a test stored
// ([storeHeartRate], [storeSteps]) in one packet on the stored-data characteristic; an ack forgets them. Its battery
// service reads the band's [battery] level.
package stubs.band

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.util.UUID

object StubBand {
    /** The address of the band in range; null: none. */
    @Volatile
    var inRange: String? = null

    /** The band's battery level, in percent, as its battery service reads it to a connection opened after it is set. */
    @Volatile
    var battery: Int = 100

    private const val ANSWER_DELAY_MS = 300L

    private val commandService = UUID.fromString("32c7fde5-3b73-4bf9-a88a-d00f0b013edf")
    private val commandWrite = UUID.fromString("32c7fde6-3b73-4bf9-a88a-d00f0b013edf")
    private val commandReply = UUID.fromString("32c7fde7-3b73-4bf9-a88a-d00f0b013edf")
    private val storedService = UUID.fromString("471f5c60-bd5f-44dd-b447-0c2f9a58a0b5")
    private val storedNotify = UUID.fromString("471f5c51-bd5f-44dd-b447-0c2f9a58a0b5")
    private val notifyConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    private val batteryService = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
    private val batteryLevel = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")

    // The band protocol's numbers: CMD_app's sync and ack payloads, the reply statuses, stored_data's kinds.
    private const val SYNC_STORED_DATA = 4
    private const val ACK_STORED_DATA = 5
    private const val SUCCESS = 1
    private const val SUCCESS_NO_DATA = 3
    private const val STEP_COUNT = 2
    private const val HEART_RATE = 4

    /** The samples stored on the band (each a stored_data message), until the app acknowledges their sync. */
    private val stored = mutableListOf<ByteArray>()
    private var sequence = 0

    /** Stores a heart rate of [bpm] measured at [atSeconds] (Unix time). */
    @Synchronized
    fun storeHeartRate(atSeconds: Long, bpm: Int) {
        // health_payload_hr: sequence id, timestamp, heart rate in tenths, quality, motion level (sedentary).
        stored += message(HEART_RATE, varint(1, (++sequence).toLong()) + message(2, varint(1, atSeconds)) +
            varint(3, bpm * 10L) + varint(4, 100) + varint(5, 1))
    }

    /** Stores [count] steps walked in the [periodSeconds] before [endSeconds] (Unix time). */
    @Synchronized
    fun storeSteps(endSeconds: Long, periodSeconds: Int, count: Int) {
        // health_payload_step_count: sequence id, timestamp, the period's length, the count.
        stored += message(STEP_COUNT, varint(1, (++sequence).toLong()) + message(2, varint(1, endSeconds)) +
            varint(3, periodSeconds.toLong()) + varint(4, count.toLong()))
    }

    /** Forgets what the band stores. */
    @Synchronized
    fun reset() {
        stored.clear()
        sequence = 0
    }

    /** The band's services, as its GATT server shows them: the command, stored-data and battery services. */
    fun services(): List<BluetoothGattService> = listOf(
        BluetoothGattService(commandService, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(commandWrite, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE))
            addCharacteristic(notifying(commandReply))
        },
        BluetoothGattService(storedService, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(notifying(storedNotify))
        },
        BluetoothGattService(batteryService, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(batteryLevel, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ).apply { @Suppress("DEPRECATION") value = byteArrayOf(battery.toByte()) })
        },
    )

    private fun notifying(uuid: UUID) = BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ).apply {
        addDescriptor(BluetoothGattDescriptor(notifyConfig,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /**
     * Answers a new GATT connection to [gatt]'s device on the main thread, as the radio's callback comes, [ANSWER_DELAY_MS]
     * later; the callback it gives back hands the app's [callback] all the band says, and the band's answers to the
     * commands written to it.
     */
    fun answer(gatt: BluetoothGatt, callback: BluetoothGattCallback): BluetoothGattCallback {
        val reached = gatt.device.address == inRange
        // A moment later, as a radio answers: the GATT client listens for the answer only once its connect call returned.
        Handler(Looper.getMainLooper()).postDelayed({
            callback.onConnectionStateChange(
                gatt,
                if (reached) BluetoothGatt.GATT_SUCCESS else 133,
                if (reached) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED,
            )
        }, ANSWER_DELAY_MS)
        return Band(callback)
    }

    /** The band's side of one connection: it passes the radio's callbacks on and answers the commands written to it. */
    private class Band(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray,
            status: Int) = app.onCharacteristicRead(gatt, characteristic, value, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, characteristic, status)
            val command = characteristic.value ?: return
            if (characteristic.uuid != commandWrite || command.isEmpty()) return
            // CMD_app holds one payload: its field number says which command this is.
            val kind = command[0].toInt() ushr 3
            val samples = synchronized(StubBand) { stored.toList() }
            val status = if (kind == SYNC_STORED_DATA && samples.isEmpty()) SUCCESS_NO_DATA else SUCCESS
            if (kind == ACK_STORED_DATA) synchronized(StubBand) { stored.clear() }
            val main = Handler(Looper.getMainLooper())
            main.postDelayed({ notify(gatt, commandService, commandReply, varint(1, status.toLong())) }, ANSWER_DELAY_MS)
            if (kind == SYNC_STORED_DATA && samples.isNotEmpty()) {
                // app_stored_data: the packets' count, this packet's number, its bytes (each sample after its length).
                val joined = ByteArrayOutputStream().apply { samples.forEach { write(length(it)); write(it) } }.toByteArray()
                main.postDelayed({
                    notify(gatt, storedService, storedNotify, varint(1, 1) + varint(2, 1) + bytes(3, joined))
                }, 2 * ANSWER_DELAY_MS)
            }
        }

        private fun notify(gatt: BluetoothGatt, service: UUID, uuid: UUID, value: ByteArray) {
            val characteristic = gatt.getService(service)?.getCharacteristic(uuid) ?: return
            @Suppress("DEPRECATION")
            characteristic.value = value
            app.onCharacteristicChanged(gatt, characteristic, value)
        }
    }

    // The protobuf wire format: a field's key (its number and kind), then a varint or a length and bytes.
    private fun varint(field: Int, value: Long) = raw((field shl 3).toLong()) + raw(value)
    private fun bytes(field: Int, value: ByteArray) = raw((field shl 3 or 2).toLong()) + length(value) + value
    private fun message(field: Int, value: ByteArray) = bytes(field, value)
    private fun length(value: ByteArray) = raw(value.size.toLong())
    private fun raw(value: Long): ByteArray {
        val out = ByteArrayOutputStream()
        var rest = value
        while (rest and 0x7FL.inv() != 0L) {
            out.write(((rest and 0x7F) or 0x80).toInt())
            rest = rest ushr 7
        }
        out.write(rest.toInt())
        return out.toByteArray()
    }
}
