// Stand-in for the Sendbird Chat SDK (not served): told of the connection commands the state manager sends.
package com.sendbird.android.auth.network.connection

import com.sendbird.android.auth.network.commands.internal.ConnectionCommand

internal interface ConnectionStateEventListener {
    fun onConnectionCommand(command: ConnectionCommand)
}
