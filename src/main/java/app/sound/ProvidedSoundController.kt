package app.sound

import app.audio2.SoundPoolPlayer
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import com.talratix.guarda.locale.AppLocaleResolver

/**
 * Class to handle the sounds played by a SoundPoolPlayer but it is configured
 * with the media units provided by the media provider.
 */
class ProvidedSoundController(
    appSharedPreferences: MemberPreferences,
    localeManager: AppLocaleResolver,
    soundPoolPlayer: SoundPoolPlayer,
    mediaProvider: MediaProvider,
) : BaseSoundController(
    appSharedPreferences = appSharedPreferences,
    localeManager = localeManager,
    soundPoolPlayer = soundPoolPlayer
) {
    /**
     * This is declared before the init block because initializers run in order. Placed after it,
     * loadSounds would receive a null list.
     */
    private val mediaUnits: List<MediaUnit> = mediaProvider.provideMediaUnits()

    init {
        // This calls the player's loadSounds directly, not the base loadSounds(exceptions).
        soundPoolPlayer.loadSounds(getMediaUnits())
    }

    override fun getMediaUnits(): List<MediaUnit> = mediaUnits
}
