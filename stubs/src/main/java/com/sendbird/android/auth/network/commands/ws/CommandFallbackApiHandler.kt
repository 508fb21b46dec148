// Stand-in for the Sendbird Chat SDK (not served): the API call that stands in for a socket command when the socket cannot send it.
package com.sendbird.android.auth.network.commands.ws

import com.sendbird.android.exception.SendbirdException

internal fun interface CommandFallbackApiHandler {
    @Throws(SendbirdException::class)
    fun runFallbackApi(): ReceiveSBCommand
}
