package mband.sdk

import app.result.Result2
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$app_stored_data` as app_stored_data
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$msg_payload_sync_stored_data` as msg_payload_sync_stored_data
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import app.logging.error
import app.mband.sdk.BleUuids
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout

/**
 * Requests the stored data from the band and joins the packets that arrive on the stored data characteristic.
 */
internal suspend inline fun CoroutineScope.readStoredDataCoroutine(sdk: MBandSDK): Result2<ByteArray> {
    // Capacity 1 with DROP_OLDEST makes trySend never suspend or fail; only the newest result is
    // kept.
    val responder = Channel<Result2<ByteArray>>(1, BufferOverflow.DROP_OLDEST)
    // stored data packets keyed by their sequence number
    val array = HashMap<Int, ByteArray>()
    // Collection starts before the request is sent, so packets that arrive right after it are not
    // missed.
    val collector = sdk.bandResponseStoredDataCharFlow
        .onEach { message ->
            LoggerHolder.logger.debug("message received bytes: $message")
            try {
                val response: app_stored_data = app_stored_data.parseFrom(message.value)
                LoggerHolder.logger.info("received part: $response")
                // A repeated sequence number overwrites the bytes stored earlier for it.
                array[response.seqPkt] = response.bytes.toByteArray()
                LoggerHolder.logger.debug("progress: ${response.seqPkt}/${response.totalPkt}")
                if ((1..response.totalPkt).all { array.containsKey(it) }) {
                    // Parts are joined in ascending sequence order, e.g. packets arriving as 3, 1,
                    // 2 are joined as 1+2+3.
                    val all = array.keys.sorted().mapNotNull { array[it] }
                    // The map always holds at least the current packet here, so reduce never sees
                    // an empty list.
                    val joined = all.reduce { acc, s -> acc + s }
                    LoggerHolder.logger.info("completed ${joined.size / 1024}kb")
                    responder.trySend(Result2.Success(joined))
                }
            } catch (e: Exception) {
                // A packet that fails to parse is skipped; the wait below still runs until the
                // last packet or the timeout.
                LoggerHolder.logger.error("failed to parse stored data packet: ${e.message}", e)
            }
        }
        .launchIn(this)
    try {
        val request = msg_payload_sync_stored_data.newBuilder().build()
        val command = CMD_app.newBuilder().setSyncStoredData(request).build()

        LoggerHolder.logger.info("sending request for stored data")
        val result = sdk.sendCommand(command)
        LoggerHolder.logger.info("result: $result")
        // An empty successful reply means the band has nothing stored, so the result returns
        // without waiting for packets.
        return if (result is Result2.Success && result.data.isEmpty()) {
            LoggerHolder.logger.info("no stored data")
            MBandSDK.emptyBytesResult
        } else if (result is Result2.ErrorResult) {
            result
        } else {
            // Throws if not every packet up to the one whose sequence number equals the total arrives in time.
            withTimeout(MBandSDK.bondTimeout) {
                LoggerHolder.logger.info("waiting for incoming data")
                responder.receive()
            }
        }
    } finally {
        // Runs on return, error and timeout alike, so the collector never outlives this call.
        collector.cancel()
    }
}
