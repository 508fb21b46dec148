package currenttime

import academy.survey.ui.FallbackMessage
import app.chipper2.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import android.bluetooth.BluetoothManager
import android.content.Context
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPermission
import no.nordicsemi.android.kotlin.ble.core.data.BleGattProperty
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBleGattServiceType
import no.nordicsemi.android.kotlin.ble.server.main.service.ServerBluetoothGattConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import ble.error.MissingPropertyException
import ble.data.DataByteArray
import ble.server.ConnectionEvent
import ble.server.ServerConfig
import ble.gatt.ServerConnectionCallback
import ble.gatt.ServerWrapper
import ble.options.ServerOptions
import timeutil.toCurrentTimeBytes

/**
 * GATT Current Time Service (0x1805) with Current Time (0x2A2B) and Local Time Information
 * (0x2A0F).
 */
object CurrentTimeService {
    private val SERVICE_UUID: UUID = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb")
    private val CURRENT_TIME_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb")
    private val LOCAL_TIME_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002a0f-0000-1000-8000-00805f9b34fb")

    private val currentTimeDescriptor = xM.f_2(
        CURRENT_TIME_CHARACTERISTIC_UUID, listOf(
            BleGattPermission.PERMISSION_READ, BleGattPermission.PERMISSION_WRITE
        )
    )

    private val logger by lazy {
        FallbackMessage.create()
    }

    private suspend fun setupServices(connection: ServerBluetoothGattConnection) {

        // A connection without this service gets no time values.
        val currentTimeService = connection.d.a.find {
            it.e == SERVICE_UUID
        } ?: return


        EventLogger.d(logger, "Setting update services")

        val currentTimeBytes = Calendar.getInstance().toCurrentTimeBytes()

        val currentTimeCharacteristicData = DataByteArray(
            currentTimeBytes
        )

        val currentTimeCharacteristic =
            xM.i_2.a(currentTimeService, CURRENT_TIME_CHARACTERISTIC_UUID)
        EventLogger.d(
            logger,
            "writing server char: ${currentTimeCharacteristic?.e} - $currentTimeCharacteristicData"
        )

        /*
         * The value is sent to the client as a notification or, when the characteristic
         * supports it, as an indication; afterwards the stored value is updated.
         */
        currentTimeCharacteristic?.also { characteristic ->
            val nativeCharacteristic = characteristic.c
            val hasNotify =
                BleGattProperty.a(nativeCharacteristic.c()).contains(BleGattProperty.PROPERTY_NOTIFY)
            val hasIndicate =
                BleGattProperty.a(nativeCharacteristic.c()).contains(BleGattProperty.PROPERTY_INDICATE)
            when {
                // A throw here ends the flow collection in createService, so later connections no
                // longer get setupServices.
                hasNotify || hasIndicate -> {
                    // created before suspending and handed to the notification callback
                    val stackTrace = Exception()
                    // The coroutine resumes only when the callback resumes cont, so the stored
                    // values below change only after the send finishes; cancellation skips them.
                    suspendCancellableCoroutine<Unit> { cont ->
                        characteristic.h = xM.b_2(
                            characteristic, currentTimeCharacteristicData, cont, stackTrace
                        )
                        characteristic.a.d(
                            characteristic.b, nativeCharacteristic, hasIndicate, currentTimeCharacteristicData
                        )
                    }

                    characteristic.i.a(currentTimeCharacteristicData)
                    characteristic.c.d(currentTimeCharacteristicData)
                }

                else -> throw MissingPropertyException(BleGattProperty.PROPERTY_NOTIFY)
            }
        }

        // offsets in quarter-hours: ms / 1000 / 60 / 15
        val timezone = Calendar.getInstance()
        // Integer division truncates toward zero, so UTC+5:30 (19,800,000 ms) gives 22 and
        // UTC-3:30 gives -14; every real offset fits in one signed byte.
        val tz16 = timezone.get(Calendar.ZONE_OFFSET) / 1000 / 60 / 15
        // A one-hour daylight saving shift (3,600,000 ms) gives 4, and no shift gives 0.
        val dst16 = timezone.get(Calendar.DST_OFFSET) / 1000 / 60 / 15
        val timezoneBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            .put(tz16.toByte())
            .put(dst16.toByte()).array()

        val localTime = DataByteArray(
            timezoneBytes
        )

        val localTimeCharacteristic =
            xM.i_2.a(currentTimeService, LOCAL_TIME_CHARACTERISTIC_UUID)
        EventLogger.d(
            logger,
            "writing server char: ${currentTimeCharacteristic?.e} - $localTime"
        )

        // Local Time Information is read-only, so only its stored value is refreshed and nothing
        // is sent.
        localTimeCharacteristic?.also { characteristic ->
            characteristic.i.a(localTime)
            characteristic.c.d(localTime)
        }


    }


