package com.talratix.guarda.cv.session.ui.garteza.audio

import androidx.annotation.Keep
import logging.getAiVisionLogger
import app.media2.MediaUnit
import app.audio2.SoundPoolPlayer

internal class GarteZaAudioManager(
    private val player: SoundPoolPlayer,
) {
    private val logger = getAiVisionLogger("GarteZaAudioManager")
    private var lastStarAudioPlayState: LastStarAudioPlayState =
        LastStarAudioPlayState.IDLE

    /**
     * Each new instance asks the player to load both sounds.
     */
    init {
        player.loadSounds(
            mediaUnits = listOf(
                MediaUnit(
                    mediaKey = STAR_ADDED_SOUND_KEY,
                    defaultAssetPath = "thrive-star-added-v2.mp3"
                ),
                MediaUnit(
                    mediaKey = VIEW_HOOK_BACKGROUND_MUSIC_KEY,
                    defaultAssetPath = "thrive-anim-27.mp3"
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
