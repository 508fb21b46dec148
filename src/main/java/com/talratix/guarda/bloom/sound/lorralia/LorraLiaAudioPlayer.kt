/*
 * Builds one media unit per LorraLiaSessionMedia entry and passes the whole list to the sound pool
 * player as soon as an instance is constructed.
 */
package com.talratix.guarda.bloom.sound.lorralia

import app.audio2.SoundPoolPlayer
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import app.sound.BaseSoundController
import com.talratix.guarda.locale.AppLocaleResolver

class LorraLiaAudioPlayer(
    appSharedPreferences: MemberPreferences,
    localeManager: AppLocaleResolver,
    soundPoolPlayer: SoundPoolPlayer,
) : BaseSoundController(appSharedPreferences, localeManager, soundPoolPlayer) {

    /**
     * Kept in a property so loadSounds and getMediaUnits both use this same list, in enum
     * declaration order.
     */
    private val mediaUnits: List<MediaUnit> = LorraLiaSessionMedia.entries.map { it.toMediaUnit() }

    /**
     * Must stay below mediaUnits: Kotlin runs initializers in declaration order, so moving this
     * block up would load a null list.
     */
    init {
        soundPoolPlayer.loadSounds(getMediaUnits())
    }

    override fun getMediaUnits(): List<MediaUnit> {
        return mediaUnits
    }
}
