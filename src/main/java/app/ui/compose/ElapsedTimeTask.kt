/*
 * Timer task that adds 1000 milliseconds to the view model's elapsed time on each run.
 */
package app.ui.compose

import java.util.TimerTask

class ElapsedTimeTask(private val viewModel: AnimationSessionViewModel) : TimerTask() {
    override fun run() {
        viewModel.elapsedMillis += 1000
    }
}

const val TRIGGER_PLAY_PAUSE = "firePlayPauseBtn"
