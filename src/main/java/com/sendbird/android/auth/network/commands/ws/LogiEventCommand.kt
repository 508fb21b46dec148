/*
 * Sorts a LOGI reply into Succeeded or Failed through parse, so callers branch on the sealed type
 * instead of checking JSON fields. Succeeded builds a LoginInfo from the parsed JSON and exposes
 * its connection config, eKey, session key and user. Failed carries a SendbirdException that
 * describes why the login was rejected or could not be read.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

internal sealed class LogiEventCommand(payload: String) :
    ReceiveSBCommand(CommandType.LOGI, payload) {

    internal class Succeeded(context: SendbirdAuthContext, payload: String) :
        LogiEventCommand(payload) {
        /**
         * If LoginInfo throws on this JSON, parse catches the exception and returns Failed
         * instead.
         */
        val loginInfo = LoginInfo(context, json)
        val connectionConfig: ConnectionConfig get() = loginInfo.connectionConfig
        val eKey get() = loginInfo.eKey
        val sessionKey get() = loginInfo.sessionKey
        val user: AuthUser get() = loginInfo.user
    }

    class Failed(val exception: SendbirdException, payload: String) : LogiEventCommand(payload)

    internal companion object {
        /**
         * Parses the payload here to choose a branch. Text that cannot be parsed, or is not an
         * object, becomes an empty object and then falls into the missing user_id branch.
         */
        internal fun parse(context: SendbirdAuthContext, payload: String): LogiEventCommand {
            val json = try {
                JsonParser.parseString(payload).asJsonObject
            } catch (e: Exception) {
                JsonObject()
            }

            Logger.devt(PredefinedTag.CONNECTION, "LOGI RECEIVED: ")
            return when {
                // Checked before user_id, so a server error reply that has no user_id keeps its
                // own code and message rather than the generic one. The defaults are 0 and "".
                json.getBooleanOrDefault("error", false) -> Failed(
                    SendbirdException(
                        json.getStringOrDefault("message", ""),
                        json.getIntOrDefault("code", 0)
                    ),
                    payload
                )

                !json.has("user_id") -> {
                    Logger.devt(PredefinedTag.CONNECTION, "No user_id in the LOGI response")
                    Failed(
                        SendbirdException("No user_id in the LOGI response"),
                        payload
                    )
                }

                else -> try {
                    // Any exception thrown while building Succeeded is wrapped, so parse returns a
                    // result instead of throwing.
                    Succeeded(context, payload)
                } catch (e: Exception) {
                    Failed(SendbirdException(e), payload)
                }
            }
        }
    }
}
