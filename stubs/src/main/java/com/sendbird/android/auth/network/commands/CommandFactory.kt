// Stand-in for the Sendbird Chat SDK (not served): makes commands from the socket's payloads.
package com.sendbird.android.auth.network.commands

import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand

internal interface CommandFactory {
    val identifier: String
    fun parseWebSocketEventCommand(payload: String): ReceiveSBCommand?
}
