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

    private val sounds: List<MediaUnit> = mediaProvider.provideMediaUnits()

    /**
     * sounds is declared above this block and initializers run in order, so getMediaUnits already
     * returns the list here.
     */
    init {
        soundPoolPlayer.loadSounds(getMediaUnits())
    }

    override fun getMediaUnits() = sounds
}
