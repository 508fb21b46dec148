/*
 * Sends one app command to the band and waits for the band's reply. A collector launched in the
 * caller's scope parses each notification from the band response characteristic as a CMD_mband,
 * maps its reply status to a result and offers it to a one-slot channel. The command is then
 * written to the write characteristic of the band service, and the function waits on that channel
 * until the timeout ends. The collector is started before the write and is cancelled afterwards.
 */
package mband.sdk

import app.ext.waitWithTimeout
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_mband` as CMD_mband
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_reply_status` as CMD_reply_status
import app.logging.error
import app.mband.sdk.BleUuids
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType

internal suspend inline fun CoroutineScope.sendMessageCommandCoroutine(
    sdk: MBandSDK,
    cmd: CMD_app,
    timeout: Long,
): Result2<ByteArray> {

    // With one slot and DROP_OLDEST, trySend never suspends, and when several replies arrive
    // before receive, only the latest one is kept.
    val internalResultChannel = Channel<Result2<ByteArray>>(1, BufferOverflow.DROP_OLDEST)

    // listen for the result
    val collector = sdk.bandResponseCharFlow
        .onEach { ret ->
            LoggerHolder.logger.debug("message received: $ret")
            val message = try {
                CMD_mband.parseFrom(ret.value)
            } catch (e: Exception) {
                LoggerHolder.logger.warn("ignoring invalid message: ${e.message}")
                // Skips only this message, so the collector keeps listening for a valid reply.
                return@onEach
            }
            // Only SUCCESS returns the raw reply bytes, and SUCCESS_NO_DATA gives the shared empty
            // result; UNKNOWN, SUCCESS_BUSY and unlisted statuses give the fallback.
            val result = when (message.cmdAppReply) {
                CMD_reply_status.UNKNOWN -> ApiResultFallback
                CMD_reply_status.SUCCESS -> Result2.Success(ret.value)
                CMD_reply_status.SUCCESS_BUSY -> {
                    LoggerHolder.logger.warn("band is busy")
                    ApiResultFallback
                }
                CMD_reply_status.SUCCESS_NO_DATA -> MBandSDK.emptyBytesResult
                CMD_reply_status.INVALID_ARGS -> InvalidArgument
                CMD_reply_status.NOT_SUPPORTED -> NotSupported
                else -> ApiResultFallback
            }
            // only messages that carry a reply to an app command are passed on
            if (message.hasCMDAppReply()) {
                internalResultChannel.trySend(result)
            }
        }
        .launchIn(this)
    try {
        try {
            LoggerHolder.logger.info("sending cmd to band: $cmd")
            // If no service or characteristic is found, nothing is written and nothing is sent to
            // the channel, so the wait below runs until the timeout.
            val service = sdk.servicesFlow.waitWithTimeout()
            val char = service
                ?.findService(BleUuids.mbandServiceUuid)
                ?.findCharacteristic(BleUuids.mbandWriteUuid)
            char?.write(DataByteArray(cmd.toByteArray()), BleWriteType.DEFAULT)
            LoggerHolder.logger.info("cmd sent to char: ${char?.uuid}")
        } catch (e: Exception) {
            LoggerHolder.logger.error("error sending message to band ${e.message}", e)
            // A failed write puts the fallback result in the channel at once, so receive returns
            // without waiting out the timeout.
            internalResultChannel.trySend(
                ApiResultFallback
            )
        }
        // waits for the reply collected above; throws once the timeout has passed
        return withTimeout(timeout) {
            internalResultChannel.receive()
        }
    } finally {
        // Runs on success, on error and on a timeout exception alike, so the collector stops
        // collecting in the caller's scope.
        collector.cancel()
    }
}
