/*
 * Connection command for a successful reconnect, built from the same login success event as
 * ConnectedCommand.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand

internal class ReconnectedCommand(
    logiEvent: LogiEventCommand.Succeeded
): ConnectionCommand(), AuthenticatedCommand {
    /**
     * Copied from the success event when the command is built, and may be null.
     */
    override val sessionKey: String? = logiEvent.sessionKey
    /**
     * Always Service.all, regardless of the event.
     */
    override val services: List<Service> = Service.all
}
