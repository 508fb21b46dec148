/*
 * Turns a raw WebSocket payload into a typed received command. The first four characters are read
 * as the command name and the rest is passed to the matching command class. Only LOGI, EXPR, EROR
 * and USEV produce a command; any other name, or a parse that throws, logs and returns null.
 */
package com.sendbird.android.auth.network.commands

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.ws.ErrorCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.auth.network.commands.ws.UserEventCommand

internal class CommandFactoryImpl(val context: SendbirdAuthContext) : CommandFactory {
    override val identifier: String = "auth_command_factory_id"

    override fun parseWebSocketEventCommand(payload: String): ReceiveSBCommand? {
        // take and drop never throw on short input, so a payload such as "PIN" yields name "PIN"
        // and empty data, then falls through to the discard branch.
        val commandName = payload.take(4)
        val commandData = payload.drop(4)
        try {
            when {
                commandName == CommandType.LOGI.name -> {
                    return LogiEventCommand.parse(context, commandData)
                }

                commandName == CommandType.EXPR.name -> {
                    return SessionExpiredCommand(commandData)
                }

                commandName == CommandType.EROR.name -> {
                    return ErrorCommand(commandData)
                }

                commandName == CommandType.USEV.name -> {
                    return UserEventCommand(context, commandData)
                }

                else -> {
                    Logger.d("Discard a command: $commandName")
                    // The full payload goes only to the dev log; the debug log above carries just
                    // the name.
                    Logger.dev("Discard a command: $payload")
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
        return null
    }
}
