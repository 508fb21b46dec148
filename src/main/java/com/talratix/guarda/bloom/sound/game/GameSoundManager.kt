/*
 * Plays GameMedia sound effects through the inherited sound controller and owns a separate player
 * for background music. On creation every GameMedia unit is handed to the sound pool and the
 * background track is set. loadDefaults pauses that track, and release frees it after the base
 * release.
 */
package com.talratix.guarda.bloom.sound.game

import app.audio2.ExoPlayerController
import app.audio2.SoundPoolPlayer
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import app.sound.BaseSoundController
import com.talratix.guarda.locale.AppLocaleResolver

class GameSoundManager(
    appSharedPreferences: MemberPreferences,
    localeManager: AppLocaleResolver,
    soundPoolPlayer: SoundPoolPlayer,
    val backgroundMusicPlayer: ExoPlayerController
) : BaseSoundController(
    appSharedPreferences,
    localeManager,
    soundPoolPlayer
) {

    /**
     * Built once, in enum declaration order; getMediaUnits returns this same list.
     */
    private val mediaUnits = GameMedia.entries.map {
        it.toMediaUnit()
    }

    private val ignoredMediaIds = listOf(
        GameMedia.BUTTON_PRESSED.mediaId
    )

    // Ids of the Phoenix media units, except the ignored ones
    private val loadMediaIds = mediaUnits.mapNotNull { unit ->
        unit.takeIf { it.isPhoenix }?.id
    } - ignoredMediaIds

    /**
     * All the game media units; they are preloaded by the sound player on creation.
     */
    override fun getMediaUnits(): List<MediaUnit> {
        return mediaUnits
    }

    /**
     * Runs after the property initializers above it, so mediaUnits is ready when getMediaUnits is
     * called here.
     */
    init {
        soundPoolPlayer.loadSounds(getMediaUnits())
        backgroundMusicPlayer.setMediaItem(
            MediaUnit(
                id = "backgroundMedia",
                uri = "asset:///backgroundmusic_loop.ogg"
            ),
            null
        )
    }

    override fun loadDefaults() {
        loadSounds(ignoredMediaIds)
        backgroundMusicPlayer.player.pause()
    }

    override fun release() {
        super.release()
        backgroundMusicPlayer.player.release()
    }

    val isSoundEnabled: Boolean
        get() = appSharedPreferences.isSoundEnabled

    /**
     * isSoundEnabled is read from preferences on each call, so a changed setting applies from the
     * next sound.
     */
    fun playMedia(media: GameMedia) =
        playSound(0, media.mediaId, isSoundEnabled)

    fun playButtonPressed() = playMedia(GameMedia.BUTTON_PRESSED)
}
