// Stand-in for the Sendbird Chat SDK (not served): the app went to the foreground or the background, the network came up or went down.
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.commands.InternalCommand

internal object EnterBackgroundCommand : InternalCommand

internal data class EnterForegroundCommand(val isUsingWebSocket: Boolean) : InternalCommand

internal data class NetworkConnectedCommand(val isUsingWebSocket: Boolean) : InternalCommand

internal object NetworkDisconnectedCommand : InternalCommand
