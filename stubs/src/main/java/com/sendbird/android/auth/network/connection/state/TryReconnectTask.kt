// Stand-in for the Sendbird Chat SDK (not served): one delayed reconnection attempt of the reconnecting state.
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.exception.SendbirdException
import java.util.TimerTask

internal class TryReconnectTask(
    private val delay: Long,
    private val context: ConnectionManagerContext,
    private val state: ReconnectingState,
) : TimerTask() {
    override fun run() {
        Logger.dev("TryReconnectTask.run() after $delay ms")
        try {
            context.tryReconnect()
        } catch (e: SendbirdException) {
            state.onConnectionFailed(context, e)
        }
    }
}
