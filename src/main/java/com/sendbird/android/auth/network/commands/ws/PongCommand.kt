/*
 * Reads the "ts" and "sts" fields of a received PONG, each defaulting to 0 when missing.
 */
package com.sendbird.android.auth.network.commands.ws

import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.network.commands.CommandType

internal class PongCommand(payload: String) : ReceiveSBCommand(CommandType.PONG, payload) {
    val ts: Long = json.getLongOrDefault("ts", 0L)
    val sts: Long = json.getLongOrDefault("sts", 0L)
}
