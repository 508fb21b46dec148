/*
 * Base class for outgoing commands. A subclass supplies body, and encode turns it into a wire
 * frame made of the type name, the JSON with req_id added, and a newline.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.generateRequestId
import com.sendbird.android.auth.internal.utils.toJson
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandType

internal abstract class SendSBCommand(
    val commandType: CommandType,
    requestId: String? = null
) : Command {
    abstract val body: JsonObject
    open val cancelOnSocketDisconnection: Boolean = false
    open val fallbackApiHandler: CommandFallbackApiHandler? = null

    /**
     * Every command except LOGI requires a session key.
     */
    val isSessionKeyRequired = commandType != CommandType.LOGI
    /**
     * An explicit id is used if given. Otherwise ack-required and EROR commands get a generated
     * id, and all other commands get an empty one.
     */
    val requestId: String = requestId
        ?: if (commandType.isAckRequired || commandType == CommandType.EROR) generateRequestId() else ""

    /**
     * Recomputed on each access. The body getters in LogiCommand and PingCommand build a new
     * object each time, so adding req_id does not change any stored state there.
     */
    val payload: String
        get() = body.apply {
            addProperty("req_id", requestId)
        }.toJson()

    /**
     * Example: PingCommand(true) with an empty requestId encodes as PING{"active":1,"req_id":""}
     * followed by a newline.
     */
    fun encode(): String = StringBuilder().let { s ->
        s.append(commandType.name)
        s.append(payload)
        s.append('\n')
        s.toString()
    }

    fun hasRequestId() = requestId.isNotEmpty()

    override fun toString(): String {
        return "SendSBCommand(commandType=$commandType, body=$body, cancelOnSocketDisconnection=$cancelOnSocketDisconnection, isSessionKeyRequired=$isSessionKeyRequired, requestId='$requestId', payload='$payload')"
    }
}
