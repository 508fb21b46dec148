/*
 * Fetches dynamic heart rate entries for one date. A 16-byte request goes out through the BLE
 * client, and replies tagged "27" are collected from the shared subject until a reply reports
 * completion. The sendRequest lambda is handed to collectWithTimeout, which invokes it and returns
 * a pair of a completion flag and the received chunks. Because the lambda reads featureFlag when
 * called, the first request carries 0 in byte 1 and every later request carries 2. Each dicData
 * entry is converted by toDynamicHeartRates, and the resulting lists are flattened into one
 * accumulator. Any exception, including a failed cast of dicData, returns ApiResultFallback.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util.compose.ComposeUtils
import app.util4.SubjectHolder
import app.workout.feedback.DashboardScreens
import builders.PacketParser
import com.jstyle.blesdk2025.a_2

/**
 * Requests dynamic heart rate history page by page and collects the parsed entries.
 */
class GetDynamicHeartRateCmd(private val bleClient: a_2?) {

    suspend fun fetchDynamicHeartRate(date: String): Result2<List<Any?>> {
        return try {
            var featureFlag: Byte = 0
            val requestMail = "27"
            val accumulator = mutableListOf<Any?>()

            val sendRequest: () -> Unit = {
                bleClient?.let { client ->
                    val featureId = featureFlag
                    // featureFlag only ever holds 0 or 2 in this method, so this assignment sets
                    // the flag to false on every send.
                    PacketParser.disableFeature83 = featureId == 0x99.toByte()

                    val payload = ByteArray(16)
                    payload[0] = 0x53  // 83 decimal
                    payload[1] = featureId
                    PacketParser.fillDateTime(date, payload)
                    // The checksum is set only after the command, flag and date bytes are all in
                    // place.
                    PacketParser.setChecksum(payload)

                    client.c(payload)
                }
            }

            var result = ComposeUtils.collectWithTimeout(
                SubjectHolder.instance.observeSubject(),
                5000L,
                sendRequest,
                requestMail
            )

            while (true) {
                val isComplete = result.first
                val chunks = result.second

                val parsedChunks = chunks.map { chunk ->
                    @Suppress("UNCHECKED_CAST")
                    val dicData = chunk["dicData"] as MutableList<MutableMap<String, String>>
                    dicData.map { entry ->
                        @Suppress("UNCHECKED_CAST")
                        DashboardScreens.toDynamicHeartRates(entry as MutableMap<Any?, Any?>)
                    }.flatten()
                }.flatten()

                accumulator.addAll(parsedChunks)

                featureFlag = 2  // Switch to pagination mode

                if (isComplete) {
                    return Result2.Success(accumulator)
                }

                result = ComposeUtils.collectWithTimeout(
                    SubjectHolder.instance.observeSubject(),
                    5000L,
                    sendRequest,
                    requestMail
                )
            }
        } catch (error: Exception) {
            ApiResultFallback
        }
    }
}
