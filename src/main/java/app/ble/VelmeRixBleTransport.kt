package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.airbnb.lottie.w_2
import com.fasterxml.jackson.databind.ObjectMapper
import io.runtime.velmerix.VelmeRixScheme
import no.nordicsemi.android.ble.BleManagerHandler
import no.nordicsemi.android.ble.G_2
import no.nordicsemi.android.ble.M_2
import no.nordicsemi.android.ble.b_2
import no.nordicsemi.android.ble.q_2
import no.nordicsemi.android.ble.y_2
import app.reminders.SessionAdapter
import wJ.f_2
import java.util.LinkedList
import java.util.UUID

private val LOG = EN.d_2.b(VelmeRixBleTransport::class.java)

/**
 * BLE transport for MCU manager requests.
 */
class VelmeRixBleTransport : b_2, pJ.d_2 {

    val mtu: Int
    val handler: Handler
    val uuids: BleUuids = BleUuids()
    val device: BluetoothDevice
    var requestCharacteristic: BluetoothGattCharacteristic? = null
    var responseCharacteristic: BluetoothGattCharacteristic? = null
    val listeners = LinkedList<f_2>()
    var verboseLogging = false
    var notifier: rJ.a_2? = null
    val lock = SessionAdapter()
    val smpHeader: ByteArray

    companion object {
        init {
            BleUuids.SERVICE_UUID
            // Client characteristic configuration descriptor
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        }
    }

    /**
     * Creates the transport to communicate with the specified device.
     *
     * @param device the ble device.
     */
    constructor(context: Context, device: BluetoothDevice) : this(context, Handler(Looper.getMainLooper()), device)

    // The same handler goes to the superclass and to this.handler; the public constructor passes
    // one bound to the main looper.
    private constructor(context: Context, handler: Handler, device: BluetoothDevice) : super(context, handler) {
        // Fixed value, independent of negotiatedMtu, which j() resets to 0.
        mtu = 498
        smpHeader = byteArrayOf(0, 0, 0, 1, 0, 0, -1, 6, -96)
        this.handler = handler
        this.device = device
    }

    override fun b(): VelmeRixScheme {
        return VelmeRixScheme.BLE
    }

    /**
     * Sends a MCU manager request and blocks until the response or an error arrives.
     *
     * @param data         the data to send.
     * @param timeout      the request timeout in milliseconds (ms).
     * @param returnType   the expected return type.
     * @param <T>          return type.
     * @return an instance of T.
     * @throws xJ.c_2 if the request failed.
     */
    @Throws(xJ.c_2::class)
    override fun <T : AJ.b_2> c(data: ByteArray, timeout: Long, returnType: Class<T>): T {
        // Blocks the calling thread until SyncResponseCallback opens blockingResult.c with either
        // an error or a result.
        val blockingResult = tJ.a_2<T>()
        e(data, timeout, returnType, SyncResponseCallback(blockingResult))
        blockingResult.c.block()
        val exception = blockingResult.b
        val result = blockingResult.a
        // A stored error wins over a stored result.
        if (exception != null) {
            throw exception
        }
        if (result == null) {
            throw IllegalStateException("Condition result must not be null.")
        }
        return result as T
    }

    // Each method stores its value before opening the condition, so c() sees it once block()
    // returns.
    class SyncResponseCallback<T : AJ.b_2>(val blocking: tJ.a_2<T>) : pJ.b_2<T> {
        override fun a(error: xJ.c_2) {
            blocking.b = error
            blocking.c.open()
        }

        override fun b(result: T) {
            blocking.a = result
            blocking.c.open()
        }
    }

    /**
     * Sends an asynchronous MCU manager request.
     *
     * @param data         the data to send.
     * @param timeout      the request timeout in milliseconds (ms).
     * @param returnType   the expected return type.
     * @param callback     the callback to deliver the response.
     * @param <T>          return type.
     */
    override fun <T : AJ.b_2> e(data: ByteArray, timeout: Long, returnType: Class<T>, callback: pJ.b_2<T>) {
        // The connection state is read once here and handed to the send task before the request is
        // queued.
        val connected = b.M
        val request: q_2 = f(device)
        request.f = SendRequestTask(this, connected, data, callback, timeout, returnType)
        request.g = com.sendbird.android.internal.poll.d_2(this, callback)
        request.u = 3
        request.v = 500
        request.a()
    }

    /**
     * Adds a transport listener.
     *
     * @param listener A reference to the listener.
     */
    @Synchronized
    override fun a(listener: f_2) {
        listeners.add(listener)
    }

    /**
     * Removes a transport listener.
     *
     * @param listener A reference to the listener.
     */
    @Synchronized
    override fun d(listener: f_2) {
        listeners.remove(listener)
    }

    var negotiatedMtu: Int = 0

