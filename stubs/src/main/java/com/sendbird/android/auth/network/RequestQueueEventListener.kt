// Stand-in for the Sendbird Chat SDK (not served): told of the commands the request queue handles.
package com.sendbird.android.auth.network

import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.internal.AuthenticationCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand

internal interface RequestQueueEventListener {
    fun onAuthenticationCommand(command: AuthenticationCommand)
    fun onConnectionCommand(command: ConnectionCommand)
    fun onCommand(command: Command)
}
