package chat.phoenix.text

import java.util.TimerTask

// Adds one second of elapsed chat time on each tick.
internal class ElapsedTimeTask(private val viewModel: PhoenixTextChatViewModel) : TimerTask() {
    /**
     * Counts ticks, not wall time, so five ticks give 5000 ms.
     */
    override fun run() {
        viewModel.elapsedMillis += 1000
    }
}
