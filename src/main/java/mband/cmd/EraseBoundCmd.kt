/*
 * Asks the band to erase its bond by sending the request through sendMessage, bounded by the SDK's
 * command timeout. Any exception is logged and mapped to ApiResultFallback rather than rethrown.
 */
package mband.cmd

import app.logging.error
import app.result.ApiResultFallback
import app.result.Result2 as Result
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$msg_payload_erase_bond` as msg_payload_erase_bond
import mband.sdk.LoggerHolder
import mband.sdk.MBandSDK

class EraseBoundCmd(private val sdk: MBandSDK) {

    suspend operator fun invoke(): Result<*> {
        return try {
            val payload = msg_payload_erase_bond.newBuilder().build()
            val appCmd = CMD_app.newBuilder()
                .setEraseBond(payload)
                .build()

            LoggerHolder.logger.info("sending erased bound command")
            sdk.sendMessage(appCmd, timeoutMs = MBandSDK.commandTimeout)
            // The value returned by sendMessage is never inspected, so success here means only
            // that no exception was thrown.
            Result.SUCCESS_UNIT
        } catch (e: Exception) {
            LoggerHolder.logger.error("unable to erased bound: ${e.message}", e)
            ApiResultFallback
        }
    }
}
