package com.talratix.guarda.cv.session.ui.garteza.audio

import androidx.annotation.Keep
import app.chipper2.EventLogger
import app.media2.MediaUnit
import app.audio2.SoundPoolPlayer

internal class GarteZaAudioManager(
    private val player: SoundPoolPlayer,
) {
    private val logger = EventLogger.create("GarteZaAudioManager")
    private var lastStarAudioPlayState: LastStarAudioPlayState =
        LastStarAudioPlayState.IDLE

    /**
     * Each new instance asks the player to load both sounds.
     */
    init {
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

    companion object {
        @Keep
        private const val STAR_DELAY = 25L

        /**
         * These keys pair with the asset paths given in the init block.
         */
        private const val STAR_ADDED_SOUND_KEY = "star_added"
        private const val VIEW_HOOK_BACKGROUND_MUSIC_KEY = "anim_27"
    }
}
