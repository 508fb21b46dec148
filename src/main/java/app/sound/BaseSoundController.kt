package app.sound

import app.audio2.PauseSoundsJob
import app.audio2.PlaySoundJob
import app.audio2.SoundPoolPlayer
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import com.talratix.guarda.locale.AppLocaleResolver
import kotlinx.coroutines.launch

/**
 * Base class to interact with a SoundPoolPlayer.
 * This class handles operations to wrap the SoundPoolPlayer class.
 * The subclasses should avoid as much as possible the dependency with the SoundPoolPlayer class and prefer to use this class.
 */
abstract class BaseSoundController(
    val appSharedPreferences: MemberPreferences,
    val localeManager: AppLocaleResolver,
    val soundPoolPlayer: SoundPoolPlayer,
) {

    abstract fun getMediaUnits(): List<MediaUnit>

    /**
     * Loads the sounds with no exceptions.
     */
    open fun loadDefaults() {
        loadSounds()
    }

    /**
     * Release the SoundPoolPlayer.
     */
    open fun release() {
        soundPoolPlayer.apply {
            // The listener is cleared before the pool is released and nulled. A second release()
            // skips the pool calls, but retriever.release() still runs each time.
            soundPool?.setOnLoadCompleteListener(null)
            soundPool?.release()
            soundPool = null
            retriever.release()
        }
    }

    /**
     * Load all sounds except the non-phoenix ones, then play the given sound.
     * @param mediaId the id of the sound to be played
     */
    fun playMedia(mediaId: String) {
        // The ids of non-phoenix units become the exceptions list, and phoenix units map to null
        // and are dropped. With only phoenix units, the list is empty.
        loadSounds(getMediaUnits().mapNotNull { mediaUnit ->
            mediaUnit.takeIf {
                !it.isPhoenix
            }?.id
        })
        // This plays nothing unless isEnglishAudio() is true and mediaId is non-empty.
        playSound(mediaId = mediaId, isEnglish = isEnglishAudio())
    }

    /**
     *  Load all sounds that are not in the given list of exceptions.
     *  @param exceptions the ids of the sounds to leave out
     */
    fun loadSounds(exceptions: List<String> = emptyList()) {
        // The job is launched on the player's scope, so this returns without waiting for it to
        // finish.
        soundPoolPlayer.scope.launch { PauseSoundsJob(soundPoolPlayer, exceptions)() }
    }

    /**
     * If English, play the given sound at the priority level on a separate coroutine.
     * @param priority Priority level with which to play the sound
     * @param mediaId the id of the sound to be played
     * @param isEnglish whether the sound is in English or not
     */
    fun playSound(priority: Int = 0, mediaId: String, isEnglish: Boolean) {

        // Empty ids and non-English audio are skipped silently, and no job is launched.
        if (isEnglish && mediaId.isNotEmpty()) {
            soundPoolPlayer.scope.launch {
                PlaySoundJob(soundPoolPlayer, mediaId, priority)()
            }
        }
    }

    /**
     * returns true if audio instructions are enabled and the app locale is English
     */
    fun isEnglishAudio(): Boolean {
        // Both conditions must hold, and the locale is resolved again on every call.
        return appSharedPreferences.audioInstructionsEnabled && localeManager.resolveAppLocale().isEnglish
    }
}
