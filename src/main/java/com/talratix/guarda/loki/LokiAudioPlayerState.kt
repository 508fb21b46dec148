/*
 * Lists the player's states. The failed flag covers both failure states, and the other flags each
 * test one state: loading, recording or finished interaction.
 */
package com.talratix.guarda.loki

enum class LokiAudioPlayerState {
    IDLE,
    LOADING,
    READY_TO_PLAY,
    PLAYING,
    INTERACTION_DONE,
    AUDIO_NOT_PRESENT,
    AUDIO_TIMED_OUT,
    RECORDING;

    val failed: Boolean
        get() = this == AUDIO_NOT_PRESENT || this == AUDIO_TIMED_OUT

    val isInteractionDone: Boolean
        get() = this == INTERACTION_DONE

    val isLoading: Boolean
        get() = this == LOADING

    val isRecording: Boolean
        get() = this == RECORDING
}
