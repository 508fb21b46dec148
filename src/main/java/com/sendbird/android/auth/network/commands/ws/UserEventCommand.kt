/*
 * Wraps a received USEV command and builds its UserEvent from the whole command JSON.
 */
package com.sendbird.android.auth.network.commands.ws

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.network.commands.CommandType

internal class UserEventCommand(
    context: SendbirdAuthContext,
    payload: String
) : ReceiveSBCommand(CommandType.USEV, payload) {
    val userEvent = UserEvent(context, json)
}
