/*
 * Supplies the Bloom tutorial voice clips to the shared sound-controller base class. It declares
 * one media unit per narrated step of four exercises: diaphragmatic breathing, knack, pelvic tilts
 * and urge suppression. The base class reaches that list through getMediaUnits. At construction
 * the sound pool player is asked to load every clip. The base constructor and the init block
 * receive the same player instance.
 */
package app.bloom.tutorials

import app.audio2.SoundPoolPlayer
import app.media2.MediaUnit
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.sound.BaseSoundController
import com.talratix.guarda.locale.AppLocaleResolver

internal class BloomTutorialsAudio(
    appSharedPreferences: AppSharedPreferences,
    localeManager: AppLocaleResolver,
    soundPoolPlayer: SoundPoolPlayer,
) : BaseSoundController(
    appSharedPreferences,
    localeManager,
    soundPoolPlayer
) {
    /**
     * Each unit pairs a key with an mp3 file name and a true flag. Entries are grouped by tutorial
     * and ordered by step: 5 breathing, 6 knack, 4 pelvic tilt, and 8 plus one short
     * urge-suppression clip, 24 in all. Adding a clip here both registers it and loads it.
     */
    private val mediaUnits = listOf(
        // diaphragmatic breathing tutorial
        MediaUnit("breathing_tutorial_1",
            "bloom_diaphragmatic_breathing_tutorial_text1.mp3",
            true),
        MediaUnit("breathing_tutorial_2",
            "bloom_diaphragmatic_breathing_tutorial_text2.mp3",
            true),
        MediaUnit("breathing_tutorial_3",
            "bloom_diaphragmatic_breathing_tutorial_text3.mp3",
            true),
        MediaUnit("breathing_tutorial_4",
            "bloom_diaphragmatic_breathing_tutorial_text4.mp3",
            true),
        MediaUnit("breathing_tutorial_5",
            "bloom_diaphragmatic_breathing_tutorial_text5.mp3",
            true),

        // knack tutorial
        MediaUnit("knack_tutorial_1", "bloom_knack_tutorial_text1.mp3", true),
        MediaUnit("knack_tutorial_2", "bloom_knack_tutorial_text2.mp3", true),
        MediaUnit("knack_tutorial_3", "bloom_knack_tutorial_text3.mp3", true),
        MediaUnit("knack_tutorial_4", "bloom_knack_tutorial_text4.mp3", true),
        MediaUnit("knack_tutorial_5", "bloom_knack_tutorial_text5.mp3", true),
        MediaUnit("knack_tutorial_6", "bloom_knack_tutorial_text6.mp3", true),

        // pelvic tilt tutorial
        MediaUnit("pelvic_tilts_tutorial_1",
            "bloom_pelvic_tilts_tutorial_text1.mp3",
            true),
        MediaUnit("pelvic_tilts_tutorial_2",
            "bloom_pelvic_tilts_tutorial_text2.mp3",
            true),
        MediaUnit("pelvic_tilts_tutorial_3",
            "bloom_pelvic_tilts_tutorial_text3.mp3",
            true),
        MediaUnit("pelvic_tilts_tutorial_4",
            "bloom_pelvic_tilts_tutorial_text4.mp3",
            true),

        // suppress urge tutorial
        MediaUnit("suppress_urge_tutorial_1", "bloom_suppress_urge_tutorial_1.mp3", true),
        MediaUnit("suppress_urge_tutorial_2", "bloom_suppress_urge_tutorial_2.mp3", true),
        MediaUnit("suppress_urge_tutorial_3", "bloom_suppress_urge_tutorial_3.mp3", true),
        MediaUnit("suppress_urge_tutorial_4", "bloom_suppress_urge_tutorial_4.mp3", true),
        MediaUnit("suppress_urge_tutorial_5", "bloom_suppress_urge_tutorial_5.mp3", true),
        MediaUnit("suppress_urge_tutorial_6", "bloom_suppress_urge_tutorial_6.mp3", true),
        MediaUnit("suppress_urge_tutorial_7", "bloom_suppress_urge_tutorial_7.mp3", true),
        MediaUnit("suppress_urge_tutorial_8", "bloom_suppress_urge_tutorial_8.mp3", true),
        MediaUnit("suppress_urge_short_tutorial_1",
            "bloom_suppress_urge_short_tutorial_1.mp3",
            true)
    )

    /**
     * Returns the same list instance every time, so the base class sees exactly the clips that
     * init handed to the player.
     */
    override fun getMediaUnits(): List<MediaUnit> = mediaUnits

    /**
     * Initializers run in declaration order, so mediaUnits is already built when this block runs.
     * Moving the block above the list would pass an unset field to loadSounds.
     */
    init {
        soundPoolPlayer.loadSounds(mediaUnits)
    }
}
