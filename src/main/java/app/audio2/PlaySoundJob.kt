package app.audio2

import app.logging.error
import app.chipper2.EventLogger

class PlaySoundJob(
    private val player: SoundPoolPlayer,
    private val soundId: String,
    private val loop: Int
) {
    suspend operator fun invoke() {
        // Names that are unknown or not yet loaded are skipped without playing.
        val id = player.soundIds[soundId]
        id?.let {
            player.soundPool?.play(it, 1f, 1f, 1, loop, 1f)?.let { streamId ->
                synchronized(player.streamIds) {
                    // Replaces any earlier stream under this name, even with 0; when looping, that
                    // earlier stream is stopped so it does not keep running untracked.
                    val previous = player.streamIds.put(soundId, streamId)
                    if (loop != 0 && previous != null && previous != 0) {
                        player.soundPool?.stop(previous)
                    }
                }
                if (streamId == 0) {
                    EventLogger.DEBUG_LOGGER.error("Sound - can't play $soundId.")
                }
            }
        }
    }
}
