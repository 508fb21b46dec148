/*
 * Catalogues the game's sound assets: each entry pairs the mediaId used to play a sound with the
 * asset file name in mediaUri and an isPhoenix flag that defaults to true. toMediaUnit copies
 * those three values into a MediaUnit, and GameSoundManager maps every entry through it, in
 * declaration order, to build the list it hands to the sound pool. Playback goes by mediaId, not
 * by the enum name, so the id string is what callers depend on. PracticeStep uses some entries as
 * the cue for a step.
 */
package com.talratix.guarda.bloom.sound.game

import app.media2.MediaUnit

/**
 * This Enum contains all the assets that are going to be used
 * in the game.
 */
enum class GameMedia(
    val mediaId: String,
    val mediaUri: String,
    val isPhoenix: Boolean = true
) {
    /**
     * The first fourteen entries, through HURDLES_COLLISION, are the .ogg effects, and each passes
     * isPhoenix = false, so GameSoundManager leaves them out of loadMediaIds.
     */
    COUNT_DOWN("countdown", "countdown.ogg", false),
    /**
     * COUNT_DOWN has its own id alongside the four single-step pieces that follow, so the whole
     * countdown and each step have distinct ids and can be played separately.
     */
    COUNT_DOWN_THREE("countdown_three", "countdown_three.ogg", false),
    COUNT_DOWN_TWO("countdown_two", "countdown_two.ogg", false),
    COUNT_DOWN_ONE("countdown_one", "countdown_one.ogg", false),
    COUNT_DOWN_GO("countdown_go", "countdown_go.ogg", false),
    /**
     * The id and the file name are independent strings: here the id says circle while the file
     * says cycle, and only the id reaches playSound.
     */
    CALIBRATION_CIRCLE("calibrationCircle", "calibration_cycle.ogg", false),
    CALIBRATION_SUCCESS("calibrationSuccess", "calibration_success.ogg", false),
    TARGET_HIT("targetHit", "target_hit.ogg", false),
    RUN_UP("runUp", "runup.ogg", false),
    EXERCISE_END("exerciseEnd", "exercise_end.ogg", false),
    /**
     * The only id in GameSoundManager.ignoredMediaIds; loadDefaults loads it on its own and
     * playButtonPressed plays it.
     */
    BUTTON_PRESSED("buttonPressed", "btn_press.ogg", false),
    LEVEL_TRANSITION("levelTransition", "level_transition.ogg", false),
    SESSION_END("sessionEnd", "session_end.ogg", false),
    /**
     * The id keeps a MediaId suffix that the other ids lack, so calls must use this exact string.
     */
    HURDLES_COLLISION("hurdlesCollisionMediaId", "hurdles_collision.ogg", false),
    /**
     * From here on no entry passes isPhoenix, so every later entry takes the default true; all of
     * them are .mp3 files and use named arguments.
     */
    RSSI_MESSAGE(
        mediaId = "rssi_message",
        mediaUri = "rssi_message.mp3",
    ),
    /**
     * PracticeStep.CONTRACT plays this cue; its id, contract, is shorter than its file name.
     */
    GAME_CONTRACT(
        mediaId = "contract",
        mediaUri = "bloom_contract.mp3",
    ),
    /**
     * Same pattern as GAME_CONTRACT: the id is a short word and the file name differs from it.
     */
    GAME_RELAX(
        mediaId = "relax",
        mediaUri = "relax.mp3",
    ),
    /**
     * This entry and the next two are the cues of PracticeStep.START_BY_RELAX_AND_INHALE,
     * CONTRACT_AND_EXHALE and RELAX_AND_INHALE, in that order.
     */
    PRACTICE_START_BY_RELAX_AND_INHALE(
        mediaId = "practiceStartByRelax",
        mediaUri = "bloom_practice_start_by_relax.mp3",
    ),
    PRACTICE_CONTRACT_AND_EXHALE(
        mediaId = "practiceContractAndExhale",
        mediaUri = "title_contract_and_exhale.mp3",
    ),
    PRACTICE_RELAX_AND_INHALE(
        mediaId = "practiceRelaxAndInhale",
        mediaUri = "title_relax_and_inhale.mp3",
    ),
    /**
     * From here through CALIBRATION_EXERCISES_SET the ids are camelCase and mostly differ from the
     * file names, so a file name is no guide to the id.
     */
    CALIBRATION_INITIAL_MESSAGE(
        mediaId = "calibrationInitialMessage",
        mediaUri = "bloom_calibration_initial_message.mp3",
    ),
    CALIBRATION_BREATH_AND_RELAX(
        mediaId = "calibrationBreath",
        mediaUri = "bloom_instruction_calibration_breathe_relax.mp3",
    ),
    CALIBRATION_COLLECT_DATA(
        mediaId = "collectData",
        mediaUri = "bloom_calibration_collect_data.mp3",
    ),
    CALIBRATION_CONTRACT_FAILURE(
        mediaId = "calibrationContractFailure",
        mediaUri = "bloom_calibration_first_failure_message_contract.mp3",
    ),
    CALIBRATION_RELAX_FAILURE(
        mediaId = "calibrationRelaxFailure",
        mediaUri = "bloom_calibration_first_failure_message_relax.mp3",
    ),
    /**
     * Its id names calibration, but its file, contract_pelvic_floor_title.mp3, carries no
     * calibration or bloom prefix.
     */
    CALIBRATION_CONTRACT(
        mediaId = "calibrationContract",
        mediaUri = "contract_pelvic_floor_title.mp3",
    ),
    CALIBRATION_RESTART(
        mediaId = "calibrationRestart",
        mediaUri = "bloom_calibration_no_microphone_restart.mp3",
    ),
    CALIBRATION_REQUEST_RECORD_PERMISSION(
        mediaId = "calibrationRecordPermission",
        mediaUri = "bloom_calibration_request_microphone_message.mp3",
    ),
    /**
     * This is the last entry with a camelCase id; from the next entry on, each id is snake_case.
     */
    CALIBRATION_EXERCISES_SET(
        mediaId = "exercisesSet",
        mediaUri = "exercises_set.mp3"
    ),
    /**
     * From here on, each id equals its file name minus the .mp3 extension.
     */
    STRENGTH_INSTRUCTION(
        mediaId = "strength_message",
        mediaUri = "strength_message.mp3"
    ),
    STRENGTH_CONTRACT(
        mediaId = "bloom_get_ready_to_contract",
        mediaUri = "bloom_get_ready_to_contract.mp3"
    ),
    /**
     * Instructions come in targets and hurdles pairs for hold, agility and control; each hurdles
     * id adds a hurdles_ prefix to its targets id.
     */
    HOLD_TARGETS_INSTRUCTION(
        mediaId = "hold_contraction_message",
        mediaUri = "hold_contraction_message.mp3"
    ),
    HOLD_HURDLES_INSTRUCTION(
        mediaId = "hurdles_hold_contraction_message",
        mediaUri = "hurdles_hold_contraction_message.mp3"
    ),
    AGILITY_TARGETS_INSTRUCTION(
        mediaId = "agility_contraction_message",
        mediaUri = "agility_contraction_message.mp3"
    ),
    AGILITY_HURDLES_INSTRUCTION(
        mediaId = "hurdles_agility_contraction_message",
        mediaUri = "hurdles_agility_contraction_message.mp3"
    ),
    CONTROL_TARGETS_INSTRUCTION(
        mediaId = "control_contraction_message",
        mediaUri = "control_contraction_message.mp3"
    ),
    CONTROL_HURDLES_INSTRUCTION(
        mediaId = "hurdles_control_contraction_message",
        mediaUri = "hurdles_control_contraction_message.mp3"
    ),
    DIAPHRAGMATIC_BREATHING_INSTRUCTION(
        mediaId = "diaphragmatic_breathing_message",
        mediaUri = "diaphragmatic_breathing_message.mp3"
    ),
    DIAPHRAGMATIC_BREATHING_INHALE(
        mediaId = "diaphragmatic_breathing_inhale",
        mediaUri = "diaphragmatic_breathing_inhale.mp3"
    ),
    URGE_INSTRUCTION(
        mediaId = "urge_message",
        mediaUri = "urge_message.mp3"
    ),
    /**
     * The enum name and the id diverge here: URGE_INHALE plays bloom_inhale_relax_instruction, and
     * BREATHING_EXHALE below plays bloom_exhale_and_contract.
     */
    URGE_INHALE(
        mediaId = "bloom_inhale_relax_instruction",
        mediaUri = "bloom_inhale_relax_instruction.mp3"
    ),
    BREATHING_EXHALE(
        mediaId = "bloom_exhale_and_contract",
        mediaUri = "bloom_exhale_and_contract.mp3"
    ),
    PELVIC_TILTS_INSTRUCTION(
        mediaId = "pelvic_tilts_message",
        mediaUri = "pelvic_tilts_message.mp3"
    ),
    /**
     * CONTRACT_AND_FLATTEN and RELAX_AND_ARCH map to ids ending in tuck and tilt, so the enum name
     * and the id describe the movement in different words.
     */
    CONTRACT_AND_FLATTEN(
        mediaId = "bloom_pelvic_tilts_contract_and_tuck",
        mediaUri = "bloom_pelvic_tilts_contract_and_tuck.mp3"
    ),
    RELAX_AND_ARCH(
        mediaId = "bloom_pelvic_tilts_relax_and_tilt",
        mediaUri = "bloom_pelvic_tilts_relax_and_tilt.mp3"
    ),
    BRIDGE_INSTRUCTION(
        mediaId = "bridge_message",
        mediaUri = "bridge_message.mp3"
    ),
    HEEL_SLIDES_INSTRUCTION(
        mediaId = "heel_slides_message",
        mediaUri = "heel_slides_message.mp3"
    ),
    MARCHES_INSTRUCTION(
        mediaId = "marches_message",
        mediaUri = "marches_message.mp3"
    ),
    FRONT_PLANK_INSTRUCTION(
        mediaId = "front_plank_message",
        mediaUri = "front_plank_message.mp3"
    ),
    /**
     * This entry and the two after it group the knack cues under knack_ and bloom_knack_ ids.
     */
    KNACK_INSTRUCTION(
        mediaId = "knack_message",
        mediaUri = "knack_message.mp3"
    ),
    KNACK_CONTRACT_COUGH_INSTRUCTIONS(
        mediaId = "bloom_knack_contract_cough_instructions",
        mediaUri = "bloom_knack_contract_cough_instructions.mp3"
    ),
    KNACK_RELAX(
        mediaId = "bloom_knack_relax",
        mediaUri = "bloom_knack_relax.mp3"
    ),
    /**
     * EXERCISE_START plays get_started_instructions, so the enum name and the id differ.
     */
    EXERCISE_START(
        mediaId = "get_started_instructions",
        mediaUri = "get_started_instructions.mp3"
    ),
    /**
     * FEEDBACK_1 to FEEDBACK_35 run without gaps, and entry N has id personalized_feedback_N and
     * file personalized_feedback_N.mp3, so the number in the enum name, the id and the file always
     * agree.
     */
    FEEDBACK_1(
        mediaId = "personalized_feedback_1",
        mediaUri = "personalized_feedback_1.mp3"
    ),
    FEEDBACK_2(
        mediaId = "personalized_feedback_2",
        mediaUri = "personalized_feedback_2.mp3"
    ),
    FEEDBACK_3(
        mediaId = "personalized_feedback_3",
        mediaUri = "personalized_feedback_3.mp3"
    ),
    FEEDBACK_4(
        mediaId = "personalized_feedback_4",
        mediaUri = "personalized_feedback_4.mp3"
    ),
    FEEDBACK_5(
        mediaId = "personalized_feedback_5",
        mediaUri = "personalized_feedback_5.mp3"
    ),
    FEEDBACK_6(
        mediaId = "personalized_feedback_6",
        mediaUri = "personalized_feedback_6.mp3"
    ),
    FEEDBACK_7(
        mediaId = "personalized_feedback_7",
        mediaUri = "personalized_feedback_7.mp3"
    ),
    FEEDBACK_8(
        mediaId = "personalized_feedback_8",
        mediaUri = "personalized_feedback_8.mp3"
    ),
    FEEDBACK_9(
        mediaId = "personalized_feedback_9",
        mediaUri = "personalized_feedback_9.mp3"
    ),
    FEEDBACK_10(
        mediaId = "personalized_feedback_10",
        mediaUri = "personalized_feedback_10.mp3"
    ),
    FEEDBACK_11(
        mediaId = "personalized_feedback_11",
        mediaUri = "personalized_feedback_11.mp3"
    ),
    FEEDBACK_12(
        mediaId = "personalized_feedback_12",
        mediaUri = "personalized_feedback_12.mp3"
    ),
    FEEDBACK_13(
        mediaId = "personalized_feedback_13",
        mediaUri = "personalized_feedback_13.mp3"
    ),
    FEEDBACK_14(
        mediaId = "personalized_feedback_14",
        mediaUri = "personalized_feedback_14.mp3"
    ),
    FEEDBACK_15(
        mediaId = "personalized_feedback_15",
        mediaUri = "personalized_feedback_15.mp3"
    ),
    FEEDBACK_16(
        mediaId = "personalized_feedback_16",
        mediaUri = "personalized_feedback_16.mp3"
    ),
    FEEDBACK_17(
        mediaId = "personalized_feedback_17",
        mediaUri = "personalized_feedback_17.mp3"
    ),
    FEEDBACK_18(
        mediaId = "personalized_feedback_18",
        mediaUri = "personalized_feedback_18.mp3"
    ),
    FEEDBACK_19(
        mediaId = "personalized_feedback_19",
        mediaUri = "personalized_feedback_19.mp3"
    ),
    FEEDBACK_20(
        mediaId = "personalized_feedback_20",
        mediaUri = "personalized_feedback_20.mp3"
    ),
    FEEDBACK_21(
        mediaId = "personalized_feedback_21",
        mediaUri = "personalized_feedback_21.mp3"
    ),
    FEEDBACK_22(
        mediaId = "personalized_feedback_22",
        mediaUri = "personalized_feedback_22.mp3"
    ),
    FEEDBACK_23(
        mediaId = "personalized_feedback_23",
        mediaUri = "personalized_feedback_23.mp3"
    ),
    FEEDBACK_24(
        mediaId = "personalized_feedback_24",
        mediaUri = "personalized_feedback_24.mp3"
    ),
    FEEDBACK_25(
        mediaId = "personalized_feedback_25",
        mediaUri = "personalized_feedback_25.mp3"
    ),
    FEEDBACK_26(
        mediaId = "personalized_feedback_26",
        mediaUri = "personalized_feedback_26.mp3"
    ),
    FEEDBACK_27(
        mediaId = "personalized_feedback_27",
        mediaUri = "personalized_feedback_27.mp3"
    ),
    FEEDBACK_28(
        mediaId = "personalized_feedback_28",
        mediaUri = "personalized_feedback_28.mp3"
    ),
    FEEDBACK_29(
        mediaId = "personalized_feedback_29",
        mediaUri = "personalized_feedback_29.mp3"
    ),
    FEEDBACK_30(
        mediaId = "personalized_feedback_30",
        mediaUri = "personalized_feedback_30.mp3"
    ),
    FEEDBACK_31(
        mediaId = "personalized_feedback_31",
        mediaUri = "personalized_feedback_31.mp3"
    ),
    FEEDBACK_32(
        mediaId = "personalized_feedback_32",
        mediaUri = "personalized_feedback_32.mp3"
    ),
    FEEDBACK_33(
        mediaId = "personalized_feedback_33",
        mediaUri = "personalized_feedback_33.mp3"
    ),
    FEEDBACK_34(
        mediaId = "personalized_feedback_34",
        mediaUri = "personalized_feedback_34.mp3"
    ),
    /**
     * The semicolon closes the entry list; Kotlin requires it before an enum declares members such
     * as toMediaUnit.
     */
    FEEDBACK_35(
        mediaId = "personalized_feedback_35",
        mediaUri = "personalized_feedback_35.mp3"
    );

    /**
     * Builds a MediaUnit from the three constructor values, passing isPhoenix through unchanged;
     * GameSoundManager calls it once per entry when it is created.
     */
    fun toMediaUnit() = MediaUnit(mediaId, mediaUri, isPhoenix)

    /**
     * An empty companion object; it adds no members to GameMedia itself.
     */
    companion object
}
