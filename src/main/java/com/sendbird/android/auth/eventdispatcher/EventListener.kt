package com.sendbird.android.auth.eventdispatcher

import com.sendbird.android.auth.network.commands.Command

/**
 * Call completionHandler even when ignoring the command; blocking dispatch waits for it.
 */
internal interface EventListener {

    /**
     * Tells the receiver to handle the given event (optionally)
     *
     * @param command Command object to handle
     * @param completionHandler Completion handler to indicate completion of handling the command
     */
    fun onEvent(command: Command, completionHandler: () -> Unit)
}
