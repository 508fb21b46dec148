/*
 * Sound controller whose media units come once from MediaProvider and are loaded into the
 * SoundPoolPlayer during construction; clip lengths are delegated to the player.
 */
package sound

import app.audio2.SoundPoolPlayer
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import app.sound.BaseSoundController
import app.sound.MediaProvider
import com.talratix.guarda.locale.AppLocaleResolver

class SoundMediaPlayer(
    appSharedPreferences: MemberPreferences,
    localeManager: AppLocaleResolver,
    soundPoolPlayer: SoundPoolPlayer,
    mediaProvider: MediaProvider,
) : BaseSoundController(
    appSharedPreferences,
    localeManager,
    soundPoolPlayer,
) {

    /**
     * Declared above init so it is assigned before init reads it through getMediaUnits; Kotlin
     * runs initializers in declaration order.
     */
    private val sounds: List<MediaUnit> = mediaProvider.provideMediaUnits()

    init {
        soundPoolPlayer.loadSounds(getMediaUnits())
    }

    override fun getMediaUnits() = sounds

    /** The length of the clip in [mediaUri], in milliseconds (one second when it can't be read). */
    suspend fun getMediaDuration(mediaUri: String): Long = soundPoolPlayer.getMediaDuration(mediaUri)
}
