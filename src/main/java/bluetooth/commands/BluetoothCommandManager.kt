/*
 * Sends queued Command2 values one at a time. nextCommand encodes the head into a CMD_msg and
 * passes its bytes to writer on coroutineScope. A false write reports Failure through onResult,
 * then completeCommand drops the head and starts the next. Both methods hold this object's lock.
 */
package bluetooth.commands

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.`CommandsMessage$CMD_msg` as CMD_msg
import java.util.LinkedList

class BluetoothCommandManager(
    val coroutineScope: CoroutineScope
) {

    val queue: LinkedList<Command2> = LinkedList()

    @Volatile
    var running: Boolean = false

    var writer: suspend (ByteArray) -> Boolean = { false }

    var onResult : (CommandResult) -> Unit = {}


    fun completeCommand() {
        synchronized(this) {
            // The head stays queued while it is in flight and is removed only here.
            queue.poll()
            running = false
            nextCommand()
        }
    }

    // Sends the head of the queue unless a command is already in flight.
    fun nextCommand() {
        synchronized(this) {
            if (running) return

            val next = queue.peek() ?: return
            running = true

            coroutineScope.launch {

                val write = writer(CMD_msg.newBuilder().let(next.encoder).build().toByteArray())
                if (!write)  {
                    onResult(CommandResult.Failure(next))
                    completeCommand()
                }
            }
        }
    }

}
