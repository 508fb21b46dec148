/*
 * Holds the JSON of a received command that carried an "unread_cnt" field. ReceiveSBCommand
 * creates it.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.Command

internal class ReceiveUnreadCountCommand(
    val json: JsonObject
) : Command {
    override fun toString(): String {
        return "ReceiveUnreadCountCommand(json=$json)"
    }
}
