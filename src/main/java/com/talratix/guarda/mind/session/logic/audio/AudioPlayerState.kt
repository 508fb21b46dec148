/*
 * Audio player states, covering idle, loading, ready, finished playback and errors.
 */
package com.talratix.guarda.mind.session.logic.audio

enum class AudioPlayerState {
    IDLE,
    LOADING,
    READY,
    ENDED,
    ERROR,
}
