/*
 * Lists a session's spoken exercise cues, each as a media id paired with an mp3 file name, and
 * turns any entry into a MediaUnit for the audio player.
 */
package com.talratix.guarda.bloom.sound.lorralia

import app.media2.MediaUnit

/**
 * Pairs each cue's media id with the name of its bundled audio file. Every entry is loaded by
 * LorraLiaAudioPlayer, so adding one adds a loaded sound.
 */
enum class LorraLiaSessionMedia(val mediaId: String, val mediaUri: String) {
    /**
     * Entry order matters, because entries is mapped in this order, so the player loads the cues
     * in the order they are declared here.
     */
    CONTRACT_AND_HOLD("contractAndHold", "bloom_no_pod_session_exercise_instruction_contract_and_hold.mp3"),
    CONTRACT_QUICKLY("contractQuickly", "bloom_no_pod_session_exercise_instruction_contract_quickly.mp3"),
    EXHALE_AND_CONTRACT("exhaleAndContract", "bloom_exhale_and_contract.mp3"),
    GET_READY("getReady", "bloom_no_pod_session_exercise_instruction_get_ready_for_the_next.mp3"),
    GRADUALLY_CONTRACT("graduallyContract", "bloom_no_pod_session_exercise_instruction_gradually_contract.mp3"),
    GRADUALLY_LENGTHEN("graduallyLengthen", "bloom_no_pod_session_exercise_instruction_gradually_lengthen.mp3"),
    INHALE_AND_LENGTHEN("inhaleAndLengthen", "bloom_no_pod_session_exercise_instruction_inhale_and_lengthen.mp3"),
    KEEP_HOLDING("keepHolding", "bloom_no_pod_session_exercise_instruction_keep_holding.mp3"),
    LENGTHEN_AND_HOLD("lengthenAndHold", "bloom_no_pod_session_exercise_instruction_lengthen_and_hold.mp3"),
    RELAX("relax", "bloom_no_pod_session_exercise_instruction_relax.mp3"),
    /**
     * These last three file names follow no shared prefix, so each must match its bundled file
     * name exactly as written.
     */
    REST("rest", "no_pod_rest.mp3"),
    LENGTHEN("lengthen", "lengthen.mp3"),
    CONTRACT("contract", "bloom_contract.mp3"),
    /**
     * This semicolon ends the entry list and is required because members follow it.
     */
    ;

    /**
     * Builds a new MediaUnit on each call, passing mediaId and mediaUri unchanged with the third
     * argument fixed at true.
     */
    internal fun toMediaUnit(): MediaUnit {
        return MediaUnit(this.mediaId, this.mediaUri, true)
    }

    /**
     * Left empty so that extension members can be declared on LorraLiaSessionMedia.Companion.
     */
    companion object
}
