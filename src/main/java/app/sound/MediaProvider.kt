/*
 * Supplies the MediaUnit list that ProvidedSoundController reads once when constructed.
 */
package app.sound

import app.media2.MediaUnit

interface MediaProvider {
    fun provideMediaUnits(): List<MediaUnit>
}
