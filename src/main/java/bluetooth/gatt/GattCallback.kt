/*
 * Handles the Android GATT callbacks for one sensor link and turns them into app state. On connect
 * it resets the per-link readings, starts service discovery and a watchdog for missing sensor
 * values. Discovery reads the battery level first; enableNotifications then subscribes the listed
 * characteristics one descriptor write at a time and keeps the write characteristic for commands.
 * Incoming notifications are routed by characteristic UUID into force, accelerometer, battery,
 * temperature, command replies and telemetry frames. Commands go through the shared
 * BluetoothCommandManager, whose writer is writeCommand and whose results go to podConnection,
 * while subclasses supply the actual characteristic and descriptor writes.
 */
package bluetooth.gatt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Base64
import app.bluetooth.BluetoothUuids
import bytes.ByteReader
import bluetooth.commands.BluetoothCommandManager
import bluetooth.commands.CommandResult
import bluetooth.commands.Command2
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.session.logging.sessiondata.events.SensorValueType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import app.bluetooth2.BluetoothConnectionManager
import app.sessiondata.LogSensorValueMissingCoroutine
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.managers.DefaultManager
import io.runtime.mcumgr.managers.ImageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.sensor.SensorCalibrationDataLog
import sensor.AccelerometerData
import sensor.ForceData
import app.telemetry.Telemetry
import unnamed.`AccDataMessage$AccDataMsg` as AccDataMsg
import unnamed.`CommandsMessage$CMD_reply` as CMD_reply
import unnamed.`ForceDataMessage$ForceDataMsg` as ForceDataMsg
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base for a concrete callback: subclasses implement writeToCharacteristic and writeDescriptor,
 * and handleCharacteristicRead and handleNotification are public rather than overrides, so reads
 * and notifications only take effect when a caller passes them in.
 */
