/*
 * Adds 1000 ms to the view model's elapsed time per run.
 */
package app.mind.session2

import java.util.TimerTask

class ElapsedTimerTask(
    private val viewModel: FenriTixViewModel
) : TimerTask() {
    override fun run() {
        viewModel.elapsedMillis += 1000
    }
}
