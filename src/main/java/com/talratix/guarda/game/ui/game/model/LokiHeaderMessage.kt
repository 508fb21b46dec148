/*
 * Lists the header messages used in calibration and exercises, each pairing a resource name with
 * an optional game media clip.
 */
package com.talratix.guarda.game.ui.game.model

import com.talratix.guarda.bloom.sound.game.GameMedia

/**
 * The names are plain strings, so the compiler does not check them against any existing resource.
 */
enum class LokiHeaderMessage(
    val resourceName: String,
    val gameMedia: GameMedia? = null,
) {
    /**
     * Uses the general game relax clip rather than a calibration-specific one.
     */
    RELAX(
        resourceName = "relax",
        gameMedia = GameMedia.GAME_RELAX
    ),
    CALIBRATION_INITIAL_MESSAGE(
        resourceName = "bloom_calibration_initial_message",
        gameMedia = GameMedia.CALIBRATION_INITIAL_MESSAGE
    ),
    CALIBRATION_BREATH_MESSAGE(
        resourceName = "bloom_instruction_calibration_breathe_relax",
        gameMedia = GameMedia.CALIBRATION_BREATH_AND_RELAX
    ),
    CALIBRATION_COLLECT_DATA_MESSAGE(
        resourceName = "bloom_calibration_collect_data",
        gameMedia = GameMedia.CALIBRATION_COLLECT_DATA
    ),
    /**
     * Pairs a calibration message with the general game contract clip, unlike
     * CALIBRATION_CONTRACT_YOUR_PELVIC_FLOOR_MESSAGE, which uses the calibration contract clip.
     */
    CALIBRATION_CONTRACT_MESSAGE(
        resourceName = "bloom_contract",
        gameMedia = GameMedia.GAME_CONTRACT
    ),
    CALIBRATION_CONTRACT_YOUR_PELVIC_FLOOR_MESSAGE(
        resourceName = "contract_pelvic_floor_title",
        gameMedia = GameMedia.CALIBRATION_CONTRACT
    ),
    CALIBRATION_CONTRACT_FAILURE(
        resourceName = "bloom_calibration_first_failure_message_contract",
        gameMedia = GameMedia.CALIBRATION_CONTRACT_FAILURE
    ),
    CALIBRATION_RELAX_FAILURE(
        resourceName = "bloom_calibration_first_failure_message_relax",
        gameMedia = GameMedia.CALIBRATION_RELAX_FAILURE
    ),
    CALIBRATION_RESTART(
        resourceName = "bloom_calibration_no_microphone_restart",
        gameMedia = GameMedia.CALIBRATION_RESTART
    ),
    CALIBRATION_REQUEST_RECORD_PERMISSION(
        resourceName = "bloom_calibration_request_microphone_message",
        gameMedia = GameMedia.CALIBRATION_REQUEST_RECORD_PERMISSION
    ),
    /**
     * Shown once the exercise set is fixed, with the calibration exercises-set clip.
     */
    EXERCISES_SET(
        resourceName = "exercises_set",
        gameMedia = GameMedia.CALIBRATION_EXERCISES_SET
    );
}
