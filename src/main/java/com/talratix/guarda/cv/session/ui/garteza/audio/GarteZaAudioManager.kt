/*
 * Wraps a SoundPoolPlayer for the session. On construction it asks the player to load two sounds
 * under fixed keys. Later, playAudio looks a key up in the player's soundIds and plays it on the
 * player's pool. The stream id from each play is written back into the player's streamIds under
 * the same name, so that map is state shared with the player. A call made while the key or the
 * pool is missing only logs.
 */
package com.talratix.guarda.cv.session.ui.garteza.audio

import androidx.annotation.Keep
import app.chipper2.EventLogger
import app.media2.MediaUnit
import app.audio2.SoundPoolPlayer

class GarteZaAudioManager(
    private val player: SoundPoolPlayer,
) {
    /** The player whose sounds the session plays; released with the session. */
    val soundManager: SoundPoolPlayer get() = player

    private val logger = EventLogger.create("GarteZaAudioManager")
    private var lastStarAudioPlayState: LastStarAudioPlayState =
        LastStarAudioPlayState.IDLE

    init {
        // Loading starts in init, so a playAudio call made soon after construction may find the
        // key absent and only log.
        player.loadSounds(
            listOf(
                MediaUnit(
                    STAR_ADDED_SOUND_KEY,
                    "thrive-star-added-v2.mp3"
                ),
                MediaUnit(
                    VIEW_HOOK_BACKGROUND_MUSIC_KEY,
                    "thrive-anim-27.mp3"
                ),
            )
        )
    }

    /** Plays the session's sound [name]; one the pool has not loaded is only logged. */
    suspend fun playAudio(name: String) {
        val soundId = player.soundIds[name]
        val pool = player.soundPool
        if (soundId == null || pool == null) {
            logger.debug("playAudio: $name is not loaded")
            return
        }
        // A repeat play of the same name overwrites the stream id stored earlier.
        player.streamIds[name] = pool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    companion object {
        @Keep
        private const val STAR_DELAY = 25L

        private const val STAR_ADDED_SOUND_KEY = "star_added"
        private const val VIEW_HOOK_BACKGROUND_MUSIC_KEY = "anim_27"
    }
}
