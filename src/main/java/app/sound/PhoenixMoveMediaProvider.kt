/*
 * Supplies a fixed list of audio clips. Each clip pairs an id with an mp3 file name and is flagged
 * phoenix, and the list is meant for a controller such as ProvidedSoundController to load.
 */
package app.sound

import app.media2.MediaUnit

/**
 * Every unit has phoenix = true, so BaseSoundController.playMedia puts none of these ids into the
 * exceptions it passes to loadSounds.
 */
class PhoenixMoveMediaProvider : MediaProvider {
    /**
     * Builds a new list on each call: the four intro units first, then sessionMediaUnits and then
     * privacyMediaUnits, giving eight units in all.
     */
    override fun provideMediaUnits(): List<MediaUnit> =
        listOf(
            MediaUnit(
                mediaId = "hi",
                mediaUri = "move-hi.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "imPhoenix",
                mediaUri = "move-i-am-phoenix.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "imHereToGuide",
                mediaUri = "move-meet-phoenix-text1.mp3",
                phoenix = true,
            ),
            MediaUnit(
                mediaId = "meetPhoenix",
                mediaUri = "move-meet-phoenix-text2.mp3",
                phoenix = true,
            ),
        ) + sessionMediaUnits + privacyMediaUnits

    /**
     * These two lists can be read without a provider instance, and they are also appended to the
     * output of provideMediaUnits.
     */
    companion object {
        val sessionMediaUnits: List<MediaUnit> =
            listOf(
                MediaUnit(
                    mediaId = "sessionPhoenixText1",
                    mediaUri = "move-session-phoenix-text1.mp3",
                    phoenix = true,
                ),
                MediaUnit(
                    mediaId = "sessionPhoenixText2",
                    mediaUri = "move-session-phoenix-text2.mp3",
                    phoenix = true,
                ),
            )

        val privacyMediaUnits: List<MediaUnit> =
            listOf(
                MediaUnit(
                    mediaId = "privacyPhoenixText1",
                    mediaUri = "move-privacy-phoenix-text1.mp3",
                    phoenix = true,
                ),
                MediaUnit(
                    mediaId = "privacyPhoenixText2",
                    mediaUri = "move-privacy-phoenix-text2.mp3",
                    phoenix = true,
                ),
            )
    }
}