@SuppressLint("MissingPermission")
abstract class GattCallback(
    private val scope: CoroutineScope,
    private val commandQueue: BluetoothCommandManager
) : BluetoothGattCallback() {

    /**
     * Link back to the connection manager; while it is null, writeCommand returns false, command
     * results are dropped, and decoded telemetry frames are discarded.
     */
    internal var podConnection: BluetoothConnectionManager.ConnectionCallback? = null

    /**
     * -1 marks "not read yet"; a connect resets it to -1 and each onReadRemoteRssi overwrites it.
     */
    internal var rssi: Int = -1
    /**
     * Descriptor to "write confirmed" flag. Entries start false in enableNotifications and are set
     * true by onDescriptorWrite, which drives the one-at-a-time subscription chain.
     */
    val pendingDescriptors = mutableMapOf<BluetoothGattDescriptor, Boolean>()

    internal var forceSample: ForceData? = null
    /**
     * The sentinels -1 and null are what the missing-sensor watchdog tests for, so the connect
     * path must restore them before the watchdog starts.
     */
    internal var timestamp: Int = -1
    internal val accelerometerSamples = CopyOnWriteArrayList<AccelerometerData>()
    /**
     * Set by the first accelerometer notification; a list that is empty or not yet cleared is not
     * used for this test.
     */
    private var accelerometerReceived = false
    internal var batteryLevel: Int = -1
    internal var temperature: Double? = null

    /**
     * Found during enableNotifications and not subscribed to; until then writeCommand cannot send
     * anything.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Holds encoded telemetry bytes across notifications until a zero byte ends the frame.
     */
    private val frameBuffer = ArrayList<Byte>()

    var missingSensorJob: Job? = null
    var rssiJob: Job? = null

    init {
        rssi = -1
        timestamp = -1
        batteryLevel = -1
        // The command manager sends through this instance, so the write characteristic and gatt
        // come from the current podConnection at write time.
        commandQueue.writer = ::writeCommand

        commandQueue.onResult = { result -> podConnection?.onResult(result) }
    }

    private suspend fun writeCommand(data: ByteArray): Boolean {
        // Any missing link in the chain, or no write characteristic yet, reports the write as
        // failed instead of throwing.
        val gatt = podConnection?.connectionManager?.bluetoothConnect?.gatt ?: return false
        val characteristic = writeCharacteristic ?: return false
        return writeToCharacteristic(gatt, characteristic, data)
    }

    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int
    ) {
        super.onConnectionStateChange(gatt, status, newState)

        // Connected path: setup of the connection manager is posted to Main, while the per-link
        // reset below runs at once on the callback thread.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            scope.launch(Dispatchers.Main) {
                val callback = podConnection ?: return@launch
                val device = gatt.device
                val connectionManager = callback.connectionManager
                val bluetoothConnect = connectionManager.bluetoothConnect
                bluetoothConnect.job?.cancel()
                // Firmware transport and connected flags are only set when the manager already
                // holds a gatt for this connection.
                if (bluetoothConnect.gatt != null) {
                    connectionManager.sessionDataLogger.logSessionDataLogState(SessionDataLogState.SENSOR_HARDWARE_CONNECTED)
                    val firmwareManager = connectionManager.firmwareUpdateManager
                    val transport = McuMgrBleTransport(firmwareManager.context, device)
                    firmwareManager.imageManager = ImageManager(transport)
                    firmwareManager.defaultManager = DefaultManager(transport)
                    firmwareManager.transport = transport
                    val preferences = connectionManager.appSharedPreferences
                    preferences.connectedMemberId = preferences.bloomSensor?.macAddress ?: ""
                    connectionManager.connectionState.value = ConnectionChangeState.CONNECTED_CHECKING_DATA
                    connectionManager.connected = true
                    connectionManager.connectionGuard.set(true)
                }
            }
            // Clears values from any earlier link so the watchdog judges only data from this
            // connection.
            rssi = -1
            forceSample = null
            timestamp = -1
            accelerometerSamples.clear()
            accelerometerReceived = false
            batteryLevel = -1
            temperature = null
            // Commands queued for a previous link are dropped and running is reset under the same
            // lock enqueueCommand uses.
            synchronized(commandQueue) {
                commandQueue.queue.clear()
                commandQueue.running = false
            }
            // After readTimeout, each reading still at its sentinel counts as missing; for example
            // with no force notification and battery still -1, PRESSURE and BATTERY are logged,
            // one analytics event and one session log each.
            missingSensorJob = scope.launch {
                delay(BluetoothUuids.readTimeout)
                val missingTypes = mutableListOf<SensorValueType>()
                if (forceSample == null) missingTypes.add(SensorValueType.PRESSURE)
                if (batteryLevel == -1) missingTypes.add(SensorValueType.BATTERY)
                // Counts as missing when temperature is null or NaN, since isNaN() is only false
                // for a real number.
                if (temperature?.isNaN() != false) missingTypes.add(SensorValueType.TEMPERATURE)
                    if (!accelerometerReceived) missingTypes.add(SensorValueType.ACCELEROMETER)
                if (missingTypes.isNotEmpty()) {
                    val callback = podConnection ?: return@launch
                    val connectionManager = callback.connectionManager
                    val preferences = connectionManager.appSharedPreferences
                    val calibrationData = SensorCalibrationDataLog(
                        preferences.bloomSensor?.name ?: "",
                        preferences.bloomSensor?.macAddress ?: "",
                    )
                    missingTypes.forEach { type ->
                        val sessionDataLogger = connectionManager.sessionDataLogger
                        val analytics = sessionDataLogger.analyticsTracker
                        analytics.trackSessionEvent(
                            "MA_sensor_value_missing",
                            hashMapOf(
                                "missed_type" to type.value,
                                "fw_version" to analytics.firmwareVersion,
                                "serial_number" to analytics.serialNumber
                            )
                        )
                        sessionDataLogger.addSessionDataLog {
                            LogSensorValueMissingCoroutine(sessionDataLogger).invoke(calibrationData, type)
                        }
                    }
                }
            }
            // Discovery leads to onServicesDiscovered, which starts the battery read and then the
            // notification setup.
            gatt.discoverServices()
            // Each onReadRemoteRssi starts another of these jobs, so the RSSI job is replaced on
            // every result.
            rssiJob = scope.launch(Dispatchers.IO, block = ReadRssiAfterDelayLambda(gatt))
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Disconnect teardown runs on Main, stopping the command queue, both watchdog jobs,
            // the firmware upload and its transport.
            scope.launch(Dispatchers.Main) {
                synchronized(commandQueue) {
                    commandQueue.queue.clear()
                    commandQueue.running = false
                }
                rssiJob?.cancel()
                missingSensorJob?.cancel()
                val callback = podConnection
                if (callback != null) {
                    val connectionManager = callback.connectionManager
                    val connectionState = connectionManager.connectionState
                    val bluetoothConnect = connectionManager.bluetoothConnect
                    val firmwareManager = connectionManager.firmwareUpdateManager
                    firmwareManager.uploadJob?.cancel()
                    firmwareManager.uploadJob = null
                    firmwareManager.imageManager = null
                    firmwareManager.defaultManager = null
                    firmwareManager.transport?.release()
                    firmwareManager.transport = null
                    bluetoothConnect.job?.cancel()
                    val device = bluetoothConnect.device
                    // The manager's gatt is closed only when no device is stored or the system no
                    // longer reports it connected; the callback's own gatt is closed at the end
                    // either way.
                    if (device == null ||
                        bluetoothConnect.manager.getConnectionState(device, BluetoothProfile.GATT) != BluetoothProfile.STATE_CONNECTED
                    ) {
                        bluetoothConnect.gatt?.close()
                    }
                    bluetoothConnect.device = null
                    bluetoothConnect.gatt = null
                    // Only a fully CONNECTED state becomes DISCONNECTED; any other state, such as
                    // CONNECTED_CHECKING_DATA, is left as it is.
                    if (connectionState.value == ConnectionChangeState.CONNECTED) {
                        connectionState.value = ConnectionChangeState.DISCONNECTED
                    }
                    connectionManager.signalState.value = null
                    connectionManager.deviceInfo = null
                    connectionManager.connected = false
                    connectionManager.keepAliveJob?.cancel()
                }
                gatt.close()
            }
        }
    }

    override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int
    ) {
        super.onServicesDiscovered(gatt, status)
        podConnection?.let {
            it.connectionManager.sessionDataLogger.logSessionDataLogState(SessionDataLogState.SENSOR_SERVICES_SUBSCRIBED)
        }
        val batteryService = gatt.getService(BluetoothUuids.batteryServiceUuid)
        val batteryCharacteristic = batteryService?.getCharacteristic(BluetoothUuids.batteryLevelUuid)
        // If the read starts, notifications are enabled later, from handleCharacteristicRead. If
        // it fails to start, or there is no battery characteristic, they are enabled now.
        val success = batteryCharacteristic != null && gatt.readCharacteristic(batteryCharacteristic)
        if (!success) {
            enableNotifications(gatt)
        }
    }

    /**
     * Subscribes every listed characteristic found on the device except the write characteristic,
     * queues all of their descriptors as pending, then starts the descriptor chain. Services or
     * characteristics absent from the device are skipped.
     */
    private fun enableNotifications(gatt: BluetoothGatt) {
        pendingDescriptors.clear()
        BluetoothUuids.serviceCharacteristics.forEach { (serviceUuid, charList) ->
            val service = gatt.getService(serviceUuid)
            service?.let {
                charList.forEach { charUuid ->
                    val characteristic = service.getCharacteristic(charUuid)
                    if (characteristic != null) {
                        if (characteristic.uuid == BluetoothUuids.podWriteUuid) {
                            writeCharacteristic = characteristic
                            // Returns only from this characteristic's lambda, so the loop
                            // continues with the next UUID.
                            return@forEach
                        }
                        gatt.setCharacteristicNotification(characteristic, true)
                        characteristic.descriptors.forEach { descriptor ->
                            pendingDescriptors[descriptor] = false
                        }
                    }
                }
            }
        }
        enableNextDescriptorNotification(gatt)
    }

    private fun enableNextDescriptorNotification(gatt: BluetoothGatt) {
        // mutableMapOf keeps insertion order, so descriptors are written in discovery order; when
        // none are left false, nothing is launched and the chain ends.
        val nextDescriptor = pendingDescriptors.filterValues { !it }.keys.firstOrNull()
        nextDescriptor?.let {
            scope.launch {
                writeDescriptor(gatt, it)
            }
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        // Writes to descriptors outside the map, and writes with a failing status, still advance
        // the chain only if the descriptor is in the map.
        if (pendingDescriptors.containsKey(descriptor)) {
            pendingDescriptors[descriptor] = true
            enableNextDescriptorNotification(gatt)
        }
    }

    fun handleCharacteristicRead(
        gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        // A completed battery read, successful or not, continues the setup into enableNotifications.
        if (characteristic.uuid == BluetoothUuids.batteryLevelUuid) {
            // A failed read keeps batteryLevel at -1, which the watchdog then reports as BATTERY
            // missing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only the first byte is used; a Kotlin Byte converts to 0..127 unchanged, so a
                // level of 85 stays 85.
                batteryLevel = value[0].toInt()
            }
            enableNotifications(gatt)
        }
    }

    override fun onReadRemoteRssi(
        gatt: BluetoothGatt,
        rssi: Int,
        status: Int
    ) {
        super.onReadRemoteRssi(gatt, rssi, status)
        this.rssi = rssi
        rssiJob = scope.launch(Dispatchers.IO, block = ReadRssiAfterDelayLambda(gatt))
    }

    fun handleNotification(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // UUIDs not listed here are ignored.
        when (characteristic.uuid) {
            BluetoothUuids.bloomWriteUuid -> {
                val forceDataMsg = ForceDataMsg.parseFrom(value)
                forceSample = ForceData(
                    fsrRaw = forceDataMsg.forceRaw.toDouble(),
                    fsrNormalized = if (forceDataMsg.hasForceNormalized()) forceDataMsg.forceNormalized.toDouble() else null,
                    gain = if (forceDataMsg.hasForceGain()) forceDataMsg.forceGainValue else null,
                    reference = if (forceDataMsg.hasForceReference()) forceDataMsg.forceReferenceValue else null
                )
                timestamp = forceDataMsg.timestamp
                // forceSample and timestamp are captured now, so a later notification cannot
                // replace them before this coroutine runs.
                val sample = forceSample
                val sampleTimestamp = timestamp
                scope.launch(Dispatchers.Main) {
                    podConnection?.onForceData(sample, sampleTimestamp)
                }
            }
            BluetoothUuids.bloomNotifyUuid -> {
                val accDataMsg = AccDataMsg.parseFrom(value)
                accelerometerReceived = true
                val accSample = AccelerometerData(
                    accelerometerX = accDataMsg.x.toDouble(),
                    accelerometerY = accDataMsg.y.toDouble(),
                    accelerometerZ = accDataMsg.z.toDouble(),
                    podTimestamp = accDataMsg.timestamp
                )
                // Samples accumulate across notifications; this class only clears them on connect.
                accelerometerSamples.add(accSample)
            }
            BluetoothUuids.batteryLevelUuid -> {
                // Battery notifications use the same first-byte rule as the battery read.
                batteryLevel = value[0].toInt()
            }
            BluetoothUuids.podServiceUuid -> {
                val wholeDegrees = ByteReader.readInt(4, value)
                // The second value counts hundredths added to the first; if the reads return 21
                // and 37, temperature is 21.37.
                temperature = ByteReader.readInt(8, value) / 100.0 + wholeDegrees
            }
            BluetoothUuids.podNotifyUuid -> {
                val reply = CMD_reply.parseFrom(value)
                // Replies are matched to the head of the queue without a command id; with an empty
                // queue the reply is dropped but completeCommand is still called.
                val command = commandQueue.queue.peek() ?: run {
                    commandQueue.completeCommand()
                    return
                }
                // Only a status of 0x01 counts as success; every other value is reported as a
                // failure for the same command.
                if (reply.status == 0x01) {
                    commandQueue.onResult(CommandResult.Success(command))
                } else {
                    commandQueue.onResult(CommandResult.Failure(command))
                }
                commandQueue.completeCommand()
            }
            BluetoothUuids.podStatusUuid -> {
                // Zero-terminated COBS frames are decoded and stored as Base64 telemetry
                for (b in value) {
                    // Bytes after the last zero stay in frameBuffer and continue the frame in the
                    // next notification.
                    if ((b.toInt() and 0xFF) == 0x00) {
                        val connectionCallback = podConnection
                        if (connectionCallback != null) {
                            val decodedFrame = ArrayList<Byte>()
                            var i = 0
                            // Each code byte n copies the next n-1 bytes and then a zero, except
                            // for 0xFF codes and the last block. Example: buffer 03 11 22 02 33
                            // decodes to 11 22 00 33.
                            while (i < frameBuffer.size) {
                                val bytesToAdd = frameBuffer[i].toInt() and 0xFF
                                for (j in 0 until bytesToAdd - 1) {
                                    i++
                                    if (i < frameBuffer.size) {
                                        decodedFrame.add(frameBuffer[i])
                                    }
                                }
                                // The zero is only added when more bytes follow; the final block
                                // ends the frame without one.
                                if (bytesToAdd < 0xFF && i < frameBuffer.lastIndex) {
                                    decodedFrame.add(0x00)
                                }
                                i++
                            }
                            val base64 = Base64.encodeToString(decodedFrame.toByteArray(), Base64.DEFAULT)
                            val currentTimestamp = System.currentTimeMillis()
                            val telemetry = Telemetry(currentTimestamp, base64)
                            // An empty buffer from two zeros in a row still logs a telemetry entry
                            // with an empty payload.
                            connectionCallback.connectionManager.sessionDataLogger.logSessionStore.pendingLogs.add(telemetry)
                        }
                        // Cleared even when podConnection is null, so that frame is lost instead
                        // of joining the next one.
                        frameBuffer.clear()
                    } else {
                        frameBuffer.add(b)
                    }
                }
            }
        }
    }

    /**
     * Its Boolean is what writeCommand returns to the command manager as the write result.
     */
    abstract fun writeToCharacteristic(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ): Boolean

    /**
     * Launched from a coroutine for one descriptor at a time; the next descriptor is only written
     * once onDescriptorWrite reports this one.
     */
    abstract fun writeDescriptor(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor
    )

    /**
     * The add is locked against the clears on connect and disconnect; nextCommand runs after the
     * lock is released.
     */
    fun enqueueCommand(podCommand: Command2) {
        synchronized(commandQueue) {
            commandQueue.queue.add(podCommand)
        }
        commandQueue.nextCommand()
    }
}
