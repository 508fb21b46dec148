/*
 * Filters incoming WebSocket commands against recorded pairs of unique ID and command type, which
 * are added through addSocketEventDedupData, and drops any command that matches. Every read and
 * write of the set is synchronized on the set itself, so adding, clearing and filtering can run on
 * different threads.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.internal.utils.remove
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand

internal class WebSocketEventDeduplicator {
    private val dedupDataSet = LinkedHashSet<SocketEventDedupData>()

    fun addSocketEventDedupData(socketEventDedupData: Set<SocketEventDedupData>?) {
        if (!socketEventDedupData.isNullOrEmpty()) {
            synchronized(dedupDataSet) { dedupDataSet.addAll(socketEventDedupData) }
        }
    }

    fun clear() {
        synchronized(dedupDataSet) { dedupDataSet.clear() }
    }

    fun deduplicateCommands(commands: List<ReceiveSBCommand>): List<ReceiveSBCommand> {
        val dedupedCommands = arrayListOf<ReceiveSBCommand>()
        synchronized(dedupDataSet) {
            outside@ for (c in commands) {
                val uniqueId = c.uniqueId
                // A command with no uniqueId is never dropped; otherwise an entry must match both
                // its uniqueId and its commandType, and a true result from remove skips the
                // command.
                val containsCommand = uniqueId != null
                        && dedupDataSet.remove { it.uniqueId == uniqueId && it.commandType == c.commandType }
                if (containsCommand) continue@outside

                dedupedCommands.add(c)
            }
        }
        return dedupedCommands
    }
}
