package audio

import app.audio2.SoundPoolPlayer

/** Plays the session's short sounds (the end-of-exercise sound) that the sound pool has loaded. */
class SoundPlayer(private val player: SoundPoolPlayer) {

    /** A sound the pool has not loaded plays nothing. */
    fun playSound(name: String) {
        val soundId = player.soundIds[name] ?: return
        player.soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
