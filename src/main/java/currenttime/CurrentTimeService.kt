/*
 * Builds a primary GATT service with a readable, notifiable current-time characteristic and a
 * readable local-time-information characteristic, both filled from the phone's clock when the
 * config is built. createService hands that config to ServerBleGatt.create and then listens to its
 * connection events. Each DeviceConnected connection is passed to setupServices, which finds the
 * same service on that connection, pushes a fresh current-time value to the client and refreshes
 * the local-time value. The time bytes come from toCurrentTimeBytes. The local-time value is two
 * signed quarter-hour offset bytes, computed the same way in both places.
 */
package currenttime

import app.chipper2.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import android.content.Context
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPermission
import no.nordicsemi.android.kotlin.ble.core.data.BleGattProperty
import no.nordicsemi.android.kotlin.ble.server.main.ServerBleGatt
import no.nordicsemi.android.kotlin.ble.server.main.ServerConnectionEvent
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBleGattCharacteristicConfig
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBleGattDescriptorConfig
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBleGattServiceConfig
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBleGattServiceType
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBluetoothGattConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.UUID
import no.nordicsemi.android.kotlin.ble.core.errors.MissingPropertyException
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import timeutil.toCurrentTimeBytes

/**
 * GATT Current Time Service (0x1805) with Current Time (0x2A2B) and Local Time Information
 * (0x2A0F), served by the phone to the band over Nordic's BLE server (ServerBleGatt).
 */
object CurrentTimeService {
    private val SERVICE_UUID: UUID = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb")
    private val CURRENT_TIME_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb")
    private val LOCAL_TIME_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002a0f-0000-1000-8000-00805f9b34fb")

    /**
     * Shared descriptor config attached to the current-time characteristic in buildService; it
     * reuses the characteristic's UUID and grants both read and write.
     */
    private val currentTimeDescriptor = ServerBleGattDescriptorConfig(
        CURRENT_TIME_CHARACTERISTIC_UUID, listOf(
            BleGattPermission.PERMISSION_READ, BleGattPermission.PERMISSION_WRITE
        )
    )

    /**
     * Created on the first log call, not when the object is initialised.
     */
    private val logger by lazy {
        EventLogger.create("CurrentTimeService")
    }

    /**
     * Returns silently when the connection has no service with SERVICE_UUID. Throws
     * MissingPropertyException if the current-time characteristic has neither notify nor indicate.
     * The clock is read at call time, so each connection gets the time of its own connect.
     */
    private suspend fun setupServices(connection: ServerBluetoothGattConnection) {

        val currentTimeService = connection.services.services.find {
            it.uuid == SERVICE_UUID
        } ?: return


        logger.debug("Setting update services")

        // Calendar.getInstance() reflects the default time zone at this moment.
        val currentTimeBytes = Calendar.getInstance().toCurrentTimeBytes()

        val currentTimeCharacteristicData = DataByteArray(
            currentTimeBytes
        )

        // Null when the characteristic is absent; the send is then skipped, but the local-time
        // update below still runs.
        val currentTimeCharacteristic =
            currentTimeService.findCharacteristic(CURRENT_TIME_CHARACTERISTIC_UUID)
        logger.debug(
            "writing server char: ${currentTimeCharacteristic?.uuid} - $currentTimeCharacteristicData"
        )

        /*
         * The value is sent to the client as a notification or, when the characteristic
         * supports it, as an indication; afterwards the stored value is updated.
         */
        currentTimeCharacteristic?.also { characteristic ->
            val hasNotify =
                characteristic.properties.contains(BleGattProperty.PROPERTY_NOTIFY)
            val hasIndicate =
                characteristic.properties.contains(BleGattProperty.PROPERTY_INDICATE)
            when {
                hasNotify || hasIndicate -> {
                    // The coroutine resumes only once the band got the value, so the stored
                    // value changes only after the send finishes; cancellation skips it.
                    characteristic.setValueAndNotifyClient(currentTimeCharacteristicData)
                }

                else -> throw MissingPropertyException(BleGattProperty.PROPERTY_NOTIFY)
            }
        }

        // offsets in quarter-hours: ms / 1000 / 60 / 15
        val timezone = Calendar.getInstance()
        // Integer division truncates toward zero. For example, UTC+5:30 is 19,800,000 ms, giving
        // 22 quarter-hours, and a one-hour DST shift is 3,600,000 ms, giving 4, so the bytes are
        // 22 and 4. A zone west of UTC, such as UTC−5, gives −20, which toByte stores as its
        // two's-complement byte.
        val zoneOffsetQuarterHours = timezone.get(Calendar.ZONE_OFFSET) / 1000 / 60 / 15
        val dstOffsetQuarterHours = timezone.get(Calendar.DST_OFFSET) / 1000 / 60 / 15
        // Byte order has no effect on single-byte puts; the array holds the zone offset first,
        // then the DST offset.
        val timezoneBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            .put(zoneOffsetQuarterHours.toByte())
            .put(dstOffsetQuarterHours.toByte()).array()

        val localTime = DataByteArray(
            timezoneBytes
        )

        val localTimeCharacteristic =
            currentTimeService.findCharacteristic(LOCAL_TIME_CHARACTERISTIC_UUID)
        logger.debug(
            "writing server char: ${currentTimeCharacteristic?.uuid} - $localTime"
        )

        // setValue only stores the value without notifying the client; a later read by the client
        // returns it.
        localTimeCharacteristic?.also { characteristic ->
            characteristic.setValue(localTime)
        }


    }


