/*
 * Plays the header message's media, then hands launchAfterDelay that media's duration and a block
 * passing the duration to the callback.
 */
package game.viewmodel

import app.hub.launchAfterDelay
import com.talratix.guarda.game.ui.game.model.LokiHeaderMessage

internal class CalibrationInstructionsLoader(
    private val messages: LokiHeaderMessage,
    private val viewModel: GameViewModel,
    private val callback: (Long) -> Unit,
) {
    suspend operator fun invoke() {
        // With no media, nothing plays and no job is stored.
        val media = messages.gameMedia ?: return
        val duration = viewModel.getAudioInstructionMediaDuration(media)
        viewModel.gameAudioPlayer.playMedia(media.mediaId)
        // Replaces whatever calibrationJob the view model held before.
        viewModel.calibrationJob = viewModel.launchAfterDelay(duration) {
            callback(duration)
        }
    }
}
