// Stand-in for the Sendbird Chat SDK (not served): the connection was closed by the app.
package com.sendbird.android.auth.network.commands.internal

internal object ExternalDisconnectedCommand : ConnectionCommand()
