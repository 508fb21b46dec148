/*
 * Lists the onboarding clips on pelvic floor movements and breathing, each pairing an id with an
 * mp3 file name as a MediaUnitSource. Every mediaId is its file name without ".mp3", except for
 * PELVIC_FLOOR_MOVEMENTS.
 */
package com.talratix.guarda.loki.ui.audio.bloom

import app.sound.MediaUnitSource

enum class CentricOnboardingMedia(
    override val mediaId: String,
    override val mediaUri: String
) : MediaUnitSource {

    PELVIC_FLOOR_MOVEMENTS(
        mediaId = "pelvic_floor_movements",
        mediaUri = "bloom_learn_pelvic_movements.mp3"
    ),
    /**
     * CONTRACTION, RELAXATION and LENGTHENING share ids and files with the JalnoVanSessionMedia
     * entries of the same names. MediaUnitCatalog puts both enums' units into one list.
     */
    CONTRACTION(
        mediaId = "bloom_contraction",
        mediaUri = "bloom_contraction.mp3"
    ),
    RELAXATION(
        mediaId = "bloom_relaxation",
        mediaUri = "bloom_relaxation.mp3"
    ),
    LENGTHENING(
        mediaId = "bloom_lengthening",
        mediaUri = "bloom_lengthening.mp3"
    ),
    /**
     * The contraction and relaxation instructions share ids and files with JalnoVanSessionMedia's
     * matching tutorials. LENGTHENING_INSTRUCTIONS uses a different file from LENGTHENING_TUTORIAL
     * there.
     */
    CONTRACTION_INSTRUCTIONS(
        mediaId = "bloom_contraction_tutorial",
        mediaUri = "bloom_contraction_tutorial.mp3"
    ),
    RELAXATION_INSTRUCTIONS(
        mediaId = "bloom_relaxation_tutorial_2",
        mediaUri = "bloom_relaxation_tutorial_2.mp3"
    ),
    LENGTHENING_INSTRUCTIONS(
        mediaId = "bloom_lengthening_tutorial",
        mediaUri = "bloom_lengthening_tutorial.mp3"
    ),
    BREATHING_ANATOMY(
        mediaId = "bloom_breathing_text1",
        mediaUri = "bloom_breathing_text1.mp3"
    ),
    BREATHING_INHALE(
        mediaId = "bloom_breathing_text2",
        mediaUri = "bloom_breathing_text2.mp3"
    ),
    /**
     * Resolves to the same file as JalnoVanSessionMedia.EXHALE_TUTORIAL.
     */
    BREATHING_EXHALE(
        mediaId = "bloom_breathing_text_3",
        mediaUri = "bloom_breathing_text_3.mp3"
    );

    companion object
}