    fun buildService(
    ): xM.j_2 {

        // These are the values at build time; setupServices refreshes them on each connection.
        val currentTimeBytes = Calendar.getInstance()
            .toCurrentTimeBytes()

        // offsets in quarter-hours: ms / 1000 / 60 / 15
        val timezone = Calendar.getInstance()
        val tz16 = timezone.get(Calendar.ZONE_OFFSET) / 1000 / 60 / 15
        val dst16 = timezone.get(Calendar.DST_OFFSET) / 1000 / 60 / 15
        val timezoneBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            .put(tz16.toByte())
            .put(dst16.toByte()).array()


        val serverBleGattServiceType =
            ServerBleGattServiceType.SERVICE_TYPE_PRIMARY
        // Declared with NOTIFY so setupServices takes its notify branch instead of throwing.
        val currentTimeCharMs = xM.d_2(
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

        val localTimeInfoCharMs = xM.d_2(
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

        val service = xM.j_2(
            SERVICE_UUID,
            serverBleGattServiceType,
            listOf(
                currentTimeCharMs,
                localTimeInfoCharMs,
            )
        )

        return service

    }


    suspend fun createService(
        context: Context, scope: CoroutineScope,
    ): ServerConfig {
        val services = listOf(
            buildService()
        ).toTypedArray()

        val options = ServerOptions(0)

        val servicesManager = suspendCancellableCoroutine<ServerConfig> { continuation ->

            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

            val serverConnectionCallback = ServerConnectionCallback(10)


            // openGattServer returns null when the server cannot be opened, and !! then throws
            // inside this block.
            val gattServer =
                bluetoothManager.openGattServer(context, serverConnectionCallback)!!

            val serverWrapper = ServerWrapper(gattServer, serverConnectionCallback)
            val configuredServices = ArrayList<xM.j_2>(services.size)
            // index of the next service to add, advanced by the handler as services get configured
            val index = Ref.IntRef()

            val handler =
                xM.g_2(
                    configuredServices,
                    index,
                    services,
                    serverWrapper,
                    continuation,
                    scope,
                    options
                )

            // The handler is set before the first addService so the callback for that service is
            // not missed.
            serverConnectionCallback.onServiceConfigured = handler

            // With nothing to add, no service callback would ever resume the continuation, so it
            // is resumed here.
            if (services.isEmpty()) {
                continuation.resume(
                    ServerConfig(
                        serverWrapper,
                        scope,
                        maxConnectedDevices = 10,
                        services = configuredServices
                    )
                )
            } else {
                // Only the first service is added here; the handler adds the rest in turn, using
                // index.
                val service = services[index.element++]
                val configuration = xM.a_2
                    .b(service)
                    .a
                gattServer.addService(configuration)
            }

            // Closes the server when the caller is cancelled before configuration completes.
            continuation.invokeOnCancellation {
                serverWrapper.close()
            }
        }

        // This builds a new service with a fresh time just for the log, not the registered
        // instance.
        EventLogger.d(logger, "Service configuration ${buildService()}")

        // Only Connected events pass; each one gets the current time pushed.
        servicesManager.connections
            .mapNotNull { (it as? ConnectionEvent.Connected)?.connection }
            .onEach {
                EventLogger.d(logger, "Connection from: " + it.a.name)
            }
            .onEach(this::setupServices)
            .launchIn(scope)

        return servicesManager
    }
}
