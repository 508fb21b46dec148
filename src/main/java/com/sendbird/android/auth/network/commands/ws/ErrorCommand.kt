/*
 * Turns a received EROR payload into a SendbirdException, reading "code" and "message" from the
 * JSON that the base class has already parsed.
 */
package com.sendbird.android.auth.network.commands.ws

import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.exception.SendbirdException

internal class ErrorCommand(payload: String) : ReceiveSBCommand(CommandType.EROR, payload) {
    /**
     * Missing or unreadable fields fall back to code 0 and an empty message.
     */
    private val errorCode: Int = json.getIntOrDefault("code", 0)
    private val errorMessage: String = json.getStringOrDefault("message", "")
    val exception =
        SendbirdException(errorMessage, errorCode)
}