    /**
     * Clears the notification callbacks, the characteristics and the MTU.
     */
    override fun j() {
        val currentNotifier = notifier
        // Both pending callbacks of the notifier fail with the same error before it is dropped.
        if (currentNotifier != null) {
            val error = sJ.b_2()
            currentNotifier.c.g(error, false)
            currentNotifier.d.g(error, false)
        }

        // Cleared so a later connection starts with no characteristics and negotiatedMtu of 0.
        notifier = null
        requestCharacteristic = null
        responseCharacteristic = null
        negotiatedMtu = 0
        val task = w_2(this, 1)
        b.P(task)
    }

    /**
     * Cancels the queued and pending requests.
     */
    fun cancelAllRequests() {
        val requestHandler: BleManagerHandler = b
        // Every request failed below gets this same status, -7.
        requestHandler.V(-7)
        requestHandler.y = false
        val bluetoothDevice = requestHandler.d_5
        if (bluetoothDevice != null) {
            // Current, pending and queued requests are failed only when Q is set; the connect
            // request is handled either way.
            if (requestHandler.Q) {
                if (Log.WARN >= requestHandler.g.h()) {
                    requestHandler.g.i(Log.WARN, "Request cancelled")
                }
                val currentRequest = requestHandler.b0
                if (currentRequest is G_2) {
                    currentRequest.b(bluetoothDevice, -7)
                }
                val pendingRequest = requestHandler.g0
                if (pendingRequest != null) {
                    pendingRequest.b(bluetoothDevice, -7)
                    requestHandler.g0 = null
                }
                val queue = requestHandler.c0
                // A y_2 queue is handed to k() instead of being failed and cleared like other
                // queues.
                if (queue is y_2) {
                    queue.k(bluetoothDevice)
                } else if (queue != null) {
                    queue.b(bluetoothDevice, -7)
                    requestHandler.c0 = null
                }
                val lastRequest = requestHandler.b0
                requestHandler.p0(lastRequest == null || lastRequest.m)
            }
            val connectRequest = requestHandler.a0
            if (connectRequest != null) {
                connectRequest.b(bluetoothDevice, -7)
                requestHandler.a0 = null
                requestHandler.d0()
            }
        }
        // Runs whether or not a device is set.
        g().a()
    }

    /**
     * Callback handlers
     */
    class NotificationHandler<T : AJ.b_2>(val transport: VelmeRixBleTransport, val bytes: ByteArray, val clazz: Class<T>, val callback: pJ.b_2<T>) : rJ.f_2 {
        override fun a(data: ByteArray) {
            try {
                // A parse exception becomes xJ.c_2; a response whose c() is false is delivered as
                // xJ.b_2 carrying that response.
                val response = AJ.b_2.a(VelmeRixScheme.BLE, data, clazz)
                if (response.c()) {
                    callback.b(response)
                } else {
                    callback.a(xJ.b_2(response))
                }
            } catch (e: Exception) {
                callback.a(xJ.c_2(e))
            }
        }

        override fun onFailure(e: Throwable) {
            // xJ.c_2 passes through unchanged, rJ.h_2 is wrapped in xJ.d_2, and anything else is
            // wrapped in xJ.c_2.
            if (e is xJ.c_2) {
                callback.a(e)
            } else if (e is rJ.h_2) {
                callback.a(xJ.d_2(e))
            } else {
                callback.a(xJ.c_2(e))
            }
        }

        // Logs the request when the log priority allows it, then writes it
        fun logResponse() {
            val minPriority = transport.h()
            // Only true when verboseLogging is on, since h() otherwise returns WARN.
            if (minPriority <= Log.INFO) {
                try {
                    val length = bytes.size
                    val hexBytes = pJ.c_2.a(bytes)
                    val objectMapper = ObjectMapper(GJ.a_2.a)
                    // The first 8 bytes are skipped, so a 20-byte packet decodes bytes 8 to 19 as
                    // CBOR.
                    val messageBytes = objectMapper.readTree(bytes, 8, bytes.size - 8).toString()
                    val message = "Sending (" + length + " bytes) " + hexBytes + " CBOR " + messageBytes
                    val level = Log.INFO
                    transport.i(level, message)
                } catch (ignored: Exception) {
                }
            }
            // The write happens whether or not logging ran or failed.
            val request = transport.k(transport.requestCharacteristic, bytes)
            request.s = M_2.z
            request.a()
        }
    }

    override fun h(): Int {
        return if (verboseLogging) Log.INFO else Log.WARN
    }

    override fun i(priority: Int, message: String) {
        // Priorities outside VERBOSE to ASSERT are dropped without logging.
        if (priority == Log.VERBOSE) {
            LOG.t(message)
        } else if (priority == Log.DEBUG) {
            LOG.o(message)
        } else if (priority == Log.INFO) {
            LOG.r(message)
        } else if (priority == Log.WARN) {
            LOG.s(message)
        } else if (priority == Log.ERROR || priority == Log.ASSERT) {
            LOG.c(message)
        }
    }
}
