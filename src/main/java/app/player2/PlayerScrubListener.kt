/*
 * Ties a custom time bar's scrub gestures to an ExoPlayer. Playback pauses when a drag begins, the
 * player seeks on each move, and on release it seeks to the final position. Playback resumes only
 * if it was running at the start. The wasPlaying field carries that fact from start to stop, so
 * start must precede stop for each gesture. The optional callbacks are told the starting and
 * ending positions.
 */
package app.player2

import com.talratix.guarda.R
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.TimeBar

import com.talratix.guarda.media.player.components.CustomDefaultTimeBar

class PlayerScrubListener(private val startCallback: ((Long) -> Unit)?, private val timeBar: CustomDefaultTimeBar, private val player: ExoPlayer, private val stopCallback: ((Long) -> Unit)?) : TimeBar.OnScrubListener {
    /**
     * Only written in onScrubStart. A stop without a preceding start reuses the last recorded
     * value.
     */
    private var wasPlaying = false

    override fun onScrubStart(source: TimeBar, position: Long) {
        // Reports the bar's own position before the drag, not the position passed in by the
        // gesture.
        startCallback?.invoke(timeBar.position)
        wasPlaying = player.isPlaying
        if (wasPlaying) {
            player.pause()
        }
    }

    override fun onScrubMove(source: TimeBar, position: Long) {
        // Seeks live during the drag so the frame follows the finger while paused.
        player.seekTo(position)
    }

    override fun onScrubStop(source: TimeBar, position: Long, canceled: Boolean) {
        // Called even for a cancelled scrub, with the position where the gesture ended.
        stopCallback?.invoke(position)
        // A cancelled scrub leaves the player paused at the last move position, and playback is
        // not resumed.
        if (!canceled) {
            source.setPosition(position)
            player.seekTo(position)
            // Resume only if playback was running when scrubbing started
            if (wasPlaying) {
                player.play()
            }
        }
    }
}