    /**
     * Only builds a config. The characteristic values are fixed at the moment of this call, and
     * later updates come from setupServices.
     */
    fun buildService(
    ): ServerBleGattServiceConfig {

        val currentTimeBytes = Calendar.getInstance()
            .toCurrentTimeBytes()

        // offsets in quarter-hours: ms / 1000 / 60 / 15
        val timezone = Calendar.getInstance()
        val zoneOffsetQuarterHours = timezone.get(Calendar.ZONE_OFFSET) / 1000 / 60 / 15
        val dstOffsetQuarterHours = timezone.get(Calendar.DST_OFFSET) / 1000 / 60 / 15
        val timezoneBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            .put(zoneOffsetQuarterHours.toByte())
            .put(dstOffsetQuarterHours.toByte()).array()


        val serverBleGattServiceType =
            ServerBleGattServiceType.SERVICE_TYPE_PRIMARY
        // Declares read and notify, which lets the notify/indicate check in setupServices pass;
        // the attribute permission itself is read only.
        val currentTimeCharMs = ServerBleGattCharacteristicConfig(
            CURRENT_TIME_CHARACTERISTIC_UUID,
            listOf(
                BleGattProperty.PROPERTY_READ,
                BleGattProperty.PROPERTY_NOTIFY,
            ),
            listOf(BleGattPermission.PERMISSION_READ),
            listOf(
                currentTimeDescriptor
            ),
            DataByteArray(
                currentTimeBytes
            )
        )

        // Read only and without descriptors, so setupServices updates it with setValue instead of
        // a notification.
        val localTimeInfoCharMs = ServerBleGattCharacteristicConfig(
            LOCAL_TIME_CHARACTERISTIC_UUID,
            listOf(
                BleGattProperty.PROPERTY_READ,
            ),
            listOf(BleGattPermission.PERMISSION_READ),
            listOf(),
            DataByteArray(
                timezoneBytes
            )
        )

        val service = ServerBleGattServiceConfig(
            SERVICE_UUID,
            serverBleGattServiceType,
            listOf(
                currentTimeCharMs,
                localTimeInfoCharMs,
            )
        )

        return service

    }


    /**
     * Must be called from a coroutine. The listener launched at the end keeps running in scope
     * until that scope is cancelled.
     */
    suspend fun createService(
        context: Context, scope: CoroutineScope,
    ): ServerBleGatt {
        val services = listOf(
            buildService()
        ).toTypedArray()

        // Opens the phone's GATT server and adds the services one by one, each once the phone
        // confirms the one before.
        val servicesManager = ServerBleGatt.create(context, scope, *services)

        logger.debug("Service configuration ${buildService()}")

        // Both onEach steps run one after another inside a single collector, so a slow send for
        // one connection delays handling of the next event. An exception thrown by setupServices
        // ends this collection.
        servicesManager.connectionEvents
            .mapNotNull { (it as? ServerConnectionEvent.DeviceConnected)?.connection }
            .onEach {
                logger.debug("Connection from: " + it.device.name)
            }
            .onEach(this::setupServices)
            .launchIn(scope)

        return servicesManager
    }
}
