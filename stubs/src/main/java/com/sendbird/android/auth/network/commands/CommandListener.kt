// Stand-in for the Sendbird Chat SDK (not served): told of a command.
package com.sendbird.android.auth.network.commands

internal fun interface CommandListener {
    fun onCommand(command: Command)
}
