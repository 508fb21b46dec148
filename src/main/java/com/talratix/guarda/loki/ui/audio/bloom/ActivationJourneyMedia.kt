/*
 * Lists the audio clips for the activation journey, each pairing an id with an mp3 file name as a
 * MediaUnitSource. Some names are built from MEDIA_PREFIX, so HI plays "bloom_hi_phoenix.mp3".
 * IM_HERE_TO_GUIDE and MICROPHONE use file names with no prefix.
 */
package com.talratix.guarda.loki.ui.audio.bloom

import app.sound.MediaUnitSource

/**
 * Private to this file. JalnoVanSessionMedia declares its own public BLOOM_PREFIX with the same
 * value.
 */
private const val MEDIA_PREFIX = "bloom"

enum class ActivationJourneyMedia(
    override val mediaId: String,
    override val mediaUri: String
) : MediaUnitSource {
    HI(mediaId = "hi", mediaUri = "${MEDIA_PREFIX}_hi_phoenix.mp3"),
    IM_PHOENIX(mediaId = "im_phoenix", mediaUri = "${MEDIA_PREFIX}_i_am.mp3"),
    /**
     * Passes mediaId by position, as the first constructor argument.
     */
    IM_HERE_TO_GUIDE("here_to_guide", mediaUri = "meet_phoenix_text1.mp3"),
    MICROPHONE(mediaId = "microphone", mediaUri = "meet_phoenix_text3.mp3"),
    PRIVACY(mediaId = "privacy", mediaUri = "${MEDIA_PREFIX}_your_privacy_text2.mp3"),
    /**
     * From here on each mediaId is its file name without ".mp3".
     */
    APPOINTMENT_DESCRIPTION(
        mediaId = "bloom_appointment_description",
        mediaUri = "bloom_appointment_description.mp3"
    ),
    CARE_DESCRIPTION(
        mediaId = "bloom_care_team_description",
        mediaUri = "bloom_care_team_description.mp3"
    ),
    MEET_WHS_DESCRIPTION(
        mediaId = "bloom_meet_whs_description",
        mediaUri = "bloom_meet_whs_description.mp3"
    ),
    PROGRAM_DESCRIPTION(
        mediaId = "bloom_program_description_one",
        mediaUri = "bloom_program_description_one.mp3"
    ),
    PROGRAM_DESCRIPTION_PHOENIX(
        mediaId = "bloom_program_description_phoenix",
        mediaUri = "bloom_program_description_phoenix.mp3"
    ),
    PELVIC_PROFILE_INTRO_DESCRIPTION(
        mediaId = "bloom_pelvic_profile_intro_description",
        mediaUri = "bloom_pelvic_profile_intro_description.mp3"
    );

    companion object
}
