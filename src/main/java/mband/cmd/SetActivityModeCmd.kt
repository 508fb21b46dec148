/*
 * Tells the band whether the app is active by sending a set-app-activity command that carries the
 * given flag. Exceptions are logged and mapped to ApiResultFallback.
 */
package mband.cmd

import app.ext.getLogger
import app.ext.ignoreValue
import app.logging.error
import app.result.ApiResultFallback
import app.result.Result2 as Result
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$msg_payload_set_app_activity` as msg_payload_set_app_activity
import mband.sdk.MBandSDK

class SetActivityModeCmd(private val sdk: MBandSDK) {

    suspend operator fun invoke(active: Boolean): Result<*> = try {
        val payloadSetAppActivity = msg_payload_set_app_activity.newBuilder()
            .setActive(active)
            .build()

        val appCommand = CMD_app.newBuilder()
            .setSetAppActivity(payloadSetAppActivity)
            .build()

        sdk.sendCommand(appCommand).ignoreValue()
        // The value returned by sendCommand is discarded above, so success here means only that no
        // exception was thrown.
        Result.SUCCESS_UNIT
    } catch (e: Exception) {
        getLogger().error("safeExecute failed ${e.message}", e)
        ApiResultFallback
    }
}
