/*
 * Builds the outgoing LOGI body from a token and a session flag, and sends the flag as 1 or 0.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.CommandType

internal class LogiCommand(val token: String?, val expiringSession: Boolean) :
    SendSBCommand(CommandType.LOGI) {
    /**
     * Set to true here, where the SendSBCommand default is false.
     */
    override val cancelOnSocketDisconnection: Boolean = true
    override val body
        get() = JsonObject().apply {
            // Gson adds a null token as JSON null.
            addProperty("token", token)
            addProperty("expiring_session", if (expiringSession) 1 else 0)
        }
}
