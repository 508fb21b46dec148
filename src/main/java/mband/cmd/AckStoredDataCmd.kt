/*
 * Sends an acknowledge-stored-data request to the band and reports the outcome as a Result. The
 * request carries an empty payload. Any exception thrown while building or sending it is logged
 * and turned into ApiResultFallback instead of propagating to the caller.
 */
package mband.cmd

import app.ext.ignoreValue
import app.logging.error
import app.result.ApiResultFallback
import app.result.Result2 as Result
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$msg_payload_ack_stored_data` as msg_payload_ack_stored_data
import mband.sdk.LoggerHolder
import mband.sdk.MBandSDK

class AckStoredDataCmd(private val sdk: MBandSDK) {
    suspend operator fun invoke(): Result<*> {
        return try {
            // The payload is built with no fields set.
            val ackStoredDataPayload = msg_payload_ack_stored_data.newBuilder().build()
            val appCmd = CMD_app.newBuilder()
                .setAckStoredData(ackStoredDataPayload)
                .build()

            LoggerHolder.logger.info("sending ack stored data command")
            // Whatever sendCommand returns, after ignoreValue, becomes the return value, so only
            // thrown exceptions reach the fallback below.
            sdk.sendCommand(appCmd).ignoreValue()
        } catch (e: Exception) {
            LoggerHolder.logger.error("unable to ack stored data: ${e.message}", e)
            ApiResultFallback
        }
    }
}
