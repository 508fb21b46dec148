/*
 * Matches acks that arrive over the websocket to the sent commands still waiting for them, and
 * hands each caller a success or a failure. `add` registers a `RequestHolder` under the command's
 * request id and starts its one-shot timeout. The paths that settle a request are `ackReceived`,
 * `error`, `cancel`, `cancelAll`, `socketDisconnected` and the timeout, and all of them share the
 * `handlers` map. The path that takes a holder out of the map is the one that delivers its result,
 * so a request that is already settled gets nothing from a later path.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.Seconds
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap

internal class AckDispatcher(
    val context: SendbirdAuthContext,
) {
    inner class RequestHolder(
        val requestId: String,
        val handler: ResponseHandler<ReceiveSBCommand>,
        val rawRequest: String,
        val cancelOnSocketDisconnection: Boolean,
    ) {
        /**
         * Built per holder and armed at construction by `once()`. The timeout is
         * `wsResponseTimeoutSec` in milliseconds, and when it fires the request fails with an ack
         * timeout.
         */
        private val timeoutScheduler: TimeoutScheduler = TimeoutScheduler(
            "arm-rh",
            Seconds.toMillis(context.authOptions.wsResponseTimeoutSec)
        ) {
            Logger.dev(">> AckDispatcher::onTimeout($requestId)")
            // `remove` returns null if an ack, error or cancel already took this holder, so a late
            // timeout delivers nothing.
            handlers.remove(requestId)?.cancelTimerAndOnResult(
                Response.Failure(SendbirdAckTimeoutException("ack timeout[$rawRequest]")),
                mayInterruptIfRunning = false
            )
        }.apply {
            once()
        }

        fun cancelTimerAndOnResult(
            result: Response<ReceiveSBCommand>,
            mayInterruptIfRunning: Boolean = true,
        ) {
            // Stops the timer before notifying, so a request that got its result does not also
            // time out.
            timeoutScheduler.stop(mayInterruptIfRunning)
            handler.onResult(result)
        }
    }

    /**
     * Keyed by request id.
     */
    private val handlers = ConcurrentHashMap<String, RequestHolder>()

    /**
     * The message is built only when a holder is found. Returns false when the id is no longer
     * pending.
     */
    private fun cancelRequest(requestId: String, exceptionMessage: (RequestHolder) -> String): Boolean {
        val holder = handlers.remove(requestId)
        if (holder != null) {
            holder.cancelTimerAndOnResult(Response.Failure(SendbirdAckTimeoutException(exceptionMessage(holder))))
            return true
        }
        return false
    }

    private fun dispatch(requestId: String, command: ReceiveSBCommand): Boolean {
        handlers.remove(requestId)?.apply {
            // Fills in a request id when the ack was matched by its payload id or through a
            // batched ack.
            if (command.requestId.isNullOrEmpty()) {
                command.setMissingReqId()
            }
            cancelTimerAndOnResult(Response.Success(command))
            return true
        }
        return false
    }

    // A batched ack also covers every pending request whose numeric id is lower than the acked one.
    private fun String.belongsToBatchedAck(command: ReceiveSBCommand): Boolean {
        // Example: for an ack id of "10", pending keys "7" and "9" match but "12" does not. A key
        // or ack id that is not numeric never matches.
        val requestIdNum = (command.requestId ?: command.requestIdInPayload).toLongOrNull() ?: return false
        val keyNum = toLongOrNull()
        return keyNum != null && keyNum < requestIdNum
    }

    private fun dispatchBatchedAck(command: ReceiveSBCommand, requestId: String) {
        if (command.commandType.isBatchedAck()) {
            Logger.dev(">> AckDispatcher::dispatchBatchedAck($requestId), command: ${command.commandType}")
            // Filters a snapshot of the keys. `dispatch` removes each matched key, so a holder
            // settled meanwhile is skipped.
            handlers.keys.filter { it.belongsToBatchedAck(command) }.forEach {
                dispatch(it, command)
            }
        }
    }

    fun ackReceived(command: ReceiveSBCommand): Boolean {
        Logger.dev(">> AckDispatcher::ackReceived(${command.requestId}), in payload: ${command.requestIdInPayload}")

        // Takes the id from the command itself. If there is none, it uses the payload id, but only
        // when the type requires an ack and that id is non-empty. Otherwise the command is not
        // treated as an ack.
        val requestId = command.requestId
            ?: if (command.commandType.isAckRequired && command.requestIdInPayload.isNotEmpty()) {
                command.requestIdInPayload
            } else {
                return false
            }

        // Batched matching runs even when no exact match exists. The return value reflects only
        // the exact id.
        return dispatch(requestId, command).apply {
            dispatchBatchedAck(command, requestId)
        }
    }

    fun add(command: SendSBCommand, responseHandler: ResponseHandler<ReceiveSBCommand>) {
        Logger.dev(">> AckDispatcher::add(${command.requestId})")
        handlers[command.requestId] = RequestHolder(
            requestId = command.requestId,
            handler = responseHandler,
            rawRequest = command.payload,
            cancelOnSocketDisconnection = command.cancelOnSocketDisconnection
        )
    }

    fun cancel(requestId: String): Boolean {
        Logger.dev(">> AckDispatcher::cancel($requestId)")
        return cancelRequest(requestId) { h ->
            "Single request[${h.rawRequest}] was interrupted before receiving ack from the server. " +
                    "Maybe the connection was closed."
        }
    }

    fun cancelAll() {
        Logger.dev(">> AckDispatcher::cancelAll")
        // Copies the holders and clears the map before notifying. A timeout firing meanwhile then
        // finds nothing to remove.
        val cancelled = handlers.values.toList()
        handlers.clear()
        cancelled.forEach { holder ->
            holder.cancelTimerAndOnResult(Response.Failure(SendbirdAckTimeoutException(
                "Request[${holder.rawRequest}] was interrupted before receiving ack from the server. " +
                        "Maybe the connection was closed."
            )))
        }
    }

    /**
     * Does nothing if the id is not pending.
     */
    fun error(requestId: String, e: SendbirdException) {
        Logger.dev(">> AckDispatcher::error($requestId)")
        handlers.remove(requestId)?.apply {
            cancelTimerAndOnResult(Response.Failure(e))
        }
    }

    fun socketDisconnected() {
        Logger.dev(">> AckDispatcher::socketDisconnected")
        // Only flagged requests are failed. The others wait for an ack, an error or their timeout.
        handlers.values.toList().filter { it.cancelOnSocketDisconnection }.forEach {
            cancelRequest(it.requestId) { h ->
                "Request[${h.rawRequest}] was interrupted before receiving ack from the server. " +
                        "Maybe the connection was closed."
            }
        }
    }
}
