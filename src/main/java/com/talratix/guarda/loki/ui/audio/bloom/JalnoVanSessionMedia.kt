/*
 * Lists the pelvic profile session clips, from the start instructions through tutorials, guided
 * tries and practice, each pairing an id with an mp3 file name as a MediaUnitSource. Every entry
 * after LETS_GET_STARTED builds both values from BLOOM_PREFIX, so its id is the file name minus
 * ".mp3". LETS_GET_STARTED has an id and a file name that differ.
 */
package com.talratix.guarda.loki.ui.audio.bloom

import app.sound.MediaUnitSource

/**
 * Top-level and public, so code outside this file can read it. Changing its value renames every
 * prefixed id and file here at once.
 */
const val BLOOM_PREFIX = "bloom"

enum class JalnoVanSessionMedia(
    override val mediaId: String,
    override val mediaUri: String,
) : MediaUnitSource {
    LETS_GET_STARTED(mediaId = "lets_get_started", mediaUri = "get_started_instructions.mp3"),
    /**
     * Each "$BLOOM_PREFIX"+"_x" joins two literals, so this entry resolves to id
     * "bloom_basic_movements" and file "bloom_basic_movements.mp3".
     */
    BASIC_MOVEMENTS(mediaId = "$BLOOM_PREFIX"+"_basic_movements", mediaUri = "$BLOOM_PREFIX"+"_basic_movements.mp3"),
    CONTRACTION(mediaId = "$BLOOM_PREFIX"+"_contraction", mediaUri = "$BLOOM_PREFIX"+"_contraction.mp3"),
    RELAXATION(mediaId = "$BLOOM_PREFIX"+"_relaxation", mediaUri = "$BLOOM_PREFIX"+"_relaxation.mp3"),
    LENGTHENING(mediaId = "$BLOOM_PREFIX"+"_lengthening", mediaUri = "$BLOOM_PREFIX"+"_lengthening.mp3"),
    CONTRACTION_TUTORIAL(mediaId = "$BLOOM_PREFIX"+"_contraction_tutorial", mediaUri = "$BLOOM_PREFIX"+"_contraction_tutorial.mp3"),
    RELAXATION_TUTORIAL(mediaId = "$BLOOM_PREFIX"+"_relaxation_tutorial_2", mediaUri = "$BLOOM_PREFIX"+"_relaxation_tutorial_2.mp3"),
    /**
     * Uses the pelvic_profile file, not the one that
     * CentricOnboardingMedia.LENGTHENING_INSTRUCTIONS plays.
     */
    LENGTHENING_TUTORIAL(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_lengthening_tutorial", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_lengthening_tutorial.mp3"),
    DIAPHRAGM_TUTORIAL(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_breathing_text1", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_breathing_text1.mp3"),
    INHALE_TUTORIAL_1(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_breathing_text2", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_breathing_text2.mp3"),
    INHALE_TUTORIAL_2(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_breathing_text3", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_breathing_text3.mp3"),
    /**
     * Shares its id and file with CentricOnboardingMedia.BREATHING_EXHALE, so a change to one
     * should be made to both.
     */
    EXHALE_TUTORIAL(mediaId = "$BLOOM_PREFIX"+"_breathing_text_3", mediaUri = "$BLOOM_PREFIX"+"_breathing_text_3.mp3"),
    /**
     * The four TRY entries map in declaration order to try_together1 through try_together4.
     */
    LETS_TRY(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_try_together1", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_try_together1.mp3"),
    LENGTHENING_TRY(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_try_together2", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_try_together2.mp3"),
    CONTRACTION_TRY(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_try_together3", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_try_together3.mp3"),
    HOLD_AND_LET_GO_TRY(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_try_together4", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_try_together4.mp3"),
    NOW_LETS_PRACTICE(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_practice1", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_practice1.mp3"),
    PRACTICE_DESCRIPTION(mediaId = "$BLOOM_PREFIX"+"_pelvic_profile_practice2", mediaUri = "$BLOOM_PREFIX"+"_pelvic_profile_practice2.mp3");

    companion object
}
