/*
 * Base class for commands read from the socket. It parses the payload once into json and derives
 * the request ids and the unread count wrapper from it. Subclasses read their own fields from json
 * in their initializers, which works because base initializers run first. setMissingReqId can
 * rewrite json, payload and requestId, and it changes all three together so they stay consistent.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandType

internal abstract class ReceiveSBCommand(
    val commandType: CommandType,
    var payload: String,
    val fromFallbackApi: Boolean = false
) : Command {
    /**
     * An invalid or non-object payload yields an empty object, so every lookup below returns its
     * default.
     */
    val json: JsonObject = try {
        jsonParser.parse(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }
    var requestId: String? = json.getStringOrNull("req_id")
    /**
     * Wraps the whole command json, not just the unread_cnt field.
     */
    var unreadCountCommand =
        if (json.has("unread_cnt")) ReceiveUnreadCountCommand(json) else null
    val requestIdInPayload: String
        get() = json.getStringOrDefault("request_id", "")
    val uniqueId: String?
        get() = json.getStringOrNull("unique_id")

    /**
     * True once req_id is non-empty, whether it came in the payload or was copied in by
     * setMissingReqId.
     */
    val isAck: Boolean get() = !requestId.isNullOrEmpty()
    /**
     * The when covers every CommandType with no else branch, so any new command type must be added
     * to one of the two groups here.
     */
    open val isChannelRequired: Boolean
        get() = when (commandType) {
            CommandType.MESG,
            CommandType.FILE,
            CommandType.ADMM,
            CommandType.BRDM,
            CommandType.MEDI,
            CommandType.AEDI,
            CommandType.FEDI,
            CommandType.MRCT,
            CommandType.READ,
            CommandType.DLVR,
            CommandType.SYEV,
            CommandType.DELM,
            CommandType.MTHD,
            CommandType.PEDI,
            CommandType.VOTE -> true

            CommandType.LOGI,
            CommandType.MCNT,
            CommandType.USEV,
            CommandType.EROR,
            CommandType.ENTR,
            CommandType.EXIT,
            CommandType.MACK,
            CommandType.TPST,
            CommandType.TPEN,
            CommandType.PING,
            CommandType.PONG,
            CommandType.EXPR,
            CommandType.UNRD -> false
        }

    /**
     * Copies request_id into req_id for ack-required commands that lack a req_id. Example: an
     * ack-required payload {"request_id":"r1"} ends with "req_id":"r1" in both json and payload,
     * and requestId becomes "r1", so isAck turns true. An existing req_id or an empty request_id
     * leaves everything unchanged.
     */
    fun setMissingReqId() {
        Logger.dev("command: [$commandType], ackRequired: ${commandType.isAckRequired}, req_id: $requestId, request_id: $requestIdInPayload")
        if (!requestId.isNullOrEmpty()) return

        if (commandType.isAckRequired && requestIdInPayload.isNotEmpty()) {
            json.addProperty("req_id", requestIdInPayload)
            // Re-serialized so that later readers of the raw payload string see the added req_id.
            payload = GsonHolder.gson.toJson(json)
            requestId = requestIdInPayload
        }
    }

    override fun toString(): String {
        return "ReceiveSBCommand(commandType=$commandType, payload='$payload', fromFallbackApi=$fromFallbackApi, requestId=$requestId, requestIdInPayload='$requestIdInPayload', unreadCountCommand=$unreadCountCommand)"
    }
}
